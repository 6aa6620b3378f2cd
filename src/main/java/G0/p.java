package G0;

/**
 * A load event's media data: only passed through.
 */
public final class p {
}
