/*
 * Builds the game's activity and, after the engine's own onCreate has run, passes its frame layout
 * to a new ADSHelper, which the native side then calls into.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.ADS.ADSHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: once the engine has made its frame layout, it sets up the ads bridge so
 * that the native side can create ad objects.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ADSHelper(mFrameLayout);
    }
}
