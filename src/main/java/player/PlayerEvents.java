package player;

/**
 * A player's events: only passed through.
 */
public final class PlayerEvents {
}
