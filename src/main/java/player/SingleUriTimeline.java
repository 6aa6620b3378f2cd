/*
 * A timeline with exactly one window and one period for a single URI and duration in microseconds.
 * The window and period come from LazyValue fields backed by SourceInitializer steps 1 and 0. The
 * getters return those values whatever index or object is passed in. The period uid is a random
 * UUID per instance, so lookups match only this instance's uid.
 */
package player;

import android.net.Uri;

import common.CommonBase;

import core.LazyValue;

import java.util.UUID;

import media.MediaTimeline;
import media.TimelinePeriod;
import media.TimelineWindow;

import runtime.NullChecks;

public final class SingleUriTimeline extends MediaTimeline {
    public final Uri uri;
    public final long durationUs;
    public final UUID periodUid;
    public final LazyValue window;
    public final LazyValue period;

    public SingleUriTimeline(Uri uri, long durationUs) {
        super();
        NullChecks.checkParameter("mediaUri", uri);
        this.uri = uri;
        this.durationUs = durationUs;
        // Step 1 builds the window and step 0 builds the period. Both read uri, durationUs or
        // periodUid from this instance.
        this.window = CommonBase.lazy(new SourceInitializer(this, 1));
        this.periodUid = UUID.randomUUID();
        this.period = CommonBase.lazy(new SourceInitializer(this, 0));
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        NullChecks.checkParameter("uid", uid);
        // Any uid other than this instance's own gives -1.
        return uid.equals(this.periodUid) ? 0 : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        NullChecks.checkParameter("period", period);
        // The passed period and setIds are ignored, and the stored value is returned instead.
        return (TimelinePeriod) this.period.getValue();
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        // The index is ignored, because there is only one period.
        NullChecks.checkValue("periodUid", this.periodUid);
        return this.periodUid;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        NullChecks.checkParameter("window", window);
        return (TimelineWindow) this.window.getValue();
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
