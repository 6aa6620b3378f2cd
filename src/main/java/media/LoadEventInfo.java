package media;

/**
 * A load event's info: only passed through.
 */
public final class LoadEventInfo {
}
