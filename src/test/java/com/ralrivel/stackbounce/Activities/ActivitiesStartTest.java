package com.ralrivel.stackbounce.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.ralrivel.stackbounce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {
    @Test
    public void mainActivityStartsOnTheSplashWithEveryViewBound() {
        System.setProperty("stackbounce.api.url", "http://127.0.0.1:9/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.layoutSplash.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutMain.getVisibility());
        assertEquals(View.GONE, activity.binding.fragGame.getRoot().getVisibility());
        assertTrue(activity.binding.fragWithdraw.rvVouchers.getLayoutManager() != null);
    }

    @Test
    public void adsActivityStartsWithItsVideoViewBound() {
        System.setProperty("stackbounce.api.url", "http://127.0.0.1:9/");
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.videoView) instanceof VideoView);
        assertEquals(View.GONE, activity.findViewById(R.id.btnCloseAd).getVisibility());
    }
}
