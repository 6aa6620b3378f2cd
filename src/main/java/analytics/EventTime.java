package analytics;

/**
 * An analytics event time: only passed through.
 */
public final class EventTime {
}
