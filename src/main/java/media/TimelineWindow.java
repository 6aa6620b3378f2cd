/*
 * A mutable holder for one timeline window: its identity, media entry, timing, seek and live
 * flags, and the span of periods it covers. set overwrites every field together, so a reused
 * instance keeps nothing from its previous fill. Times ending in Ms are milliseconds; those ending
 * in Us are microseconds.
 */
package media;

/**
 * One window of a timeline; set keeps what it is given.
 */
public final class TimelineWindow {
    // The uid of a window that has no other.
    public static final Object DEFAULT_UID = new Object();

    /**
     * DEFAULT_UID is a plain Object, so it matches only itself under equals.
     */
    public Object uid;
    public MediaEntry entry;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public LiveSettings liveSettings;
    public long defaultPositionUs;
    public long duration;
    /**
     * firstPeriodIndex and lastPeriodIndex index into the timeline's periods, which getPeriod
     * looks up by index.
     */
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    /**
     * A microsecond offset of this window's start within its first period.
     */
    public long positionInFirstPeriodUs;

    public void set(Object uid, MediaEntry entry, Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, LiveSettings liveSettings, long defaultPositionUs, long duration, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.entry = entry;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveSettings = liveSettings;
        this.defaultPositionUs = defaultPositionUs;
        this.duration = duration;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
    }
}
