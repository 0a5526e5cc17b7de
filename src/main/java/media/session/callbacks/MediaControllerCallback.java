/*
 * Defines the remote callback interface a media session calls, plus a Binder stub that unpacks
 * incoming transactions. onTransact checks the interface token, reads each code's arguments from
 * the Parcel, and then either calls one of the six interface methods or casts itself to
 * ControllerCallback.WeakCallbackStub and calls dispatchCallback directly. Transaction codes and
 * dispatch codes differ. For example, transaction 2 becomes dispatch 8 through onSessionDestroyed,
 * and transaction 8 becomes dispatch 4 through onVolumeInfoChanged.
 */
package media.session.callbacks;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface MediaControllerCallback extends IInterface {

    void onSessionDestroyed();

    void onMetadataChanged(MediaMetadataCompat metadataCompat);

    void onQueueChanged(List<MediaSessionCompat.QueueItem> list);

    void onQueueTitleChanged(CharSequence charSequence);

    void onExtrasChanged(Bundle bundle);

    void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo);

    abstract class MediaControllerCallbackStub extends Binder implements MediaControllerCallback {

        public MediaControllerCallbackStub() {
            // attachInterface registers this object under the descriptor, so queryLocalInterface
            // in the same process returns it directly instead of a proxy.
            this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        }
        public IBinder asBinder() {
            return this;
        }
        /**
         * Returns true once a known code is handled. Unknown codes go to Binder's default
         * onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            ControllerCallback.WeakCallbackStub weakStub;
            switch(code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match the descriptor, so a misaddressed transaction stops before any
                    // argument is read.
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    String event = data.readString();
                    Bundle extras = null;
                    // An optional parcelable is preceded by an int flag: 0 means null, any other
                    // value means the object follows.
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The cast throws ClassCastException for any stub subclass other than
                    // WeakCallbackStub. Codes 1, 3 and 9 through 13 therefore work only in that
                    // class.
                    weakStub = (ControllerCallback.WeakCallbackStub) this;
                    ControllerCallback callback = weakStub.callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(1, event, extras);
                    }

                    return true;
                case 2:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onSessionDestroyed();
                    return true;
                case 3:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Playback state has no interface method, so it goes straight to dispatch code
                    // 2.
                    PlaybackStateCompat state;
                    if (data.readInt() != 0) {
                        state = PlaybackStateCompat.CREATOR.createFromParcel(data);
                    } else {
                        state = null;
                    }

                    weakStub = (ControllerCallback.WeakCallbackStub) this;
                    callback = weakStub.callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(2, state, null);
                    }

                    return true;
                case 4:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onMetadataChanged(data.readInt() != 0 ? MediaMetadataCompat.CREATOR.createFromParcel(data) : null);
                    return true;
                case 5:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // createTypedArrayList rebuilds the queue list with QueueItem's creator, or
                    // returns null when a null list was written.
                    onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                    return true;
                case 6:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    CharSequence title = null;
                    if (data.readInt() != 0) {
                        // TextUtils' creator restores the CharSequence together with its styling
                        // spans.
                        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    }

                    onQueueTitleChanged(title);
                    return true;
                case 7:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onExtrasChanged(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                case 8:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Volume info arrives as transaction 8 but leaves as dispatch code 4, through
                    // WeakCallbackStub.onVolumeInfoChanged.
                    onVolumeInfoChanged(data.readInt() != 0 ? ParcelableVolumeInfo.CREATOR.createFromParcel(data) : null);
                    return true;
                case 9:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // The int reaches dispatchCallback boxed as an Integer.
                    int flags = data.readInt();
                    weakStub = (ControllerCallback.WeakCallbackStub)this;
                    callback = weakStub.callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(9, flags, null);
                    }

                    return true;
                case 10:
                    // The value is read but not dispatched.
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    data.readInt();
                    weakStub = (ControllerCallback.WeakCallbackStub)this;
                    return true;
                case 11:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Any nonzero int reads as true; the value is then boxed as a Boolean for
                    // dispatch.
                    boolean enabled = data.readInt() != 0;
                    weakStub = (ControllerCallback.WeakCallbackStub)this;
                    callback = weakStub.callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(11, enabled, null);
                    }

                    return true;
                case 12:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    int ratingType = data.readInt();
                    weakStub = (ControllerCallback.WeakCallbackStub)this;
                    callback = weakStub.callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(12, ratingType, null);
                    }

                    return true;
                case 13:
                    // Carries no arguments; only the event code is dispatched.
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    weakStub = (ControllerCallback.WeakCallbackStub)this;
                    callback = weakStub.callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(13, null, null);
                    }

                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query by writing the interface name into
                    // reply.
                    reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flag);
            }
        }
    }
}
