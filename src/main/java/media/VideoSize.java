package media;

/**
 * A video size: only passed through.
 */
public final class VideoSize {
}
