/*
 * Every test starts the API server on a free port before it runs and stops it afterwards; the app
 * reads the server address from the system property. Tests drive MainActivity through its binding
 * views and Robolectric shadows. Game events are fed in as console messages through the activity's
 * WebChromeClient. API answers arrive on other threads, so await mixes real sleeps with
 * main-looper time. execute runs SQL on the server through the app's DatabaseOperations to read or
 * change server state. settle waits until the app's OkHttp dispatcher has no running calls, and
 * the looper has handled what they posted.
 */
package com.ralrivel.stackbounce.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.stackbounce.Database.DatabaseOperations;
import com.ralrivel.stackbounce.Database.DatabaseResponseListeners;
import com.ralrivel.stackbounce.Models.VoucherModel;
import com.ralrivel.stackbounce.Others.Constants;
import com.ralrivel.stackbounce.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.ApiServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * What the app does through MainActivity, against the API stand-in; the run plays the web game's part
 * through the WebChromeClient that the activity sets.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start(); the helpers read its views.
     */
    private MainActivity activity;

    @Before
    public void startApi() throws Exception {
        System.setProperty("stackbounce.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void stopApi() throws Exception {
        ApiServer.stop();
    }

    @Test
    public void startLoadsTheUserIntoTheBarAndCountsTheSession() {
        start();
        // A new user starts with 5 of 10 tickets, 0 coins and level 1; the splash stays up because
        // the game page has not loaded.
        assertEquals("5/10", activity.binding.actionBar.txtTickets.getText().toString());
        assertEquals("0", activity.binding.actionBar.txtCoins.getText().toString());
        assertEquals("1", activity.binding.actionBar.txtLevel.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.layoutSplash.getVisibility());
        awaitServer("SELECT SessionCount FROM UserUsage", "1");
    }

    @Test
    public void withTheApiDownItStaysOnTheSplashSaysWhyAndTriesAgain() throws IOException {
        // The working URL is saved so it can be restored after the failure.
        String api = System.getProperty("stackbounce.api.url");
        System.setProperty("stackbounce.api.url", "http://127.0.0.1:" + closedPort() + "/");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "Server connection failure".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.binding.layoutSplash.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutMain.getVisibility());
        assertEquals(0, activity.binding.actionBar.txtTickets.length());
        // Restoring the URL lets a later retry load the user, which shows the app keeps retrying.
        System.setProperty("stackbounce.api.url", api);
        await(() -> activity.binding.actionBar.txtTickets.getText().toString().equals("5/10"));
    }

    @Test
    public void anAnswerReachesTheMainThreadOnlyOnceItsBodyIsRead() throws Exception {
        // A bare socket plays the server, so the test controls exactly when each part of the
        // answer is sent.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("stackbounce.api.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
            String[] value = ask("SELECT 1 AS One");
            try (Socket api = server.accept()) {
                String body = "{\"success\":true,\"data\":{\"One\":\"1\"}}";
                OutputStream out = api.getOutputStream();
                // Sends the headers, including a Content-Length, but holds the body back.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                // while the body is held back, nothing waits for it on the main thread
                for (int i = 0; i < 20; i++) {
                    // About half a second of checks that the main looper has nothing queued while
                    // the body is still missing.
                    Thread.sleep(25);
                    assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
                }
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.flush();
                await(() -> value[0] != null);
                assertEquals("1", value[0]);
            }
        }
    }

    @Test
    public void gamePageProgressLeadsHomeThreeSecondsAfterLoading() {
        start();
        WebView webView = activity.binding.fragGame.gameWebView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://stackbounce."));
        game().onProgressChanged(webView, 40);
        // Page progress is mirrored on the splash progress indicator.
        assertEquals(40, activity.binding.fragSplash.progressIndicator.getProgress());
        game().onProgressChanged(webView, 100);
        // At 2900 ms after full progress the splash is still up; at 3000 ms it is gone.
        idle(2900);
        assertEquals(View.VISIBLE, activity.binding.layoutSplash.getVisibility());
        idle(100);
        assertEquals(View.GONE, activity.binding.layoutSplash.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fragHome.getRoot().getVisibility());
        // not installed from Google Play: no withdrawals
        assertEquals(View.GONE, activity.binding.fragHome.btnWithdraw.getVisibility());
    }

    @Test
    public void dailyBonusIsGivenOnceADay() {
        reachHome(false);
        assertEquals("DAILY BONUS", text(R.id.txtTitle));
        assertEquals("You've got 3 tickets", text(R.id.txtDescription));
        // 5 starting tickets plus the 3-ticket bonus make 8.
        await(() -> activity.binding.actionBar.txtTickets.getText().toString().equals("8/10"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // After the reset, getLatestDialog stays null unless a new dialog is shown.
        ShadowDialog.reset();
        // A second start on the same day must not show the bonus again.
        reachHome(false);
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void playUsesATicketAndHomeOrBackReturnHome() {
        reachHome(false);
        activity.binding.fragHome.btnPlay.performClick();
        assertEquals(View.VISIBLE, activity.binding.fragGame.getRoot().getVisibility());
        assertEquals(View.GONE, activity.binding.fragHome.getRoot().getVisibility());
        // Play takes one of the 8 tickets.
        assertEquals("7/10", activity.binding.actionBar.txtTickets.getText().toString());
        awaitServer("SELECT Tickets FROM Users", "7");
        settle();
        // seconds of use count as no whole minute, however many updates they hold
        assertEquals("0", execute("SELECT TotalUsageDuration FROM UserUsage"));
        activity.binding.fragGame.btnHome.performClick();
        assertEquals(View.VISIBLE, activity.binding.fragHome.getRoot().getVisibility());
        activity.binding.fragHome.btnPlay.performClick();
        // Back from the game screen returns home instead of finishing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, activity.binding.fragHome.getRoot().getVisibility());
        assertEquals(View.GONE, activity.binding.fragGame.getRoot().getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutTicketsARewardedAdAddsOneUntilTheDailyLimit() {
        reachHome(false);
        // Eight plays use up all 8 tickets: 5 at start plus 3 from the bonus.
        for (int i = 0; i < 8; i++) {
            activity.binding.fragHome.btnPlay.performClick();
            settle();
            activity.binding.fragGame.btnHome.performClick();
        }
        assertTickets("0/10");
        activity.binding.fragHome.btnPlay.performClick();
        // Without a ticket the game does not open; a dialog offers an ad instead.
        assertEquals(View.GONE, activity.binding.fragGame.getRoot().getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        await(() -> "YEAH!!!".equals(text(R.id.txtTitle)));
        settle();
        assertTickets("1/10");
        // Watching the ad used one of the daily ad allowance, leaving 4 on the server.
        assertEquals("4", execute("SELECT AdLimitLeft FROM UserUsage"));

        // the allowance left reaches the app with the next usage update
        execute("UPDATE UserUsage SET AdLimitLeft = 0");
        // One more play sends the usage update that brings the zero allowance back to the app.
        activity.binding.fragHome.btnPlay.performClick();
        settle();
        activity.binding.fragGame.btnHome.performClick();
        assertTickets("0/10");
        activity.binding.fragHome.btnPlay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        // With the allowance at zero, the ad is refused and no ticket is added.
        assertEquals("Limit reached, Please try again tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals("0/10", activity.binding.actionBar.txtTickets.getText().toString());
    }

    @Test
    public void gameEventsKeepScoreAddLevelsAndCoinsAndEndTheGame() {
        reachHome(false);
        activity.binding.fragHome.btnPlay.performClick();
        settle();
        console("GAMESNACKS : score sent 120");
        console("game : level completed 1");
        // Completing level 1 raises the level to 2.
        assertEquals("2", activity.binding.actionBar.txtLevel.getText().toString());
        long coins = Long.parseLong(activity.binding.actionBar.txtCoins.getText().toString());
        assertTrue(coins >= 3 && coins <= 5); // ceil(120 / 50) plus 0 to 2
        assertEquals("+" + coins + " Coins", ShadowToast.getTextOfLatestToast());
        settle();
        // The server holds the new level and coin total after the calls settle.
        assertEquals("2 " + coins, execute("SELECT CONCAT(Level, ' ', Coins) AS Held FROM Users"));

        // every third level shows an interstitial behind the loading dialog
        console("game : level completed 2");
        settle();
        // The dialog shown before level 3, kept so the interstitial's dialog can be told apart
        // from it.
        Dialog loading = ShadowDialog.getLatestDialog();
        console("game : level completed 3");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Level 3 shows a new dialog, the loading dialog.
        assertFalse(loading == ShadowDialog.getLatestDialog());
        loading = ShadowDialog.getLatestDialog();
        idle(100);
        // The loading dialog closes 100 ms later.
        assertFalse(loading.isShowing());
        settle();

        console("game : game over");
        // Game over hides the home button; the won-coins text reads "+n", with n at least the
        // coins earned so far.
        assertEquals(View.GONE, activity.binding.fragGame.btnHome.getVisibility());
        assertTrue(text(R.id.txtWonCoins).startsWith("+"));
        assertTrue(Long.parseLong(text(R.id.txtWonCoins).substring(1)) >= coins);
        settle();
        // The high score saved is the score sent, 120.
        assertEquals("120", execute("SELECT HighScore FROM Users"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoHome).performClick();
        assertEquals(View.VISIBLE, activity.binding.fragHome.getRoot().getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fragGame.btnHome.getVisibility());
    }

    @Test
    public void withdrawRedeemsAnUnlockedVoucherThroughTheApi() {
        long coins = 1500;
        // Coming from the Play store shows the withdraw button; the setup SQL gives the user level
        // 5 and 1500 coins.
        reachHome(true, "UPDATE Users SET Level = 5, Coins = " + coins);
        assertEquals(View.VISIBLE, activity.binding.fragHome.btnWithdraw.getVisibility());
        assertEquals("1500", activity.binding.actionBar.txtCoins.getText().toString());

        activity.binding.fragHome.btnWithdraw.performClick();
        RecyclerView vouchers = activity.binding.fragWithdraw.rvVouchers;
        await(() -> vouchers.getAdapter() != null);
        // Runs pending main-thread work so the list lays out and its view holders exist.
        idle(0);
        // 1500 coins are held: the 5000-coin voucher stays locked and ignores a click
        assertEquals(View.VISIBLE, vouchers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewLock).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        vouchers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(before == ShadowDialog.getLatestDialog());

        vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog withdraw = ShadowDialog.getLatestDialog();
        assertEquals("₹ 10 TREASURE", text(R.id.txtTitle));
        // The first voucher costs 1000 coins and, from the text, 5 stars; it is unlocked with 1500
        // coins at level 5.
        assertEquals("For 1000 Coins & 5 Stars", text(R.id.txtCoins));
        withdraw.findViewById(R.id.btnRedeem).performClick(); // no UPI id: nothing happens
        assertTrue(withdraw == ShadowDialog.getLatestDialog() && withdraw.isShowing());

        // the API refuses when its coins fall short, and says why
        execute("UPDATE Users SET Coins = 10");
        redeem(withdraw);
        assertEquals("Oops!!!", text(R.id.txtTitle));
        assertEquals("Not enough coins: 1000 needed, 10 held", text(R.id.txtDescription));

        execute("UPDATE Users SET Coins = " + coins);
        vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
        redeem(ShadowDialog.getLatestDialog());
        assertEquals("HURRAY!!!", text(R.id.txtTitle));
        // 1500 minus the 1000-coin voucher leaves 500 in the bar.
        await(() -> activity.binding.actionBar.txtCoins.getText().toString().equals(String.valueOf(coins - 1000)));
        // The server records the withdrawal with the UPI id entered.
        awaitServer("SELECT Account FROM Withdrawals", "me@upi");
        activity.binding.fragWithdraw.btnGoHome.performClick();
        assertEquals(View.VISIBLE, activity.binding.fragHome.getRoot().getVisibility());
    }

    @Test
    public void anEmptyVoucherListIsStillAnswered() {
        // With no vouchers, onSuccess must still come, with an empty list; a failure would leave
        // the slot null and time out.
        execute("DELETE FROM Vouchers");
        List<?>[] vouchers = new List<?>[1];
        DatabaseOperations.getVouchers("anyone", new DatabaseResponseListeners.ListDataResponseListener<VoucherModel>() {
            @Override
            public void onSuccess(ArrayList<VoucherModel> data) {
                vouchers[0] = data;
            }

            @Override
            public void onFailure(String message) {
            }
        });
        await(() -> vouchers[0] != null);
        assertTrue(vouchers[0].isEmpty());
    }

    @Test
    public void settingsShareOpenAndExit() {
        reachHome(false);
        // Buttons and expected targets are paired by index. Share sends ACTION_SEND with the URL
        // in EXTRA_TEXT; the others send ACTION_VIEW with the URL as data.
        int[] buttons = {R.id.btnShare, R.id.btnMoreGames, R.id.btnPrivacy};
        String[] texts = {Constants.APP_DOWNLOAD_URL, Constants.MORE_GAMES_URL, Constants.APP_PRIVACY_URL};
        for (int i = 0; i < buttons.length; i++) {
            activity.binding.fragHome.btnSettings.performClick();
            Dialog settings = ShadowDialog.getLatestDialog();
            settings.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String target = i == 0 ? intent.getStringExtra(Intent.EXTRA_TEXT) : intent.getDataString();
            assertEquals(i == 0 ? Intent.ACTION_SEND : Intent.ACTION_VIEW, intent.getAction());
            assertTrue(target.endsWith(texts[i]));
            // Each of these buttons also closes the settings dialog.
            assertFalse(settings.isShowing());
        }
        activity.binding.fragHome.btnSettings.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        activity.binding.fragHome.btnSettings.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnHomeExitsOnlyWhenPressedTwiceWithinASecond() {
        reachHome(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // After a second, the first press no longer counts, so the next press is treated as a
        // first press again and only the third exits.
        idle(1000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Starts the app and waits for the user to load
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.binding.actionBar.txtTickets.length() > 0);
    }

    // Starts the app, runs the SQL given on its new user, loads the game page and waits for the home
    // screen and the daily bonus answer, with which the app loads the user again
    private void reachHome(boolean fromGooglePlay, String... userSetUp) {
        if (fromGooglePlay) {
            // Sets the installer to the Play store package, which is what makes the withdraw
            // button show.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                    .setInstallSourceInfo("com.ralrivel.stackbounce", "com.android.vending", "com.android.vending");
        }
        start();
        // The setup SQL runs after the user has loaded; the app loads the user again after the
        // daily bonus answer, picking up the changes.
        for (String query : userSetUp) execute(query);
        game().onProgressChanged(activity.binding.fragGame.gameWebView, 100);
        // Three seconds after full page progress the home screen is shown.
        idle(3000);
        settle();
    }

    private android.webkit.WebChromeClient game() {
        return shadowOf(activity.binding.fragGame.gameWebView).getWebChromeClient();
    }

    // The game's console message, handled at once as the app runs it on the main thread
    private void console(String message) {
        game().onConsoleMessage(new ConsoleMessage(message, "game.js", 1, ConsoleMessage.MessageLevel.LOG));
    }

    private void redeem(Dialog withdraw) {
        ((EditText) withdraw.findViewById(R.id.edtTxtUpiId)).setText("me@upi");
        withdraw.findViewById(R.id.btnRedeem).performClick();
        assertFalse(withdraw.isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
    }

    private static String text(int id) {
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        // Returns null when the latest dialog has no such view.
        return view == null ? null : view.getText().toString();
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    // Waits for the API's answers, the clock running as they come
    private static void await(BooleanSupplier condition) {
        // At most 400 rounds of a 25 ms sleep plus 25 ms of looper time, about 10 seconds; the
        // final assert fails if the condition still is not met.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Advancing the looper clock also runs main-thread work that was posted with a delay.
            idle(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    // Runs the SQL on the API's storage through the app's own EXECUTE_QUERY and returns the first value
    static String execute(String query) {
        // Blocks through await until the answer or failure is in.
        String[] value = ask(query);
        await(() -> value[0] != null);
        return value[0];
    }

    // Sends the SQL and returns where its first value or failure will be put
    private static String[] ask(String query) {
        String[] value = new String[1];
        DatabaseOperations.executeQuery(query, new DatabaseResponseListeners.DataResponseListener() {
            @Override
            public void onSuccess(DatabaseResponseListeners.DataResponse response) {
                // Takes the first value of the returned row; with a single selected column that is
                // the column itself. No data, as for UPDATE or DELETE, gives "".
                value[0] = response.getData() == null ? "" : response.getData().values().iterator().next();
            }

            @Override
            public void onFailure(String message) {
                // The failure message is stored as the value, so execute returns instead of timing
                // out.
                value[0] = message;
            }
        });
        return value;
    }

    private static void awaitServer(String query, String expected) {
        // Runs the query again each round until the server reports the expected value.
        await(() -> expected.equals(execute(query)));
    }

    // Waits as a player does between taps: until every API call that the app made is answered and handled
    private static void settle() {
        Dispatcher calls = dispatcher();
        await(() -> {
            // Checks for zero running calls both before and after idling, because idling can run
            // callbacks that start new calls.
            boolean answered = calls.runningCallsCount() == 0;
            idle(0);
            return answered && calls.runningCallsCount() == 0;
        });
    }

    private static Dispatcher dispatcher() {
        try {
            // Reads the static client field of DatabaseConnManager by reflection to reach the
            // dispatcher of the OkHttpClient it holds.
            java.lang.reflect.Field client = Class.forName("com.ralrivel.stackbounce.Database.DatabaseConnManager").getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // The bar and the server hold the tickets given
    private void assertTickets(String tickets) {
        assertEquals(tickets, activity.binding.actionBar.txtTickets.getText().toString());
        // Appends "/10" so the server's raw ticket count compares with the bar's text.
        assertEquals(tickets, execute("SELECT Tickets FROM Users") + "/10");
    }

    // A loopback port that nothing listens on: bound by the test and closed again
    static int closedPort() throws IOException {
        // The socket is closed on return, so nothing listens on the port it had and connections
        // there are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
