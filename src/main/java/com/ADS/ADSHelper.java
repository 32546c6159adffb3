/*
 * Keeps a registry of Google and Unity ad objects keyed by integer tags, so native game code can
 * drive them through static methods using those tags. The constructor must run before any static
 * method, because it sets the activity, layout, both maps and the handler that every other method
 * uses. Commands are posted to the UI thread and return at once, while readiness queries block the
 * caller until a task posted to the handler finishes. Ad events flow the other way through
 * runNative*CallBack, which hand the tag and a state code to native code on the GL thread.
 */
package com.ADS;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;

public class ADSHelper {

    private static final String TAG = ADSHelper.class.getSimpleName();

    /**
     * Google ads by tag; entries are added by createGoogleAds and removed only on the UI thread by
     * removeGoogleAds.
     */
    private static ConcurrentHashMap<Integer, GoogleAds> mGoogleAdsArray;
    /**
     * Next tag to hand out; it only grows, so a tag is never reused after its ad is removed.
     */
    private static int mGoogleAdsTag = 0;

    private static ConcurrentHashMap<Integer, SUnityAds> mUnityAdsArray;
    private static int mUnityAdsTag = 0;

    private static Cocos2dxActivity mCocos2dxActivity;
    private static ResizeLayout mFrameLayout;
    private static Handler sHandler;


    /**
     * Assigns fresh empty maps each time it runs, so constructing again drops every registered ad
     * while the tag counters carry on from where they were.
     */
    public ADSHelper(ResizeLayout mFrameLayout) {

        this.mFrameLayout = mFrameLayout;

        mCocos2dxActivity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        mGoogleAdsArray = new ConcurrentHashMap<>();
        mUnityAdsArray = new ConcurrentHashMap<>();

        // Bound to the looper of the thread that runs this constructor; callInMainThread runs its
        // tasks there, not necessarily on the UI thread used by runOnUiThread.
        sHandler = new Handler(Looper.myLooper());
    }

    /**
     * Builds and initialises the ad on the caller's thread, then returns its tag: the first call
     * returns 0, the next 1, and so on.
     */
    public static int createGoogleAds(String bannerAdUnitId, String interstitialAdUnitId, String rewardAdUnitId){

        GoogleAds ads = new GoogleAds(mCocos2dxActivity, mFrameLayout, mGoogleAdsTag);
        ads.init(bannerAdUnitId, interstitialAdUnitId, rewardAdUnitId);

        mGoogleAdsArray.put(mGoogleAdsTag, ads);
        return mGoogleAdsTag++;
    }

    public static int createUnityAds(String rewardAdUnitId){

        SUnityAds ad = new SUnityAds(mCocos2dxActivity, mFrameLayout, mUnityAdsTag);
        ad.init(rewardAdUnitId);

        mUnityAdsArray.put(mUnityAdsTag, ad);
        return mUnityAdsTag++;

    }

