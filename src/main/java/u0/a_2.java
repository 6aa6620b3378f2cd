package u0;

/**
 * An analytics event time: only passed through.
 */
public final class a_2 {
}
