package com.unity3d.scar.adapter.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.AdRequest2;

/**
 * Loads interstitial and rewarded ads for a given {@link AdRequest2}.
 */
public interface d_2 {
  /**
   * Takes the interstitial handler; a below is the rewarded counterpart with the same context and
   * request.
   */
  void b(@NonNull Context context, @NonNull AdRequest2 request,
         @NonNull ScarInterstitialAdHandler scarAdHandler);

  void a(@NonNull Context context, @NonNull AdRequest2 request,
         @NonNull ScarRewardedAdHandler scarAdHandler);
}
