/*
 * Wraps the Unity Ads SDK to load a placement, show it as soon as it loads and report the outcome
 * to an AdListener. The SDK is initialized when an instance is built, and again if a rewarded load
 * finds it not ready. Shown ads attach to the stored activity. The interstitial path reports a
 * reward on any show completion, while the rewarded path reports one only for a fully watched ad.
 */
package com.ralrivel.stackbounce.Utils;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdsManager {
    private static final String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";
    private static final String INTERSTITIAL = "Interstitial_Android";
    private static final String REWARDED_INTERSTITIAL = "Rewarded_Android";
    public final Activity activity;
    public AdsManager(Activity activity){
        this.activity = activity;
        // Initialization uses the application context, and the false argument runs the SDK outside
        // test mode.
        init(activity.getApplicationContext());
    }
    private void init(Context context) {
        UnityAds.initialize(context, UNITY_GAME_ID,false);
    }
    /**
     * Load failure and show failure report the same fixed message, and show start and clicks are
     * ignored. Unlike the rewarded path, this does not check initialization first.
     */
    public void loadInterstitialAd(AdListener listener) {
        UnityAds.load(INTERSTITIAL, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        listener.onFailure("Failed to load the ad");
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) { }

                    @Override
                    public void onUnityAdsShowClick(String placementId) { }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Any completion state, skipped included, reaches onRewarded here.
                        listener.onRewarded();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                listener.onFailure("Failed to load the ad");
            }
        });
    }
    public void loadRewardedInterstitialAd(AdListener listener) {
        if(UnityAds.isInitialized()){
            UnityAds.load(REWARDED_INTERSTITIAL, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            listener.onFailure("Failed to load the ad");
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) { }

                        @Override
                        public void onUnityAdsShowClick(String placementId) { }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            // only an ad watched to its end earns the reward
                            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) listener.onRewarded();
                            else listener.onFailure("Ad skipped");
                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    listener.onFailure("Failed to load the ad");
                }
            });
        } else {
            // When the SDK is not ready, initialization is started again and the caller fails at
            // once, so a later call can succeed.
            init(activity.getApplicationContext());
            listener.onFailure("Failed to load the ad");
        }

    }

    /**
     * Messages passed to onFailure are fixed texts, not the SDK's error details.
     */
    public interface AdListener{
        void onRewarded();
        void onFailure(String message);
    }
}
