package analytics;

import listeners.SeekListener;

import media.MediaTimeline;

import playback.PlaybackState;

import player.VideoPlayer;

/**
 * What a VideoPlayer reports to. Each report does nothing here; subclasses override the ones they
 * want. The video size always goes to videoSizeSink, seeks to seekCallback when one is set.
 */
public class PlayerCallbacks implements SeekListener {
    public final VideoSizeSink videoSizeSink;
    public PlayerCallbacks seekCallback;

    public PlayerCallbacks(VideoSizeSink videoSizeSink) {
        this.videoSizeSink = videoSizeSink;
    }

    public void onStateChanged(PlaybackState state) {
    }

    public void onTimelineChanged(MediaTimeline timeline) {
    }

    public void onBufferingUpdate(int percent) {
    }

    public void onError(VideoPlayer player, int what, int extra) {
    }

    @Override
    public void onSeekComplete() {
    }

    /**
     * Takes the size of the video being played.
     */
    public interface VideoSizeSink {
        void setVideoSize(int width, int height, int rotationDegrees, float pixelRatio);
    }
}
