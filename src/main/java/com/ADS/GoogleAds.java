/*
 * Places AdMob banner and interstitial ads on a Cocos2d-x activity's layout. It forwards their
 * load and display events to ADSHelper as numeric codes, each paired with the owner's view tag.
 * The constructor fixes the activity, layout and tag, and builds the request builder that every
 * load uses. init then supplies the ad unit ids, which CreateBanner and CreateInterstitial need
 * before they run. A banner is created, attached and loaded in one step, and can later be shown,
 * hidden, moved or released; an interstitial is created, then preloaded, then shown once loaded.
 */
package com.ADS;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;

public class GoogleAds 
{
	/**
	 * Copied into every listener created here and passed along with each callback code.
	 */
	private int mViewTag = 0;
	
	private AdView _pBannerView = null;
	private InterstitialAd _pAdmobInterstitial = null;
	private RewardedVideoAd _pAdmobRewardVideo = null;
	
	
	private String _banner = null;
	private String _interstitial = null;
	private String _rewardVideo = null;
	
	private Cocos2dxActivity mCocos2dxActivity;
	private ResizeLayout mFrameLayout;
	
	/**
	 * Stays at -1 until SetBannerContentSize runs; any value of zero or below makes CreateBanner
	 * use the standard banner size.
	 */
	private int _width = -1;
	private int _height = -1;
	private float _x = 0;
	private float _y = 0;
	
	/**
	 * Static, so each constructor call replaces it, and every banner and interstitial load in any
	 * instance builds its request from the latest one.
	 */
	private static AdRequest.Builder _AdReBuilder = null;
	
	public GoogleAds(Cocos2dxActivity pInst, ResizeLayout pFrameLayout, int pViewTag)
	{
		mCocos2dxActivity = pInst;
		mFrameLayout = pFrameLayout;
		mViewTag = pViewTag;
		
		// A fresh builder with three registered test devices, so requests from those devices get
		// test ads.
		_AdReBuilder = new AdRequest.Builder();
		_AdReBuilder.addTestDevice("0B742B3D68D00588F4E5361A2BE3B2B8");
		_AdReBuilder.addTestDevice("AA11C1505F222EA3E5440EC4FF639A83");
		_AdReBuilder.addTestDevice("6472014070C4029EBA3F1CCCBC234565");
	}
	
	public void init(String pBanner, String pInterstitial, String pRewardVideo)
	{
		_banner = pBanner;
		_interstitial = pInterstitial;
		_rewardVideo = pRewardVideo;
	}
	
	/**
	 * Detaches and destroys the banner, destroys the rewarded video object if one exists, and
	 * nulls every ad field so a later Create call starts over.
	 */
	public void Destory()
	{
		ReleaseBanner();
		
		if(_pAdmobRewardVideo != null)
		{
			_pAdmobRewardVideo.destroy(mCocos2dxActivity);
		}
		
		_pBannerView = null;
		_pAdmobInterstitial = null;
		_pAdmobRewardVideo = null;
	}
	
	public void CreateBanner()
	{
		// An empty id skips creation; init must have run first so the id is not null.
		if(_banner.isEmpty())
		{
			return;
		}
		
		// A banner from an earlier call is released, so only one stays attached.
		ReleaseBanner();
		
		// A width of zero or below falls back to the standard size, e.g. 1 px on a 3.0 density
		// screen gives (int)(0.33 + 0.5) = 0 dp.
		if(_width <= 0)
		{
			defualtBanner();
		}
		else
		{
			customBanner();
		}
	}
	
	public void CreateInterstitial()
	{
		// An empty id skips creation; init must have run first so the id is not null.
		if(_interstitial.isEmpty())
		{
			return;
		}
		
		// Each call replaces any earlier interstitial object, and the new one holds no ad until
		// PreLoaderInterstitial runs.
		_pAdmobInterstitial = new InterstitialAd(this.mCocos2dxActivity);
		_pAdmobInterstitial.setAdUnitId(_interstitial);
		
		InterstitialAdsListener pAdsListener = new InterstitialAdsListener();
		pAdsListener.viewTag = this.mViewTag;
		_pAdmobInterstitial.setAdListener(pAdsListener);
	}
	
	public void CreateRewardVideo()
	{
		
	}
	
	public void LoadBanner()
	{
		// Needs an existing banner; both banner builders call it right after attaching the view.
		_pBannerView.loadAd(_AdReBuilder.build());
	}
	
