package m0;

/**
 * A video size: only passed through.
 */
public final class n0_2 {
}
