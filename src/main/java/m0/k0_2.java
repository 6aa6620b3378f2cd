package m0;

/**
 * Track groups: only passed through.
 */
public final class k0_2 {
}