	public void ShowBanner()
	{
		// A null parent means the banner is detached, so re-adding it cannot attach it twice.
		if (_pBannerView != null && _pBannerView.getParent() == null)
        {
            this.mFrameLayout.addView(_pBannerView);
        }
	}
	
	public void HideBanner()
	{
		// Removes the banner only while it is attached, so repeated hides do nothing.
		if (_pBannerView != null && _pBannerView.getParent() != null)
        {
            mFrameLayout.removeView(_pBannerView);
        }
	}
	
	public void ReleaseBanner()
	{
		if(_pBannerView != null)
		{
			// Detaches before destroying so the layout no longer holds the destroyed view.
			HideBanner();
			_pBannerView.destroy();
			_pBannerView = null;
		}
	}
	
	public void PreLoaderInterstitial()
	{
		// Needs CreateInterstitial first; the listener then reports whether the load succeeded or
		// failed.
		_pAdmobInterstitial.loadAd(_AdReBuilder.build());
	}
	
	public void PreLoaderRewardedVideo()
	{
		
	}
	
	public void ShowInterstitial()
	{
		// Shows only once isLoaded is true, so a call made before loading finishes is ignored.
		if (_pAdmobInterstitial != null && _pAdmobInterstitial.isLoaded())
		{
			_pAdmobInterstitial.show();
		}
	}
	
	public void ShowRewardedVideo(String pPlacement)
	{
		
	}

	public boolean InterstitialIsReady()
	{
		if (_pAdmobInterstitial != null)
		{
			return _pAdmobInterstitial.isLoaded();
		}
		
		return false;
	}
	
	public boolean RewardVideoIsReady(String pPlacement)
	{
		return false;
	}
	
	
	public void SetBannerPostion(int pX, int pY)
	{
		// Replaces the bottom-centre placement set at creation with pixel margins from the
		// top-left corner; needs an existing banner.
		FrameLayout.LayoutParams pLayout = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		pLayout.leftMargin = pX;
		pLayout.topMargin = pY;
		pLayout.gravity = Gravity.LEFT | Gravity.TOP;
		
		_pBannerView.setLayoutParams(pLayout);
	}
	
	public void SetBannerOffsetPostion(int pX, int pY)
	{
		// Only pY is used, as a bottom margin with the banner centred horizontally; pX has no
		// effect.
		FrameLayout.LayoutParams pLayout = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		pLayout.bottomMargin = pY;
		pLayout.gravity = Gravity.BOTTOM | Gravity.CENTER;
		
		_pBannerView.setLayoutParams(pLayout);
	}
	
	// Stores the size converted from pixels to dp for a custom banner
	public void SetBannerContentSize(int pW, int pH)
	{
		_width = px2dip(pW);
		_height = px2dip(pH);
	}
	
	
	/**
	 * Uses the standard size from GetAdSize(0) and bottom-centre placement from GetPos(2), then
	 * attaches and loads the banner at once.
	 */
	private void defualtBanner()
	{
		_pBannerView = new AdView(mCocos2dxActivity);
		AdSize pSize = GetAdSize(0);
	    _pBannerView.setAdSize(pSize);
	    _pBannerView.setAdUnitId(_banner);
		
		BannerAdsListener pAdsListener = new BannerAdsListener();
		pAdsListener.viewTag = mViewTag;
		_pBannerView.setAdListener(pAdsListener);
		
		FrameLayout.LayoutParams pLayout = GetPos(2);
		_pBannerView.setLayoutParams(pLayout);
		
		this.mFrameLayout.addView(_pBannerView);
		
		LoadBanner();
	}
	
	private void customBanner()
	{
		_pBannerView = new AdView(mCocos2dxActivity);
		// Takes its size in dp from SetBannerContentSize; placement, listener and loading are the
		// same as for the default banner.
		AdSize pSize = new AdSize(_width, _height);
	    _pBannerView.setAdSize(pSize);
	    _pBannerView.setAdUnitId(_banner);
		
		BannerAdsListener pAdsListener = new BannerAdsListener();
		pAdsListener.viewTag = mViewTag;
		_pBannerView.setAdListener(pAdsListener);
		
		FrameLayout.LayoutParams pLayout = GetPos(2);
		_pBannerView.setLayoutParams(pLayout);
		
		this.mFrameLayout.addView(_pBannerView);
		
		LoadBanner();
	}
	
