package G0;

/**
 * A load event's info: only passed through.
 */
public final class k_2 {
}
