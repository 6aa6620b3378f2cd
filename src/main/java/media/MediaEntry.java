/*
 * An immutable record of one media item, reached from TimelineWindow.entry. The constructor stores
 * each reference without null checks. Callers with nothing to give pass MediaDetails.EMPTY and
 * RequestDetails.EMPTY.
 */
package media;

/**
 * One media item: its id, clipping, source, live settings and details.
 */
public final class MediaEntry {
    public final String mediaId;
    public final ClipSettings clip;
    public final MediaSourceInfo source;
    public final LiveSettings live;
    public final MediaDetails details;
    public final RequestDetails request;

    public MediaEntry(String mediaId, ClipSettings clip, MediaSourceInfo source, LiveSettings live, MediaDetails details, RequestDetails request) {
        this.mediaId = mediaId;
        this.clip = clip;
        this.source = source;
        this.live = live;
        this.details = details;
        this.request = request;
    }
}
