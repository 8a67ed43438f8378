/*
 * Exercises the splash screens and the reward video ad, feeding the ads' private listeners by
 * reflection to act out clicks, and advancing main-looper time to let ad callbacks arrive. Ad ids
 * travel through the static GCContent fields, set before each screen or ad starts, and every event
 * lands in one Recorder in order.
 */
package com.bradaza.vivo.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.bradaza.vivo.Recorder;
import com.bradaza.vivo.utils.GCContent;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VivoAdTest {
    private final Recorder recorder = new Recorder();

    /** Starts the splash screen as showAd does, and lets Android launch it. */
    private <T extends Activity> ActivityController<T> open(Class<T> type, String adId) {
        // The splash screen reads its position id from this static field, so it must be set before
        // start.
        GCContent.gcAdSplashID = adId;
        if (type == SplashActivity.class) {
            SplashActivity.start(RuntimeEnvironment.getApplication(), recorder);
        } else {
            LandSplashActivity.start(RuntimeEnvironment.getApplication(), recorder);
        }
        // start only queues an intent; building from the next started intent with setup runs
        // create, start and resume as Android would.
        return Robolectric.buildActivity(type,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private static void waitForFetchTimeout() {
        // Three seconds of main-looper time lets the ad end, after which onAdCompleted is recorded
        // and the screen finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void splashShowsAdFullScreenThenCloses() throws Exception {
        SplashActivity splash = open(SplashActivity.class, "s1").get();
        // orientation=1 is the portrait value of splashOrientation.
        assertEquals(List.of("loadAd positionId=s1 orientation=1"), Recorder.logs("VivoSplashAd"));
        // The splash hides the status bar through the fullscreen system UI flag.
        assertTrue((splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // onKeyDown returns true for Back and Home, consuming both.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, null));
        ((SplashAdListener) Recorder.field(splash.vivoSplashAd, "listener")).onADClicked();
        // The click goes through the ad's private listener; onAdShown was already recorded at
        // setup, so the click lands second.
        waitForFetchTimeout();
        assertEquals(List.of("onAdShown", "onAdClicked", "onAdCompleted"), recorder.calls);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landSplashFetchesLandscapeAdThenCloses() {
        LandSplashActivity splash = open(LandSplashActivity.class, "s2").get();
        // The landscape screen asks for orientation 2 and otherwise ends the same way, here
        // without a click.
        assertEquals(List.of("loadAd positionId=s2 orientation=2"), Recorder.logs("VivoSplashAd"));
        waitForFetchTimeout();
        assertEquals(List.of("onAdShown", "onAdCompleted"), recorder.calls);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdReportsErrorAndCloses() {
        SplashActivity splash = open(SplashActivity.class, "").get();
        // An empty id makes the load fail at once; the error arrives with the SDK's code and
        // message, and the screen closes.
        assertEquals(List.of("onAdError 40218 no ad for an empty position id"), recorder.calls);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashDismissedInBackgroundClosesWhenBackInFront() {
        ActivityController<SplashActivity> splash = open(SplashActivity.class, "s1");
        splash.pause();
        waitForFetchTimeout();
        assertEquals(List.of("onAdShown", "onAdCompleted"), recorder.calls);
        // While paused the screen stays open even after onAdCompleted.
        assertFalse(splash.get().isFinishing());
        splash.resume();
        // Coming back to the front finishes it.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void rewardVideoPlaysAndRewards() throws Exception {
        // The reward ad reads its position id from this static field.
        GCContent.gcAdRewardID = "r1";
        VivoRewardVideoAd.getInstance().showAd(Robolectric.buildActivity(Activity.class).setup().get(), recorder);
        // Load success is reported synchronously; the rest waits for the main looper.
        assertEquals(List.of("onAdLoadSuccess"), recorder.calls);
        shadowOf(getMainLooper()).idle();
        ((UnifiedVivoRewardVideoAdListener) Recorder.field(
                Recorder.field(VivoRewardVideoAd.getInstance(), "vivoRewardVideoAd"), "listener")).onAdClick();
        // Idling ran shown, rewarded and completed; the click fired through the nested private
        // listener comes last.
        assertEquals(List.of("onAdLoadSuccess", "onAdShown", "onRewarded", "onAdCompleted", "onAdClicked"),
                recorder.calls);
    }

    @Test
    public void rewardVideoFailureReportsError() {
        GCContent.gcAdRewardID = "";
        VivoRewardVideoAd.getInstance().showAd(Robolectric.buildActivity(Activity.class).setup().get(), recorder);
        // An empty id reports only the error, with no load success first.
        assertEquals(List.of("onAdError 40218 no ad for an empty position id"), recorder.calls);
    }
}
