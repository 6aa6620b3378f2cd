package g3;

/**
 * A player's events: only passed through.
 */
public final class g {
}
