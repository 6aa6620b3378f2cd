package t0;

/**
 * Decoder counters: only passed through.
 */
public final class g {
}
