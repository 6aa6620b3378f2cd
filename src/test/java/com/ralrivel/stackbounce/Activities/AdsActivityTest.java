/*
 * Robolectric tests of AdsActivity against the local API server, whose address reaches the app
 * through the stackbounce.api.url system property. The first test follows one ad from start to
 * finish: playback, the impression and click counts on the server, muting, pause and resume, and
 * the close button appearing at twenty seconds with a rewarded result. The second test checks that
 * an unreachable API, or one with no ads, ends the activity without a reward. waitFor alternates
 * real time with main-looper runs so answers from the HTTP thread get handled. query polls the
 * server through the app's own DatabaseOperations.
 */
package com.ralrivel.stackbounce.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ralrivel.stackbounce.Database.DatabaseOperations;
import com.ralrivel.stackbounce.Database.DatabaseResponseListeners;
import com.ralrivel.stackbounce.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    @Test
    public void playsARandomAdCountsItAndRewardsOnClose() throws Exception {
        // Port 0 lets the server pick a free port; the port it returns goes into the URL.
        System.setProperty("stackbounce.api.url", "http://127.0.0.1:" + api.ApiServer.start(0) + "/");
        AtomicReference<MediaPlayer> player = new AtomicReference<>();
        // Captures whichever MediaPlayer the activity creates, so its state can be checked later.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(mp));
        // Gives both ad videos 30-second media info, so whichever ad is picked at random can play.
        for (int i = 1; i <= 2; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("https://media.example.org/ads/ad" + i + ".mp4")), new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
        try {
            ActivityController<AdsActivity> controller = Robolectric.buildActivity(AdsActivity.class).setup();
            AdsActivity activity = controller.get();
            View video = activity.findViewById(R.id.videoView), close = activity.findViewById(R.id.btnCloseAd);
            ImageView volume = activity.findViewById(R.id.btnVolume);
            // The volume button is shown only once playback has begun.
            waitFor(() -> volume.getVisibility() == View.VISIBLE);
            assertTrue(player.get().isPlaying());
            // The ad just shown is the only row with one impression; its target URL is kept for
            // the click check.
            Map<String, String> row = query("SELECT TargetUrl, Clicks FROM VideoAds WHERE Impressions = 1");
            assertEquals("0", row.get("Clicks"));

            video.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(row.get("TargetUrl"), opened.getDataString());
            // The click is counted on the server asynchronously, so this polls until Clicks reads
            // 1.
            waitFor(() -> "1".equals(query("SELECT Clicks FROM VideoAds WHERE Impressions = 1").get("Clicks")));

            volume.performClick();
            // Muting sets the player volume to 0 and swaps the icon; the second click restores the
            // icon.
            assertEquals(0f, ((ShadowMediaPlayer) Shadow.extract(player.get())).getLeftVolume(), 0f);
            assertEquals(R.drawable.ic_volume_mute, shadowOf(volume.getDrawable()).getCreatedFromResId());
            volume.performClick();
            assertEquals(R.drawable.ic_volume, shadowOf(volume.getDrawable()).getCreatedFromResId());

            controller.pause();
            assertFalse(player.get().isPlaying());
            controller.resume();
            assertTrue(player.get().isPlaying());

            // The close button is still hidden after 19 seconds of looper time and appears at 20.
            ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
            assertEquals(View.GONE, close.getVisibility());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, close.getVisibility());
            close.performClick();
            assertTrue(activity.isFinishing());
            // Closing finishes the activity with rewarded = true in its result.
            assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("rewarded", false));
        } finally {
            api.ApiServer.stop();
        }
    }

    @Test
    public void aFailedQueryReturnsNoReward() throws Exception {
        // A port nothing listens on makes the ad query fail.
        System.setProperty("stackbounce.api.url", "http://127.0.0.1:" + MainActivityTest.closedPort() + "/");
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        waitFor(activity::isFinishing);
        // The default is true, so false here means the activity explicitly set rewarded to false.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("rewarded", true));

        // the API answers, but has no ad to give
        System.setProperty("stackbounce.api.url", "http://127.0.0.1:" + api.ApiServer.start(0) + "/");
        try {
            // execute returns "" when an answer carries no data, which is how the DELETE is
            // answered.
            assertEquals("", MainActivityTest.execute("DELETE FROM VideoAds")); // answered, with no rows to give
            AdsActivity empty = Robolectric.buildActivity(AdsActivity.class).setup().get();
            waitFor(empty::isFinishing);
            assertFalse(shadowOf(empty).getResultIntent().getBooleanExtra("rewarded", true));
        } finally {
            api.ApiServer.stop();
        }
    }

    // Asks the API's storage again, each time its answer is in, until the query finds a row
    private static Map<String, String> query(String sql) {
        // Holds the first row once a query finds one; it stays null while results are empty or
        // queries fail.
        AtomicReference<Map<String, String>> data = new AtomicReference<>();
        // Starts true so the first poll sends a query; after that, a new query goes out only once
        // the previous one has been answered.
        AtomicBoolean answered = new AtomicBoolean(true);
        waitFor(() -> {
            if (data.get() == null && answered.getAndSet(false)) {
                DatabaseOperations.executeQuery(sql, new DatabaseResponseListeners.DataResponseListener() {
                    public void onSuccess(DatabaseResponseListeners.DataResponse response) {
                        data.set(response.getData());
                        answered.set(true);
                    }

                    public void onFailure(String message) {
                        // A failure re-arms the flag, so the next poll tries again instead of
                        // waiting forever.
                        answered.set(true);
                    }
                });
            }
            return data.get() != null;
        });
        return data.get();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds of real time; each round runs the main looper's pending work
        // and then sleeps 10 ms so background answers can arrive.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(10_000_000);
        }
    }
}
