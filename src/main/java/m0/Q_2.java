package m0;

/**
 * Playback parameters: only passed through.
 */
public final class Q_2 {
}
