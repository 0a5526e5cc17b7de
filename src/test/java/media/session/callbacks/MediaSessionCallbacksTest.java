/*
 * Tests that a controller callback turns session-side events into numbered dispatch calls, whether
 * they arrive as raw binder transactions on its weak stub, from a framework MediaController, or
 * from a binder death. Recorder replaces the dispatch path with a list of (what, obj, extras)
 * triples, with each payload reduced by view() to a value that equals can compare. send() writes a
 * transaction the way the session writes it, and check() asserts the resulting triple. check()
 * then clears the stub's weak reference and asserts that a resent transaction records nothing
 * further.
 */
package media.session.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: a callback registered with a session, and session events decoded into dispatch codes. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionCallbacksTest {
    /**
     * The stub's interface descriptor: send() writes it as the interface token, and the stub must
     * return it for an interface query and from queryLocalInterface.
     */
    static final String CALLBACK = "android.support.v4.media.session.IMediaControllerCallback";

    /** Records what the callback's own dispatch path receives. */
    static class Recorder extends ControllerCallback {
        /**
         * Each entry is a three-element list, so a whole run compares with one assertEquals.
         */
        final List<Object> events = new ArrayList<>();
        @Override public void dispatchCallback(int what, Object obj, Bundle extras) {
            events.add(Arrays.asList(what, view(obj), view(extras)));
        }
    }

    /** A decoded payload as a comparable value. */
    static Object view(Object o) {
        // Each branch keeps one field the tests set, so payloads that were decoded separately
        // still compare equal.
        if (o instanceof PlaybackStateCompat) return ((PlaybackStateCompat) o).getState();
        if (o instanceof MediaMetadataCompat) return ((MediaMetadataCompat) o).getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        // This assumes a non-empty list of QueueItem and reads only the first item's media id, for
        // example "m1".
        if (o instanceof List) return ((QueueItem) ((List<?>) o).get(0)).getDescription().getMediaId();
        if (o instanceof Bundle) return ((Bundle) o).getString("k");
        if (o instanceof CharSequence) return o.toString();
        if (o instanceof VolumeInfo) {
            VolumeInfo v = (VolumeInfo) o;
            // The field order is fixed so that ParcelableVolumeInfo(1, 2, 3, 4, 5) decodes to [1,
            // 2, 3, 4, 5].
            return Arrays.asList(v.volumeType, v.audioStream, v.controlType, v.maxVolume, v.currentVolume);
        }
        // Null, Integer and Boolean payloads pass through unchanged.
        return o;
    }

    static void bundle(Parcel p, String value) {
        Bundle b = new Bundle();
        b.putString("k", value);
        // A presence flag of 1 goes before the bundle, the form used for a nullable parcelable.
        p.writeInt(1);
        b.writeToParcel(p, 0);
    }

    /** Sends one session transaction to the stub, written as the session writes it. */
    static void send(Binder stub, int code, Consumer<Parcel> payload) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACK);
        payload.accept(data);
        // transact returning true shows that the stub accepted the token and the code.
        assertTrue(stub.transact(code, data, Parcel.obtain(), 0));
        data.recycle();
    }

    /** The transaction dispatches what (null: nothing) with the payload seen as obj and extras; nothing once the callback is gone. */
    static void check(int code, Consumer<Parcel> payload, Integer what, Object obj, Object extras) throws Exception {
        Recorder callback = new Recorder();
        ControllerCallback.WeakCallbackStub stub = new ControllerCallback.WeakCallbackStub(callback);
        send(stub, code, payload);
        List<Object> expected = what == null ? List.of() : List.of(Arrays.asList(what, obj, extras));
        assertEquals("transaction " + code, expected, callback.events);
        // Clearing the weak reference acts as if the callback were collected, so the second send
        // must leave the recorded events unchanged.
        stub.callbackRef.clear();
        send(stub, code, payload);
        assertEquals("transaction " + code + " after the callback is gone", expected, callback.events);
    }

    @Test
    public void registerCallbackSendsTheCallbackBinderAsTransaction3() throws Exception {
        Object[] seen = new Object[2];
        Binder session = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // This fails unless the proxy wrote the session descriptor first.
                data.enforceInterface("android.support.v4.media.session.IMediaSession");
                seen[0] = code;
                seen[1] = data.readStrongBinder();
                // The proxy reads an exception header from the reply, so one must be written.
                reply.writeNoException();
                return true;
            }
        };
        ControllerCallback.WeakCallbackStub stub = new ControllerCallback.WeakCallbackStub(new Recorder());
        ((MediaSessionApi.MediaSessionStub.MediaSessionProxy) MediaSessionApi.MediaSessionStub.asInterface(session)).registerCallback(stub);
        assertEquals(3, seen[0]);
        // Within one process, reading a strong binder gives back the local stub object itself.
        assertSame(stub, seen[1]);
    }

    @Test
    public void eachSessionTransactionDispatchesItsCodeAndPayload() throws Exception {
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 7, 1f).build();
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, "song").build();
        QueueItem item = new QueueItem(new MediaDescriptionCompat.Builder().setMediaId("m1").build(), 9);
        // Transaction codes do not equal dispatch codes: for example, 2 dispatches 8, 3 dispatches
        // 2 and 8 dispatches 4, each traced from the payload the session writes.
        check(1, p -> { p.writeString("ev"); bundle(p, "x"); }, 1, "ev", "x");
        check(2, p -> {}, 8, null, null);
        check(3, p -> { p.writeInt(1); state.writeToParcel(p, 0); }, 2, PlaybackStateCompat.STATE_PLAYING, null);
        check(4, p -> { p.writeInt(1); metadata.writeToParcel(p, 0); }, 3, "song", null);
        check(5, p -> p.writeTypedList(Collections.singletonList(item)), 5, "m1", null);
        check(6, p -> { p.writeInt(1); TextUtils.writeToParcel("queue", p, 0); }, 6, "queue", null);
        check(7, p -> bundle(p, "y"), 7, "y", null);
        check(8, p -> { p.writeInt(1); new ParcelableVolumeInfo(1, 2, 3, 4, 5).writeToParcel(p, 0); }, 4, Arrays.asList(1, 2, 3, 4, 5), null);
        // A presence flag of 0 still dispatches 4, but with a null volume payload.
        check(8, p -> p.writeInt(0), 4, null, null);
        check(9, p -> p.writeInt(PlaybackStateCompat.REPEAT_MODE_ALL), 9, PlaybackStateCompat.REPEAT_MODE_ALL, null);
        // Transaction 10 with a flag of 1 dispatches nothing at all.
        check(10, p -> p.writeInt(1), null, null, null);
        // The int 1 decodes as the boolean true.
        check(11, p -> p.writeInt(1), 11, true, null);
        check(12, p -> p.writeInt(PlaybackStateCompat.SHUFFLE_MODE_ALL), 12, PlaybackStateCompat.SHUFFLE_MODE_ALL, null);
        check(13, p -> {}, 13, null, null);
    }

    @Test
    public void frameworkControllerEventsReachTheDispatchPath() {
        Recorder callback = new Recorder();
        Context context = RuntimeEnvironment.getApplication();
        // The controller is built from the token of a real framework session.
        MediaController controller = new MediaController(context, new MediaSession(context, "s").getSessionToken());
        // The framework-facing wrapper posts onto the main looper, so nothing is recorded until
        // the idle call below runs it.
        controller.registerCallback(callback.callbackWrapper, new Handler(Looper.getMainLooper()));
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 7, 1f).build());
        shadowOf(controller).executeOnMetadataChanged(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "song").build());
        shadowOf(controller).executeOnSessionDestroyed();
        shadowOf(Looper.getMainLooper()).idle();
        // Framework state and metadata arrive as compat objects under the same codes 2 and 3 as
        // transactions 3 and 4, and destruction arrives as 8.
        assertEquals(List.of(Arrays.asList(2, PlaybackStateCompat.STATE_PLAYING, null), Arrays.asList(3, "song", null),
                Arrays.asList(8, null, null)), callback.events);
    }

    @Test
    public void descriptorQueryIsAnsweredAndADeadBinderDispatches8() throws Exception {
        Recorder callback = new Recorder();
        ControllerCallback.WeakCallbackStub stub = new ControllerCallback.WeakCallbackStub(callback);
        Parcel reply = Parcel.obtain();
        // An empty parcel is enough, because the stub answers an interface query by writing its
        // descriptor into the reply.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(CALLBACK, reply.readString());
        assertSame(stub, stub.queryLocalInterface(CALLBACK));
        // A dead binder dispatches 8 with no payload, the same code as session destruction.
        callback.binderDied();
        assertEquals(List.of(Arrays.asList(8, null, null)), callback.events);
    }
}
