package m0;

/**
 * Timed metadata: only passed through.
 */
public final class L_2 {
}
