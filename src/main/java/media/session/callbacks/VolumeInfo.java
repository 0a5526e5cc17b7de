/*
 * Holds five final ints taken from the audio-info callback, in constructor order: playback type,
 * legacy stream, volume control, maximum volume and current volume. None of their ranges are
 * checked.
 */
package media.session.callbacks;

/**
 * The five volume fields of a ParcelableVolumeInfo, as dispatched with code 4.
 */
public class VolumeInfo {
    public final int volumeType;
    public final int audioStream;
    public final int controlType;
    public final int maxVolume;
    public final int currentVolume;
    public VolumeInfo(int volumeType, int audioStream, int controlType, int maxVolume, int currentVolume) {
        this.volumeType = volumeType;
        this.audioStream = audioStream;
        this.controlType = controlType;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }
}
