package e.c.b.b.d.m;

import android.util.Log;

/**
 * Stand-in for the ads SDK's internal check and log helper (no public counterpart): a not-null
 * check that throws with the given name, and an error log.
 */
public class r {
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
