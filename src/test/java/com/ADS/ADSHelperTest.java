/*
 * Drives ADSHelper's static entry points the way the game's native code would, against an
 * AppActivity that Robolectric builds fresh for each test. The tests check what lands in the
 * engine's frame layout and which callbacks come back. ShadowADSHelper records each callback with
 * its handle, state and thread. The ad SDKs here are the stubs, so outcomes follow their rules: an
 * id of the form ca-app-pub-<digits>/<digits> loads, and an all-digit Unity game id readies its
 * placements. Recorded callbacks build up from the reset in startApp, so later assertions list
 * earlier entries again.
 */
package com.ADS;

import static com.ADS.ShadowADSHelper.onNativeThread;
import static com.ADS.ShadowADSHelper.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Calls the bridge as the game's native side does once AppActivity has started. Unity Ads
 * initialises once per process, so each Unity test that initialises it gets a sandbox of its own
 * through a package list of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowADSHelper.class, instrumentedPackages = "com.ADS")
public class ADSHelperTest {

    /**
     * Both ad unit ids have the form that the stub AdRequest fills, and the game id is all digits,
     * which the stub UnityAds accepts.
     */
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String GAME_ID = "1234567";

    /**
     * The engine's ResizeLayout, the first child of the activity's content view; the banner tests
     * expect the AdView as its first child.
     */
    private FrameLayout frame;

    @Before
    public void startApp() {
        // The recorded callbacks are static and outlive a test, so they are cleared before the new
        // activity starts.
        ShadowADSHelper.reset();
        // setup() runs onCreate, so the bridge already exists on this activity's frame when a test
        // body starts.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        frame = (FrameLayout) content.getChildAt(0);
    }

    /**
     * Matches record()'s format with the thread fixed to GLThread, so every comparison also checks
     * that the callback reached the native side on the GL thread; for example code("google", 3, 4)
     * gives "google 3 4 on GLThread".
     */
    private static String code(String kind, int index, int state) {
        return kind + " " + index + " " + state + " on GLThread";
    }

    private FrameLayout.LayoutParams bannerParams() {
        return (FrameLayout.LayoutParams) frame.getChildAt(0).getLayoutParams();
    }

    @Test
    public void startSetsUpTheBridge() throws Exception {
        // Here both calls come from a thread of their own, as in the game; most other tests call
        // the bridge straight from the test thread.
        int google = onNativeThread(() -> ADSHelper.createGoogleAds(BANNER_ID, "", ""));
        onNativeThread(() -> ADSHelper.GoogleAds_createBanner(google));

        assertTrue(frame.getChildAt(0) instanceof AdView);
        assertEquals(List.of(code("google", google, 4)), received());
    }

    @Test
    public void handlesComeFromSeparateCountersAndRemovedOnesDoNothing() throws Exception {
        // Each kind counts its own handles: a second Google create gives google + 1, whatever
        // Unity handles were issued in between.
        int google = ADSHelper.createGoogleAds(BANNER_ID, "", "");
        int unity = ADSHelper.createUnityAds("");
        assertEquals(google + 1, ADSHelper.createGoogleAds("", "", ""));
        assertEquals(unity + 1, ADSHelper.createUnityAds(""));

        ADSHelper.GoogleAds_createBanner(google);
        // Once removed, the handle is expected to do nothing: no banner view and no callback.
        ADSHelper.removeGoogleAds(google);
        ADSHelper.GoogleAds_createBanner(google);
        assertEquals(List.of(), received());
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void bannerLoadsAtBottomCentre() throws Exception {
        int google = ADSHelper.createGoogleAds(BANNER_ID, "", "");
        ADSHelper.GoogleAds_createBanner(google);

        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, bannerParams().gravity);
        assertEquals(List.of(code("google", google, 4)), received());
    }

    @Test
    public void interstitialLoadsOpensAndCloses() throws Exception {
        int google = ADSHelper.createGoogleAds("", INTERSTITIAL_ID, "");
        ADSHelper.GoogleAds_createInterstitial(google);
        // Creation alone does not make it ready; only after the preload below does the test expect
        // state 0 and a ready interstitial.
        assertFalse(onNativeThread(() -> ADSHelper.GoogleAds_InterstitialIsReady(google)));

        ADSHelper.GoogleAds_PreLoaderInterstitial(google);
        assertEquals(List.of(code("google", google, 0)), received());
        assertTrue(onNativeThread(() -> ADSHelper.GoogleAds_InterstitialIsReady(google)));

        ADSHelper.GoogleAds_ShowInterstitial(google);
        // The earlier state 0 appears again because received() returns everything since the reset;
        // the show adds 1 and then 2, in the order the stub posts opened and closed.
        assertEquals(List.of(code("google", google, 0), code("google", google, 1), code("google", google, 2)),
                received());
        assertFalse(onNativeThread(() -> ADSHelper.GoogleAds_InterstitialIsReady(google)));
    }

    @Test
    public void rewardedVideoIsWatchedToTheEnd() throws Exception {
        int unity = ADSHelper.createUnityAds(GAME_ID);
        ADSHelper.UnityAds_CreateRewardVideo(unity);
        // Two entries with state 7, because the stub readies two placements, video and
        // rewardedVideo, and reports each one.
        assertEquals(List.of(code("unity", unity, 7), code("unity", unity, 7)), received());
        assertTrue(onNativeThread(() -> ADSHelper.UnityAds_RewardVideoIsReady(unity, "rewardedVideo")));

        ADSHelper.UnityAds_ShowRewardedVideo(unity, "rewardedVideo");
        // Index 2 is the first entry after the two ready callbacks.
        assertEquals(code("unity", unity, 6), received().get(2));
    }