    /**
     * Runs on the UI thread after this method returns; an unknown tag is ignored, and the ad is
     * destroyed before its entry leaves the map.
     */
    public static void removeGoogleAds(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if(ad != null){
                    ad.Destory();
                    mGoogleAdsArray.remove(index);
                }
            }
        });
    }

    /**
     * Only drops the entry from the map; no method is called on the ad before removal.
     */
    public static void removeUnityAds(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SUnityAds ad = mUnityAdsArray.get(index);
                if(ad != null){
                    mUnityAdsArray.remove(index);
                }
            }
        });
    }


    /**
     * Like every GoogleAds_ command here, the work is posted to the UI thread and a tag with no
     * registered ad is silently skipped, so the caller gets no sign of success or failure.
     */
    public static void GoogleAds_createBanner(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.CreateBanner();
            }
        });

    }

    public static void GoogleAds_createInterstitial(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.CreateInterstitial();
            }
        });
    }

    public static void GoogleAds_loadBanner(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.LoadBanner();
            }
        });
    }

    public static void GoogleAds_ShowBanner(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.ShowBanner();
            }
        });
    }

    public static void GoogleAds_HideBanner(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.HideBanner();
            }
        });
    }

    public static void GoogleAds_ReleaseBanner(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.ReleaseBanner();
            }
        });
    }

    public static void GoogleAds_PreLoaderInterstitial(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.PreLoaderInterstitial();
            }
        });
    }

    public static void GoogleAds_ShowInterstitial(final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.ShowInterstitial();
            }
        });
    }

    /**
     * Blocks until the handler thread has run the check; returns false when the tag is unknown,
     * when the check throws, or when the wait is interrupted.
     */
    public static boolean GoogleAds_InterstitialIsReady( final int index){
        Callable<Boolean> s = new Callable<Boolean>() {
            public Boolean call() throws Exception {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    return ad.InterstitialIsReady();
                else
                    return false;
            }
        };

        boolean result = false;
        try {
            result = callInMainThread(s);
        } catch (ExecutionException | InterruptedException e) {
            // on failure the interstitial is reported as not ready
        }

        return result;
    }

    /**
     * The x and y values are passed on unchanged; how they map to screen position is up to
     * GoogleAds.
     */
    public static void GoogleAds_SetBannerPostion( final int index, final int x, final int y){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.SetBannerPostion(x,y);
            }
        });
    }

    public static void GoogleAds_SetBannerOffsetPostion( final int index, final int x, final int y){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.SetBannerOffsetPostion(x,y);
            }
        });
    }

    /**
     * Width and height are passed on unchanged to the ad on the UI thread.
     */
    public static void GoogleAds_SetBannerContentSize( final int index, final int width, final int height){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            public void run() {
                GoogleAds ad = mGoogleAdsArray.get(index);
                if( ad != null)
                    ad.SetBannerContentSize(width, height);
            }
        });
    }




    public static void UnityAds_CreateRewardVideo( final int index){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            public void run() {
                SUnityAds ad = mUnityAdsArray.get(index);
                if( ad != null)
                    ad.CreateRewardVideo();
            }
        });
    }

    /**
     * The placement id is captured and handed to the ad when the UI-thread task runs.
     */
    public static void UnityAds_ShowRewardedVideo( final int index, final String placementId){
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            public void run() {
                SUnityAds ad = mUnityAdsArray.get(index);
                if( ad != null)
                    ad.ShowRewardedVideo(placementId);
            }
        });
    }

    /**
     * Same blocking pattern as GoogleAds_InterstitialIsReady: false for an unknown tag, a thrown
     * check or an interrupted wait.
     */
    public static boolean UnityAds_RewardVideoIsReady( final int index, final String placementId){
        Callable<Boolean> s = new Callable<Boolean>() {
            public Boolean call() throws Exception {
                SUnityAds ad = mUnityAdsArray.get(index);
                if( ad != null)
                    return ad.RewardVideoIsReady(placementId);
                else
                    return false;
            }
        };
        boolean result = false;
        try {
            result = callInMainThread(s);
        } catch (ExecutionException | InterruptedException e) {
            // on failure the reward video is reported as not ready
        }

        return result;
    }



    /**
     * Wraps the callable in a FutureTask, posts it to sHandler and waits on get, so an exception
     * thrown by the callable reaches the caller as an ExecutionException. It must not be called
     * from the handler's own thread, since get would then wait on a task queued behind the waiting
     * call.
     */
    public static <T> T callInMainThread(final Callable<T> callable) throws ExecutionException, InterruptedException {
        final FutureTask<T> future = new FutureTask<T>(callable);
        ADSHelper.sHandler.post(future);
        return future.get();
    }


    /**
     * Moves an ad event onto the Cocos2d-x GL thread before calling into native code, with the tag
     * and state code passed through unchanged.
     */
    public static void runNativeGoogleAdsCallBack(final int index, final int state){
        mCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeGoogleAdsCallBack(index, state);
            }
        });
    }

    public static void runNativeUnityAdsCallBack(final int index, final int state){
        mCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeUnityAdsCallBack(index, state);
            }
        });
    }


    /**
     * Implemented in the native library; both are reached only through the GL-thread posts above.
     */
    private static native void nativeGoogleAdsCallBack(int index, int state);
    private static native void nativeUnityAdsCallBack(int index, int state);

}
