package com.unity3d.scar.adapter.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.AdRequest2;

/**
 * Loads interstitial and rewarded ads for a given {@link AdRequest2}.
 */
public interface AdLoader {
  /**
   * Takes the interstitial handler; loadRewardedAd below is the rewarded counterpart with the same
   * context and request.
   */
  void loadInterstitialAd(@NonNull Context context, @NonNull AdRequest2 request,
                          @NonNull ScarInterstitialAdHandler scarAdHandler);

  void loadRewardedAd(@NonNull Context context, @NonNull AdRequest2 request,
                      @NonNull ScarRewardedAdHandler scarAdHandler);
}
