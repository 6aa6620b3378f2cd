/*
 * Drives VideoPlayer through the MediaPlayer it owns, with Robolectric's ShadowMediaPlayer firing
 * its callbacks, and compares the ordered events the listener records: states, "size", "seek" and
 * "what/extra" for errors. prepare sets up a 90-second source and optionally requests playback or
 * a seek before preparing. It then idles the main looper so preparation completes.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static playback.PlaybackState.*;

import analytics.PlayerCallbacks;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;
import media.TimelineWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import playback.PlaybackState;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private final List<Object> events = new ArrayList<>();
    private MediaTimeline timeline;
    private final VideoPlayer player = new VideoPlayer(RuntimeEnvironment.getApplication());
    private final MediaPlayer mp = player.getMediaPlayer();
    /**
     * JUnit makes a new instance per test, so each test gets a fresh player; the shadow fires info
     * and error callbacks directly.
     */
    private final ShadowMediaPlayer shadow = Shadow.extract(mp);

    // Records states, seeks and errors; the listener is its own seek callback.
    private void prepare(boolean play, long seekMs) throws Exception {
        player.listener = new PlayerCallbacks((w, h, r, p) -> events.add("size")) {
            public void onStateChanged(PlaybackState state) { events.add(state); }
            public void onTimelineChanged(MediaTimeline t) { timeline = t; }
            public void onSeekComplete() { events.add("seek"); }
            public void onError(VideoPlayer vp, int what, int extra) { events.add(what + "/" + extra); }
        };
        player.listener.seekCallback = player.listener;
        player.uri = Uri.parse("https://media.example.org/v.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example.org/v.mp4"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        mp.setDataSource("https://media.example.org/v.mp4");
        // Playback is requested before prepareAsync, and the first test records PLAYING only after
        // READY.
        if (play) player.startPlayback();
        player.pendingSeekMs = seekMs;
        mp.prepareAsync();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void preparedPlayerStartsAndReportsItsTimeline() throws Exception {
        prepare(true, 0);
        assertEquals(List.of(READY, "size", PLAYING), events);
        assertTrue(mp.isPlaying());
        // The 90000 ms source becomes 90_000_000, so the timeline counts in microseconds.
        assertEquals(90_000_000L, timeline.getWindow(0, new TimelineWindow(), 0).duration);
    }

    @Test
    public void bufferingEndsInPlayingADeferredStartOrPaused() throws Exception {
        prepare(false, 0);
        shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        // Starting and pausing the MediaPlayer directly records no event. After the start,
        // BUFFERING_END yields PLAYING. After the pause, with playWhenReady set, it yields PLAYING
        // again with the player actually running.
        mp.start();
        shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        mp.pause();
        player.playWhenReady = true;
        shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals(List.of(READY, "size", BUFFERING, PAUSED, BUFFERING, PLAYING, BUFFERING, PLAYING), events);
        assertTrue(mp.isPlaying());
    }

    @Test
    public void aSeekPendingBeforePrepareRunsOnceThenPauses() throws Exception {
        prepare(false, 5000);
        assertEquals(List.of(READY, "size", SEEKING, "seek", PAUSED), events);
        assertEquals(5000, mp.getCurrentPosition());
        // The pending seek is cleared once applied, so it runs only at this prepare.
        assertEquals(0L, player.pendingSeekMs);
    }

    @Test
    public void anErrorIsReportedThenCompletes() throws Exception {
        prepare(true, 0);
        shadow.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        // MEDIA_ERROR_UNKNOWN is 1 and MEDIA_ERROR_IO is -1004, hence "1/-1004". ERROR is recorded
        // before onError, COMPLETED follows, and the last reported timeline has duration 0.
        assertEquals(List.of(READY, "size", PLAYING, ERROR, "1/-1004", COMPLETED), events);
        assertEquals(0L, timeline.getWindow(0, new TimelineWindow(), 0).duration);
        assertSame(COMPLETED, player.state);
    }
}
