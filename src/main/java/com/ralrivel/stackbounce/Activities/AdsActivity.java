package com.ralrivel.stackbounce.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralrivel.stackbounce.Database.DatabaseOperations;
import com.ralrivel.stackbounce.Database.DatabaseResponseListeners;
import com.ralrivel.stackbounce.R;
import com.ralrivel.stackbounce.Utils.CustomUtils;
import com.ralrivel.stackbounce.databinding.ActivityAdsBinding;

import java.util.Objects;

public class AdsActivity extends AppCompatActivity {

	private ActivityAdsBinding adsBinding; // The generated binding class for the current layout
	private String videoUrl, targetUrl; // The URL of the video to play, and the URL to open when the user clicks on the video
	private boolean soundOn = true; // A flag to track whether the video sound is on or off

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide the navigation bar and make the status bar black
		CustomUtils.SystemUIUtils.hideNavBar(this);
		CustomUtils.SystemUIUtils.changeStatusBarColor(this, Color.BLACK);
		// Inflate the layout and set it as the content view
		adsBinding = ActivityAdsBinding.inflate(getLayoutInflater());
		setContentView(adsBinding.getRoot());
		// Add a callback to handle the back button press
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// If the close button is visible, click it to close the activity
				if (adsBinding.btnCloseAd.getVisibility() == View.VISIBLE) adsBinding.btnCloseAd.callOnClick();
			}
		});

		// Query the database to get a random video ad
		DatabaseOperations.executeQuery("SELECT * FROM VideoAds ORDER BY RAND() LIMIT 1", new DatabaseResponseListeners.DataResponseListener() {
			@Override
			public void onSuccess(DatabaseResponseListeners.DataResponse response) {
				// If the query was successful and returned data, set up the video ad
				if (response.isSuccessful() && response.getData() != null) {
					videoUrl = response.getData().get("VideoUrl");
					targetUrl = response.getData().get("TargetUrl");
					setUpAdView();
				} else onFailure(response.getMessage());
			}

			@Override
			public void onFailure(String message) {
				// If the query failed, finish the activity and return a failed reward
				Intent intent = new Intent();
				intent.putExtra("rewarded", false);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// If the video is playing, pause it
		if (adsBinding.videoView.isPlaying()) {
			adsBinding.videoView.pause(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (videoUrl != null) {
			// If a video is loaded, resume playing it
			adsBinding.videoView.start();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Hide the navigation bar and make the status bar black every time the window gains focus
		if (hasFocus) {
			CustomUtils.SystemUIUtils.hideNavBar(this);
			CustomUtils.SystemUIUtils.changeStatusBarColor(this, Color.BLACK);
		}}

	// Method to set up the video view
	private void setUpAdView() {
		playAd(); // Play the video ad

		// If the video view is clicked, open the target URL
		adsBinding.videoView.setOnClickListener(new AdsActivityClickListener(this, 0));
		// If the close button is clicked, claim the reward
		adsBinding.btnCloseAd.setOnClickListener(new AdsActivityClickListener(this, 1));
		// If the sound button is clicked, toggle the volume
		adsBinding.btnVolume.setOnClickListener(new AdsActivityClickListener(this, 2));

	}

	// Method to play the video ad
	private void playAd() {
		if (videoUrl == null) return; // If the video URL is null, return
		adsBinding.videoView.setMedia(Uri.parse(videoUrl)); // Set the video URL to the video view
		adsBinding.videoView.setVideoControls(null); // Disable video controls
		adsBinding.videoView.setOnPreparedListener(() -> {
			// When the video is prepared, start playing it
			adsBinding.videoView.start();
			// Update the ad metrics to record an impression
			updateAdMetrics("Impressions");
			CustomUtils.UIUtils.toggleViews(AdsActivity.this, adsBinding.videoView, adsBinding.progressBar);
			adsBinding.btnVolume.setVisibility(View.VISIBLE);
			// Post a delayed runnable to show the close button after 20 seconds
			new Handler().postDelayed(new ActivityDelayedRunnable(AdsActivity.this, 0), 20000);
		});
	}

	// Method to update the ad metrics
	private void updateAdMetrics(String metricToUpdate) {
		// Execute a query to update the specified metric (impressions or clicks) for the current video;
		// single quotes in the URL are doubled so they stay inside the SQL literal
		DatabaseOperations.executeQuery(String.join("", "UPDATE VideoAds SET ",
				metricToUpdate, " = ", metricToUpdate, " + 1 WHERE VideoUrl = '",
				videoUrl == null ? null : videoUrl.replace("'", "''"), "'"), new DatabaseResponseListeners.DataResponseListener() {
			@Override
			public void onSuccess(DatabaseResponseListeners.DataResponse response) {
				// If the click metric was updated successfully, click the close button
				if (Objects.equals(metricToUpdate, "Clicks") && adsBinding.btnCloseAd.getVisibility() == View.VISIBLE)
					adsBinding.btnCloseAd.callOnClick();
			}

			@Override
			public void onFailure(String message) {
			}
		});
	}

	// Method to open the target URL
	private void openTargetUrl(View view) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
		updateAdMetrics("Clicks"); // Update the ad metrics to record a click
	}

	// Method to claim the reward and finish the activity
	private void claimReward(View view) {
		Intent intent = new Intent();
		intent.putExtra("rewarded", true);
		setResult(RESULT_OK, intent);

		adsBinding.videoView.setVideoControls(null);
		adsBinding.videoView.stopPlayback(true);
		adsBinding.videoView.getVideoPlayer().release();
		finish();
	}

	static void openAdTargetUrl(AdsActivity activity, View view) {
		activity.openTargetUrl(view);
	}

	static void claimRewardAndFinish(AdsActivity activity, View view) {
		activity.claimReward(view);
	}

	static void toggleSound(AdsActivity activity, View view) {
		activity.toggleVolume(view);
	}

	// Shows the close button, 20 s after the video is ready
	static void revealCloseButton(AdsActivity activity) {
		activity.adsBinding.btnCloseAd.setVisibility(View.VISIBLE);
	}

	// Method to toggle the video sound
	private void toggleVolume(View view) {
		if (soundOn) {
			// If the sound is on, turn it off and update the button image
			adsBinding.videoView.setVolume(0);
			soundOn = false;
			adsBinding.btnVolume.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_volume_mute));
		} else {
			// If the sound is off, turn it on and update the button image
			adsBinding.videoView.setVolume(100);
			soundOn = true;
			adsBinding.btnVolume.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_volume));
		}
	}

}
