package m0;

/**
 * A playback error: only passed through.
 */
public final class P_2 {
}
