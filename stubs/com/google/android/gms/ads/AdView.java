// Stand-in for Google Mobile Ads' banner view. Once loaded it shows a plain solid placeholder of
// its AdSize, dp turned to pixels by the screen density; destroy() ends its callbacks.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Extends View, whereas the real AdView is a ViewGroup that holds the served ad as a child.
 */
public class AdView extends View {

    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;
    private boolean mDestroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * There is no check here that the size and ad unit id are set; the real loadAd throws
     * IllegalStateException without them.
     */
    public void loadAd(AdRequest request) {
        // The outcome comes later on the main looper, as from the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDestroyed) {
                return;
            }
            if (request.fills(mAdUnitId)) {
                mLoaded = true;
                setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
                requestLayout();
                mAdListener.onAdLoaded();
            } else {
                mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size(mAdSize.width, widthMeasureSpec), size(mAdSize.height, heightMeasureSpec));
    }

    private int size(int dp, int measureSpec) {
        if (!mLoaded) {
            return 0;
        }
        if (dp < 0) {
            return MeasureSpec.getSize(measureSpec);
        }
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
