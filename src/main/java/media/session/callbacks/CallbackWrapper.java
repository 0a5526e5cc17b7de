/*
 * Turns each MediaController.Callback event into one onEvent call on the stored listener, numbered
 * 1 to 8 by event kind. Framework payloads become compat objects first: playback state, metadata
 * and queue items go through their compat converters, and audio info goes through VolumeInfo. Only
 * the session event passes a Bundle in the third argument; every other event passes null there.
 */
package media.session.callbacks;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.AudioAttributesCompat;

import java.util.List;

/**
 * The framework callback used from Lollipop on; it hands each event to the listener it was made
 * for, with the dispatch code and compat payload that the binder stub gives the same event.
 */
public class CallbackWrapper<T extends CallbackListener> extends MediaController.Callback {
    public final T listener;
    public CallbackWrapper(T listener) {
        this.listener = listener;
    }
    @Override
    public void onSessionDestroyed() {
        // A destroyed session carries no payload, so both object arguments are null.
        listener.onEvent(8, null, null);
    }
    @Override
    public void onSessionEvent(String event, Bundle extras) {
        listener.onEvent(1, event, extras);
    }
    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        listener.onEvent(2, PlaybackStateCompat.fromPlaybackState(state), null);
    }
    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        listener.onEvent(3, MediaMetadataCompat.fromMediaMetadata(metadata), null);
    }
    @Override
    public void onQueueChanged(List<MediaSession.QueueItem> queue) {
        listener.onEvent(5, MediaSessionCompat.QueueItem.fromQueueItemList(queue), null);
    }
    @Override
    public void onQueueTitleChanged(CharSequence title) {
        listener.onEvent(6, title, null);
    }
    @Override
    public void onExtrasChanged(Bundle extras) {
        // The changed extras travel as the payload object, not in the extras slot.
        listener.onEvent(7, extras, null);
    }
    @Override
    public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
        // The audio attributes are reduced to their legacy stream type, which becomes the second
        // of VolumeInfo's five ints.
        listener.onEvent(4, new VolumeInfo(info.getPlaybackType(),
                AudioAttributesCompat.wrap(info.getAudioAttributes()).getLegacyStreamType(),
                info.getVolumeControl(), info.getMaxVolume(), info.getCurrentVolume()), null);
    }
}
