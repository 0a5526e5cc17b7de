/*
 * Gives a client-side handle on a remote media session binder. asInterface returns null for a null
 * binder. It returns the local object itself when the binder lives in this process and implements
 * MediaSessionApi. Otherwise it wraps the binder in MediaSessionProxy, whose registerCallback
 * sends a controller callback's binder to the session as transaction 3.
 */
package media.session.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaSessionApi extends IInterface{
    abstract class MediaSessionStub extends Binder  implements MediaSessionApi{
        public static MediaSessionApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                return iin instanceof MediaSessionApi ? (MediaSessionApi) iin : new MediaSessionProxy(obj);
            }
        }
        public static class MediaSessionProxy implements MediaSessionApi{
            public MediaSessionProxy(IBinder remote) {
                this.remote = remote;
            }
            public IBinder asBinder() {
                return remote;
            }
            public void registerCallback(MediaControllerCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A null callback is sent as a null binder and not rejected here.
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    this.remote.transact(3, data, _reply, 0);
                    // readException rethrows any exception the session reported in its reply. The
                    // finally block recycles both parcels whether the call succeeds or fails.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

            }
            public IBinder remote;
        }
    }

}
