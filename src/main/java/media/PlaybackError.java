package media;

/**
 * A playback error: only passed through.
 */
public final class PlaybackError {
}
