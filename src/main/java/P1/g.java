package P1;

/**
 * A player: only passed through.
 */
public final class g {
}
