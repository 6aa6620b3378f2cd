package player;

/**
 * A player: only passed through.
 */
public final class Player {
}
