// Stand-in for Google Mobile Ads' rewarded video: the one member that GoogleAds calls.
package com.google.android.gms.ads.reward;

import android.content.Context;

public interface RewardedVideoAd {

    void destroy(Context context);
}
