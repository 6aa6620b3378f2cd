/*
 * Checks that a SingleUriTimeline holds one window and one period, keeps the duration and the very
 * Uri instance it was given, and recognises only its own period uid.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import media.TimelinePeriod;
import media.TimelineWindow;

import org.junit.Test;

public class SingleUriTimelineTest {
    private final Uri uri = Uri.parse("https://media.example.org/v.mp4");
    private final SingleUriTimeline timeline = new SingleUriTimeline(uri, 90_000_000L);

    @Test
    public void oneWindowCarriesTheUriAndDuration() {
        assertEquals(1, timeline.getWindowCount());
        assertEquals(1, timeline.getPeriodCount());
        TimelineWindow window = timeline.getWindow(0, new TimelineWindow(), 0);
        assertEquals(90_000_000L, window.duration);
        assertSame(uri, window.entry.source.uri);
    }

    @Test
    public void onlyItsOwnPeriodUidIsIndexZero() {
        TimelinePeriod period = timeline.getPeriod(0, new TimelinePeriod(), true);
        assertEquals(0, timeline.getIndexOfPeriod(period.uid));
        assertEquals(0, timeline.getIndexOfPeriod(timeline.getUidOfPeriod(0)));
        // A second timeline on the same uri and index gives -1, so matching a uid depends on more
        // than those two.
        assertEquals(-1, timeline.getIndexOfPeriod(new SingleUriTimeline(uri, 0).getUidOfPeriod(0)));
    }
}
