package m0;

/**
 * A media format: only passed around.
 */
public final class q_2 {
}
