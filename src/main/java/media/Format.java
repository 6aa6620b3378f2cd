package media;

/**
 * A media format: only passed around.
 */
public final class Format {
}
