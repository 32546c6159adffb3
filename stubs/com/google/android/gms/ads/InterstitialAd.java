// Stand-in for Google Mobile Ads' interstitial. Loading follows AdRequest; show() of a loaded ad
// opens it and, as the viewer closes it, closes it again, after which it is no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * There is no check here that the ad unit id is set; the real loadAd throws
     * IllegalStateException without it.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = request.fills(mAdUnitId);
            if (mLoaded) {
                mAdListener.onAdLoaded();
            } else {
                mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(mAdListener::onAdOpened);
        handler.post(mAdListener::onAdClosed);
    }
}
