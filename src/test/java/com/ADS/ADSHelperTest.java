package com.ADS;

import static com.ADS.ShadowADSHelper.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowADSHelper.class, instrumentedPackages = "com.ADS")
public class ADSHelperTest {

    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";

    private static String code(String kind, int index, int state) {
        return kind + " " + index + " " + state + " on GLThread";
    }

    @Test
    public void startSetsUpTheBridge() throws Exception {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        FrameLayout content = activity.findViewById(android.R.id.content);

        int google = ADSHelper.createGoogleAds(BANNER_ID, "", "");
        ADSHelper.GoogleAds_createBanner(google);

        FrameLayout frame = (FrameLayout) content.getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof AdView);
        assertEquals(List.of(code("google", google, 4)), received());
    }
}