    @Test
    public void emptyGoogleIdsCreateNothing() throws Exception {
        int google = ADSHelper.createGoogleAds("", "", "");
        ADSHelper.GoogleAds_createBanner(google);
        ADSHelper.GoogleAds_createInterstitial(google);

        // Empty ids are expected to make no ad objects at all, so there is no view, nothing ready
        // and no failure callback.
        assertEquals(0, frame.getChildCount());
        assertFalse(onNativeThread(() -> ADSHelper.GoogleAds_InterstitialIsReady(google)));
        assertEquals(List.of(), received());
    }

    @Test
    public void invalidAdUnitIdsFailAndNothingShows() throws Exception {
        int google = ADSHelper.createGoogleAds("banner", "interstitial", "");
        ADSHelper.GoogleAds_createBanner(google);
        ADSHelper.GoogleAds_createInterstitial(google);
        ADSHelper.GoogleAds_PreLoaderInterstitial(google);
        ADSHelper.GoogleAds_ShowInterstitial(google);

        // Neither id matches the stub's pattern, so both loads fail, in call order with the banner
        // first; showing an interstitial that never loaded adds nothing.
        assertEquals(List.of(code("google", google, 5), code("google", google, 3)), received());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void contentSizeGivesACustomBannerInDp() throws Exception {
        int google = ADSHelper.createGoogleAds(BANNER_ID, "", "");
        ADSHelper.GoogleAds_SetBannerContentSize(google, 321, 101);
        ADSHelper.GoogleAds_createBanner(google);
        // Called for its side effect: it runs the main looper, where the stub AdView's load marks
        // it loaded; an unloaded view would measure 0 x 0.
        received();

        // 321 x 101 px at density 2 round to 161 x 51 dp, which the placeholder shows as 322 x 102 px.
        View banner = frame.getChildAt(0);
        banner.measure(0, 0);
        assertEquals(322, banner.getMeasuredWidth());
        assertEquals(102, banner.getMeasuredHeight());
    }

    @Test
    public void bannerShowsHidesAndMoves() throws Exception {
        int google = ADSHelper.createGoogleAds(BANNER_ID, "", "");
        ADSHelper.GoogleAds_createBanner(google);
        // Hiding twice in a row is expected to be harmless, and hiding takes the banner out of the
        // frame rather than only making it invisible.
        ADSHelper.GoogleAds_HideBanner(google);
        ADSHelper.GoogleAds_HideBanner(google);
        assertEquals(0, frame.getChildCount());
        ADSHelper.GoogleAds_ShowBanner(google);
        assertEquals(1, frame.getChildCount());

        // A position anchors the banner by its top-left corner: gravity LEFT | TOP, with x and y
        // as the left and top margins.
        ADSHelper.GoogleAds_SetBannerPostion(google, 10, 20);
        assertEquals(Gravity.LEFT | Gravity.TOP, bannerParams().gravity);
        assertEquals(10, bannerParams().leftMargin);
        assertEquals(20, bannerParams().topMargin);

        ADSHelper.GoogleAds_SetBannerOffsetPostion(google, 10, 30);
        // An offset returns the banner to bottom-centre; the x of 10 is not kept as a left margin,
        // and y becomes the bottom margin.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, bannerParams().gravity);
        assertEquals(0, bannerParams().leftMargin);
        assertEquals(30, bannerParams().bottomMargin);

        ADSHelper.GoogleAds_ReleaseBanner(google);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    @Config(instrumentedPackages = {"com.ADS", "com.unity3d.ads"})
    public void emptyThenInvalidGameIdGivesOnlyAnError() throws Exception {
        // An empty game id is expected to produce no callback at all, not even an error.
        int empty = ADSHelper.createUnityAds("");
        ADSHelper.UnityAds_CreateRewardVideo(empty);
        assertEquals(List.of(), received());

        int invalid = ADSHelper.createUnityAds("game");
        ADSHelper.UnityAds_CreateRewardVideo(invalid);
        // The non-numeric id fails the stub's initialise, and this handle gets only state 8, with
        // no ready callbacks.
        assertEquals(List.of(code("unity", invalid, 8)), received());
        assertFalse(onNativeThread(() -> ADSHelper.UnityAds_RewardVideoIsReady(invalid, "")));
    }

    @Test
    @Config(instrumentedPackages = {"com.ADS", "com.unity3d"})
    public void placementsAndRemovedHandles() throws Exception {
        int unity = ADSHelper.createUnityAds(GAME_ID);
        ADSHelper.UnityAds_CreateRewardVideo(unity);
        // The count after the ready callbacks, so the next checks can see whether showing adds
        // any.
        int ready = received().size();

        // Neither show is expected to report back, though the stub counts video as ready; only
        // rewardedVideo, shown in another test, does.
        ADSHelper.UnityAds_ShowRewardedVideo(unity, "video");
        ADSHelper.UnityAds_ShowRewardedVideo(unity, "unknown");
        assertEquals(ready, received().size());
        assertTrue(onNativeThread(() -> ADSHelper.UnityAds_RewardVideoIsReady(unity, "")));
        assertFalse(onNativeThread(() -> ADSHelper.UnityAds_RewardVideoIsReady(unity, "unknown")));

        ADSHelper.removeUnityAds(unity);
        // After removal the handle answers not ready, even for a placement the stub SDK has
        // readied.
        assertFalse(onNativeThread(() -> ADSHelper.UnityAds_RewardVideoIsReady(unity, "rewardedVideo")));
    }
}
