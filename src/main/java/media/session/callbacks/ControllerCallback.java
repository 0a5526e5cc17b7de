/*
 * Receives media session controller events and funnels all of them into dispatchCallback, keyed by
 * an integer event code. On Lollipop and newer the constructor builds a CallbackReference inside a
 * CallbackWrapper. On older versions it builds a WeakCallbackStub instead, a Binder the session
 * calls across processes. Both hold this object only through a WeakReference, so events that
 * arrive after it is collected are dropped. dispatchCallback and the per-event hooks do nothing
 * here; subclasses supply the handling.
 */
package media.session.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ControllerCallback implements IBinder.DeathRecipient {

    public MediaControllerCallback callback;
    public CallbackWrapper<CallbackReference> callbackWrapper;
    public ControllerCallback() {
        // The field callback is set only on the pre-Lollipop branch; on newer versions it stays
        // null and callbackWrapper, the framework controller's callback, is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The weak reference lets this callback be garbage-collected even while the wrapper
            // stays registered.
            CallbackReference callbackReference = new CallbackReference(this);
            callbackWrapper = new CallbackWrapper<>(callbackReference);
        } else {
            callback = new ControllerCallback.WeakCallbackStub(this);
        }
    }
    public void onSessionReady() {}
    /**
     * Single entry point for every event: what is the event code, obj its payload, which may be
     * null, and reply an optional Bundle.
     */
    public void dispatchCallback(int what, Object obj, Bundle reply) {
        // Stub
    }
    public void onPlaybackStateChanged() {
        // Stub
    }
    public void onRepeatModeChanged() {
        // Stub
    }
    public void onShuffleModeChanged() {
        // Stub
    }
    public void onCaptioningEnabledChanged() {
        // Stub
    }
    public void onSessionEnded() {
        // Stub
    }
    public void onSessionReset() {
        // Stub
    }
    public void onAudioInfoChanged() {
        // Stub
    }
    @Override
    public void binderDied() {
        // Uses code 8, the same code WeakCallbackStub.onSessionDestroyed sends. A dead binder and
        // a destroyed session therefore reach subclasses in the same way.
        this.dispatchCallback(8, null, null);
    }
    public static class CallbackReference implements CallbackListener {
        public final WeakReference<ControllerCallback> callbackRef;
        public CallbackReference(ControllerCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }
        @Override
        public void onEvent(int what, Object obj, Bundle extras) {
            // Once the callback has been collected, get returns null and the event is silently
            // dropped.
            ControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(what, obj, extras);
            }
        }
    }
    /**
     * Binder-side receiver for older platforms. Each method forwards its argument to
     * dispatchCallback under a fixed code, or drops it if the callback is gone.
     */
    public static class WeakCallbackStub extends MediaControllerCallback.MediaControllerCallbackStub {
        public final WeakReference<ControllerCallback> callbackRef;
        public WeakCallbackStub(ControllerCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }
        public void onSessionDestroyed() {
            ControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(8, null, null);
            }

        }

        public void onMetadataChanged(MediaMetadataCompat metadata) {
            ControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(3, metadata, null);
            }

        }

        public void onVolumeInfoChanged(ParcelableVolumeInfo info) {
            ControllerCallback callback = callbackRef.get();
            if (callback != null) {
                // A null ParcelableVolumeInfo is still dispatched, as a null VolumeInfo, instead
                // of being skipped.
                VolumeInfo vol = null;
                if (info != null) {
                    // Copies the five volume fields one by one into a VolumeInfo, so subclasses
                    // receive that type and not the parcelable.
                    vol = new VolumeInfo(info.volumeType, info.audioStream, info.controlType, info.maxVolume, info.currentVolume);
                }

                callback.dispatchCallback(4, vol, null);
            }

        }

        public void onQueueTitleChanged(CharSequence title) {
            ControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(6, title, null);
            }

        }

        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            ControllerCallback callback = callbackRef.get();
            if (callback != null) {
                // The queue list is passed on exactly as received, null included.
                callback.dispatchCallback(5, queue, null);
            }

        }

        public void onExtrasChanged(Bundle extras) {
            ControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(7, extras, null);
            }

        }

    }

}