	/**
	 * Divides by screen density and rounds half up, e.g. 320 px at density 2.0 gives (int)(160 +
	 * 0.5) = 160 dp.
	 */
	private int px2dip(float pValue)
	{
		final float scale = this.mCocos2dxActivity.getResources().getDisplayMetrics().density;
		return (int) (pValue / scale + 0.5f);
	}
	
	/**
	 * Maps an index to an AdMob size; any index outside 0 to 8 keeps BANNER.
	 */
	private AdSize GetAdSize(int pSize)
	{
		AdSize pResult = AdSize.BANNER;
		switch (pSize)
	    {
	        case 0:
	        	pResult = AdSize.BANNER;
	            break;
	        case 1:
	        	pResult = AdSize.FLUID;
	            break;
	        case 2:
	        	pResult = AdSize.FULL_BANNER;
	            break;
	        case 3:
	        	pResult = AdSize.LARGE_BANNER;
	            break;
	        case 4:
	        	pResult = AdSize.LEADERBOARD;
	            break;
	        case 5:
	        	pResult = AdSize.MEDIUM_RECTANGLE;
	            break;
	        case 6:
	        	pResult = AdSize.SEARCH;
	            break;
	        case 7:
	        	pResult = AdSize.SMART_BANNER;
	            break;
	        case 8:
	        	pResult = AdSize.WIDE_SKYSCRAPER;
	            break;

	        default:
	            break;
	    }
		
		return pResult;
	}
	
	/**
	 * Index 0 centres the view, 1 puts it top-centre, and 2 or any other value puts it
	 * bottom-centre, always with wrap-content size.
	 */
	private FrameLayout.LayoutParams GetPos(int pPos)
	{
		FrameLayout.LayoutParams pLayout = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    switch (pPos)
	    {
	        case 0:
	        	pLayout.gravity = Gravity.CENTER;
	            break;
	        case 1:
	        	pLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	            break;
	        case 2:
	        	pLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
	            break;
	        default:
	        	pLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
	            break;
	    }

		return pLayout;
	}
	
	/**
	 * Passes banner load success as code 4 and failure as code 5, each with its view tag; the
	 * other events are only logged.
	 */
	private static class BannerAdsListener extends AdListener
	{
		public int viewTag = -1;
		
		@Override
		public void onAdLoaded() 
		{
			Log.d("GoogleAds","BannerAdsListener onAdLoaded" + viewTag);
			ADSHelper.runNativeGoogleAdsCallBack(viewTag, 4);
		}
	
		@Override
		public void onAdFailedToLoad(int errorCode) 
		{
			Log.d("GoogleAds","BannerAdsListener onAdFailedToLoad" + viewTag);
			ADSHelper.runNativeGoogleAdsCallBack(viewTag, 5);
		}
		
		@Override
		public void onAdOpened()
		{
			Log.d("GoogleAds","BannerAdsListener onAdOpened");
		}
		
        @Override
		public void onAdLeftApplication() 
		{
			Log.d("GoogleAds","BannerAdsListener onAdLeftApplication");
		}
		
		@Override
		public void onAdClosed() 
		{
			Log.d("GoogleAds","BannerAdsListener onAdClosed");
		}
	}

	/**
	 * Passes interstitial loaded as 0, failed as 3, opened as 1 and closed as 2, each with its
	 * view tag; leaving the app is only logged.
	 */
	private static class InterstitialAdsListener extends AdListener
	{
		public int viewTag = -1;
		
		@Override
		public void onAdLoaded() 
		{
			Log.d("GoogleAds","InterstitialAdsListener onAdLoaded");
			ADSHelper.runNativeGoogleAdsCallBack(viewTag, 0);
		}
		
		@Override
		public void onAdFailedToLoad(int errorCode) 
		{
			Log.d("GoogleAds","InterstitialAdsListener onAdFailedToLoad");
			ADSHelper.runNativeGoogleAdsCallBack(viewTag, 3);
		}
		
		@Override
		public void onAdOpened()
		{
			Log.d("GoogleAds","InterstitialAdsListener onAdOpened");
			ADSHelper.runNativeGoogleAdsCallBack(viewTag, 1);
		}
		
        @Override
		public void onAdLeftApplication() 
		{
			Log.d("GoogleAds","InterstitialAdsListener onAdLeftApplication");
		}
		
		@Override
		public void onAdClosed() 
		{
			Log.d("GoogleAds","InterstitialAdsListener onAdClosed");
			ADSHelper.runNativeGoogleAdsCallBack(viewTag, 2);
		}
	}
}
