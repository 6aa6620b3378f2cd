/*
 * Abstract view of what a player plays, as a count and indexed lookup of periods and windows.
 * getPeriod and getWindow take a caller's TimelinePeriod or TimelineWindow alongside the index;
 * those classes hold mutable fields filled through set. EMPTY is the shared timeline with nothing
 * in it.
 */
package media;

/**
 * The periods and windows of what a player plays.
 */
public abstract class MediaTimeline {
    // A timeline with no periods and no windows.
    public static final MediaTimeline EMPTY = new MediaTimeline() {
        @Override
        public int getIndexOfPeriod(Object uid) {
            // With no periods, no uid can match, so -1 marks "not found".
            return -1;
        }

        @Override
        public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
            // The period count is 0, so every index is out of range.
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Object getUidOfPeriod(int index) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
            // The window count is 0, so any window index throws, whatever the projection argument.
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getWindowCount() {
            return 0;
        }
    };

    public abstract int getIndexOfPeriod(Object uid);

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int index);

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract int getWindowCount();
}
