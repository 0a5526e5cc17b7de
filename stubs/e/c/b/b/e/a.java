package e.c.b.b.e;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ads SDK's internal binder interface (no public counterpart), with its
 * Stub.asInterface-like a_2.a(IBinder).
 */
public interface a extends IInterface {
    String DESCRIPTOR = "e.c.b.b.e.a";

    class a_2 {
        /**
         * A null binder gives null, a local binder its in-process object; any other binder is
         * wrapped so that asBinder returns it.
         */
        public static a a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
