// Stand-in for the Unity Ads SDK; no ad server is reached. Initialisation is process-wide: a game
// id of digits makes the placements "video" (the default) and "rewardedVideo" ready, any other id
// gives an error. A ready placement plays to the end when shown. Listeners are called later on the
// main looper, as the real SDK does.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {

    /**
     * Only COMPLETED here; the real FinishState also has ERROR and SKIPPED, so a stub show never
     * ends skipped or in error.
     */
    public enum FinishState { COMPLETED }

    /**
     * Two of the real SDK's many error values.
     */
    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static final String DEFAULT_PLACEMENT = "video";
    private static final String[] PLACEMENTS = { DEFAULT_PLACEMENT, "rewardedVideo" };

    private static boolean sInitialized;
    private static final Set<String> sReady = new HashSet<>();
    private static final List<IUnityAdsListener> sListeners = new ArrayList<>();

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void initialize(Activity activity, String gameId) {
        sInitialized = true;
        post(() -> {
            if (!gameId.matches("\\d+")) {
                for (IUnityAdsListener listener : sListeners) {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "invalid game id " + gameId);
                }
                return;
            }
            for (String placement : PLACEMENTS) {
                sReady.add(placement);
                for (IUnityAdsListener listener : sListeners) {
                    listener.onUnityAdsReady(placement);
                }
            }
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        sListeners.add(listener);
    }

    public static boolean isReady() {
        return isReady(DEFAULT_PLACEMENT);
    }

    public static boolean isReady(String placementId) {
        return sReady.contains(placementId);
    }

    public static void show(Activity activity) {
        show(activity, DEFAULT_PLACEMENT);
    }

    public static void show(Activity activity, String placementId) {
        post(() -> {
            for (IUnityAdsListener listener : sListeners) {
                if (isReady(placementId)) {
                    listener.onUnityAdsStart(placementId);
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                } else {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready " + placementId);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
