/*
 * A mutable holder for one timeline period. set overwrites all seven fields at once, so the object
 * can be refilled for each lookup.
 */
package media;

/**
 * One period of a timeline; set keeps what it is given.
 */
public final class TimelinePeriod {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long duration;
    /**
     * A position in microseconds, unlike the unit-less duration above.
     */
    public long positionInWindowUs;
    /**
     * AdInfo.EMPTY marks a period without ads.
     */
    public AdInfo adInfo;
    public boolean isPlaceholder;

    public void set(Object id, Object uid, int windowIndex, long duration, long positionInWindowUs, AdInfo adInfo, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.duration = duration;
        this.positionInWindowUs = positionInWindowUs;
        this.adInfo = adInfo;
        this.isPlaceholder = isPlaceholder;
    }
}
