/*
 * Wraps the Unity Ads SDK for rewarded video and reports its events to ADSHelper as numeric codes
 * paired with a view tag. init stores the game id, and CreateRewardVideo initialises the SDK once
 * with it and registers a listener. Readiness checks and showing take a placement, where an empty
 * string selects the SDK's default placement.
 */
package com.ADS;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAds.FinishState;
import com.unity3d.ads.UnityAds.UnityAdsError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;

public class SUnityAds 
{
	private int mViewTag = 0;
	private String _rewardVideo = null;

	private Cocos2dxActivity mCocos2dxActivity;
	private ResizeLayout mFrameLayout;

	public SUnityAds(Cocos2dxActivity pInst, ResizeLayout pFrameLayout, int pViewTag)
	{
		mCocos2dxActivity = pInst;
		mFrameLayout = pFrameLayout;
		mViewTag = pViewTag;
	}

	public void init(String pRewardVideo)
	{
		_rewardVideo = pRewardVideo;
	}

	public void CreateRewardVideo()
	{
		// Returns early when the SDK is already initialised, so repeat calls add no second
		// listener, or when the id is empty; init must run first.
		if (UnityAds.isInitialized()|| _rewardVideo.isEmpty())
		{
			return;
		}

		UnityAdsListener pAdsListener = new UnityAdsListener();
		pAdsListener.viewTag = this.mViewTag;

		UnityAds.initialize(this.mCocos2dxActivity, _rewardVideo);
		UnityAds.addListener(pAdsListener);	
	}

	public void ShowRewardedVideo(String pPlacement)
	{
		// Nothing is shown unless the SDK is initialised and the chosen placement is ready.
		if(RewardVideoIsReady(pPlacement))
		{
			if(pPlacement.isEmpty())
			{
				UnityAds.show(mCocos2dxActivity);
			}
			else
			{
				UnityAds.show(mCocos2dxActivity, pPlacement);
			}
		}
	}

	public boolean RewardVideoIsReady(String pPlacement)
	{
		// Before initialisation it reports not ready without querying a placement.
		if(!UnityAds.isInitialized())
		{
			return false;
		}
		
		if(pPlacement.isEmpty())
		{
			return UnityAds.isReady();
		}

		return UnityAds.isReady(pPlacement);
	}

	/**
	 * Reports ready as code 7 and error as code 8, and reports code 6 only for a completed
	 * "rewardedVideo" placement; start is ignored.
	 */
	private class UnityAdsListener implements IUnityAdsListener
	{
		public int viewTag = -1;

		@Override
    	public void onUnityAdsReady(String placementId) 
    	{
			// Fires for whichever placement becomes ready, and the placement id is not passed on.
			ADSHelper.runNativeUnityAdsCallBack(viewTag, 7);
    	}
    
     	@Override
    	public void onUnityAdsStart(String placementId) 
    	{
    	}
    
    	@Override
    	public void onUnityAdsFinish(String placementId, FinishState result) 
    	{
    		// Only a fully watched "rewardedVideo" placement grants the reward
    		if(placementId.equals("rewardedVideo"))
        	{
	            if (result == FinishState.COMPLETED)
	            {
	                ADSHelper.runNativeUnityAdsCallBack(viewTag, 6);
	            }
       	 	}
		}
    
    	@Override
    	public void onUnityAdsError(UnityAdsError error, String message)
    	{
        	ADSHelper.runNativeUnityAdsCallBack(viewTag, 8);
		}
	}
}
