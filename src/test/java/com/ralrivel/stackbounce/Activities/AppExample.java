/*
 * Drives the app through a short session and prints each screen state: waiting until the user
 * loads, completing the game page load, pressing Play, then feeding the game's console messages
 * one at a time. After each step, print reports the visible screen, the bar values, the text of
 * any open dialog and the latest toast. It then dismisses that dialog and clears the toasts, so
 * each report shows only what appeared since the previous one.
 */
package com.ralrivel.stackbounce.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.ralrivel.stackbounce.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's example, not a test: starts MainActivity against the API that -Dstackbounce.api.url
 * names, plays the web game's part through the WebChromeClient the app sets and prints the screen.
 * mvn -q test -Dtest=AppExample -Dstackbounce.api.url=http://127.0.0.1:8099/
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    private MainActivity activity;

    @Test
    public void run() throws InterruptedException {
        // Every media source gets 100 ms of media info, so any player the app creates can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 100 rounds of 100 ms for the ticket count to appear, which means the user
        // has loaded.
        for (int i = 0; i < 100 && activity.binding.actionBar.txtTickets.getText().length() == 0; i++) pause(100);
        print("started");
        WebChromeClient game = shadowOf(activity.binding.fragGame.gameWebView).getWebChromeClient();
        game.onProgressChanged(activity.binding.fragGame.gameWebView, 100);
        // The home screen follows three seconds after the page reports full progress.
        pause(3000);
        print("page loaded");
        activity.binding.fragHome.btnPlay.performClick();
        pause(500);
        print("Play");
        for (String message : new String[]{"GAMESNACKS : score sent 180", "game : level completed 1", "game : game over"}) {
            game.onConsoleMessage(new ConsoleMessage(message, "game.js", 1, ConsoleMessage.MessageLevel.LOG));
            pause(500);
            print("console: " + message);
        }
    }

    private void pause(long millis) throws InterruptedException {
        // The real 50 ms sleep gives answers from the API time to arrive before main-looper time
        // is advanced by millis.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private void print(String step) {
        System.out.println("== " + step + " ==");
        // Checks splash first, then home, then game; if none of these is visible, the withdraw
        // screen is assumed.
        System.out.println("screen: " + (shown(activity.binding.layoutSplash) ? "splash, progress " + activity.binding.fragSplash.progressIndicator.getProgress()
                : shown(activity.binding.fragHome.getRoot()) ? "home" : shown(activity.binding.fragGame.getRoot()) ? "game" : "withdraw"));
        System.out.println("bar: tickets " + activity.binding.actionBar.txtTickets.getText() + ", coins "
                + activity.binding.actionBar.txtCoins.getText() + ", level " + activity.binding.actionBar.txtLevel.getText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder text = new StringBuilder("dialog:");
            // Appends only the views this dialog actually has, since different dialogs hold
            // different fields.
            for (int id : new int[]{R.id.txtTitle, R.id.txtDescription, R.id.txtWonCoins}) {
                TextView view = dialog.findViewById(id);
                if (view != null) text.append(' ').append(view.getText());
            }
            System.out.println(text);
            // Dismissed so that the next report does not list the same dialog again.
            dialog.dismiss();
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
