/*
 * Runs one whole session through the bridge as the game's native code would. It creates a Google
 * and a Unity handle, loads and shows a banner, preloads and shows an interstitial, then readies
 * and shows a rewarded video. Every call goes through onNativeThread, so it comes from a separate
 * thread while the main looper keeps running. Nothing is asserted: the printed answers and the
 * callback list at the end are the output.
 */
package com.ADS;

import static com.ADS.ShadowADSHelper.onNativeThread;
import static com.ADS.ShadowADSHelper.received;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The example: plays the game's native side against the started app, calling the bridge from a
 * thread of its own, and prints each answer and each state code that comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowADSHelper.class, instrumentedPackages = "com.ADS")
public class NativeSideExample {

    @Test
    public void playTheNativeSide() throws Exception {
        // The activity must exist first, because its onCreate makes the bridge and sets the
        // context that received() later uses.
        Robolectric.buildActivity(AppActivity.class).setup().get();

        int google = onNativeThread(() -> ADSHelper.createGoogleAds(
                "ca-app-pub-3940256099942544/6300978111", "ca-app-pub-3940256099942544/1033173712", ""));
        int unity = onNativeThread(() -> ADSHelper.createUnityAds("1234567"));
        System.out.println("createGoogleAds -> " + google + ", createUnityAds -> " + unity);

        onNativeThread(() -> ADSHelper.GoogleAds_createBanner(google));
        onNativeThread(() -> ADSHelper.GoogleAds_ShowBanner(google));
        onNativeThread(() -> ADSHelper.GoogleAds_createInterstitial(google));
        onNativeThread(() -> ADSHelper.GoogleAds_PreLoaderInterstitial(google));
        System.out.println("GoogleAds_InterstitialIsReady -> "
                + onNativeThread(() -> ADSHelper.GoogleAds_InterstitialIsReady(google)));
        onNativeThread(() -> ADSHelper.GoogleAds_ShowInterstitial(google));

        onNativeThread(() -> ADSHelper.UnityAds_CreateRewardVideo(unity));
        System.out.println("UnityAds_RewardVideoIsReady(rewardedVideo) -> "
                + onNativeThread(() -> ADSHelper.UnityAds_RewardVideoIsReady(unity, "rewardedVideo")));
        onNativeThread(() -> ADSHelper.UnityAds_ShowRewardedVideo(unity, "rewardedVideo"));

        // received() waits until the main looper and the GL queue are drained, so the list
        // includes the callbacks from the last show.
        for (String callback : received()) {
            System.out.println("native side received: " + callback);
        }
    }
}
