package media;

/**
 * A load event's media data: only passed through.
 */
public final class MediaLoadData {
}
