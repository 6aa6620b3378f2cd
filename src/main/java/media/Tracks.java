package media;

/**
 * Track groups: only passed through.
 */
public final class Tracks {
}
