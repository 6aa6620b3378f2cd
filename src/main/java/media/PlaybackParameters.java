package media;

/**
 * Playback parameters: only passed through.
 */
public final class PlaybackParameters {
}
