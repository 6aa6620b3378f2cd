package com.unity3d.services.ads.gmascar.handlers;

/**
 * Stand-in for the Unity Ads SDK's handler of rewarded GMA ads; only its type is used here.
 */
public class ScarRewardedAdHandler {
}
