package playback;

/**
 * The states a player moves through.
 */
public enum PlaybackState {
    IDLE, BUFFERING, SEEKING, READY, PLAYING, PAUSED, COMPLETED, ERROR
}
