/*
 * Runs the full host sequence once against the Vivo adapter: proxy Application start, then init,
 * login, payment, role report, splash and reward ads, the loading spinner and exit, printing each
 * step's recorded callbacks. ShadowLog.stream copies every log line to standard output, so SDK
 * calls show between the printed steps. The account is set before login, and the splash step keeps
 * the started screen running until it finishes, since its callbacks arrive only as main-looper
 * time passes.
 */
package com.bradaza.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bradaza.gcframework.view.ProgressDialogHelper;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the gcframework host's part with this adapter, on Robolectric, and prints what comes back.
 * Run it with {@code mvn -B test -Dtest=VivoChannelExample}; it is no test and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoChannelExample {
    // The host's inputs.
    static final String APP_CONFIG = "{\"channel_appId\":\"105601234\"}";
    /**
     * Carries channel_mediaIdAD besides the app id; init fails with code 3 without it.
     */
    static final String CHANNEL_CONFIG = "{\"channel_appId\":\"105601234\",\"channel_mediaIdAD\":\"media-8e21\"}";
    static final String ORDER_ID = "GC202612170001";
    static final String NOTIFY_URL = "https://pay.example.com/vivo/notify";
    /**
     * Payment reads the signature key; without it payment fails before the SDK.
     */
    static final String PAY_EXTRA = "{\"signature\":\"sig-4c7d90\"}";
    static final String ROLE = "{\"roleId\":\"r-1001\",\"roleName\":\"Aria\",\"userLevel\":\"12\","
            + "\"gameServerId\":\"s7\",\"gameServerName\":\"Server 7\"}";
    /**
     * Holds both ad keys, so one string serves both showAd calls, each picking the key equal to
     * its ad type.
     */
    static final String ADV_ID = "{\"splashAD\":\"splash-3301\",\"rewardAD\":\"reward-3302\"}";
    // The account the phone is signed in with: user name, openId, token, age.
    static final String USER_NAME = "player_one";
    static final String OPEN_ID = "openid-5f2a";
    static final String TOKEN = "token-91bc";
    static final int AGE = 24;

    @Test
    public void run() throws Exception {
        // Echoes all log output, including the SDK's, to the console.
        ShadowLog.stream = System.out;
        Application host = RuntimeEnvironment.getApplication();
        VivoProxyApplication proxy = new VivoProxyApplication();
        // Attach before create, as Android starts an Application; create reads channel_appId to
        // start the SDK.
        proxy.onProxyAttachBaseContext(host, host.getBaseContext());
        proxy.onProxyCreate(host, host, APP_CONFIG);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GCChannelAccess access = new GCChannelAccess();
        // Set before login, which takes this account from VivoUnionSDK.
        VivoUnionSDK.setAccount(USER_NAME, OPEN_ID, TOKEN, AGE);

        Recorder init = new Recorder();
        access.channelInit(activity, CHANNEL_CONFIG, init);
        print("init", init);
        Recorder login = new Recorder();
        access.channelLogin(activity, login);
        print("login", login);
        Recorder pay = new Recorder();
        access.channelPayment(activity, ORDER_ID, NOTIFY_URL, "vivo", 600, "60 gems", "gems60", PAY_EXTRA, pay);
        print("payment", pay);
        access.channelSubmitExtendData("enterServer", ROLE);
        System.out.println("channel type: " + access.getChannelType());

        Recorder splash = new Recorder();
        access.showAd(activity, "splashAD", "media-8e21", ADV_ID, splash);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Builds the started screen from the intent's class name, so the same code serves the
        // portrait and landscape splash classes.
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        // Advances main-looper time in half-second steps until the splash screen finishes after
        // its ad ends.
        while (!screen.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        print("splash ad (" + started.getComponent().getShortClassName() + ")", splash);

        Recorder reward = new Recorder();
        access.showAd(activity, "rewardAD", "media-8e21", ADV_ID, reward);
        // Runs the reward ad's posted callbacks so shown, rewarded and completed are recorded
        // before printing.
        shadowOf(Looper.getMainLooper()).idle();
        print("reward ad", reward);

        ProgressDialogHelper.getInstance().show(activity);
        // getLatestDialog returns the spinner just shown; after dismiss the same dialog reports it
        // is no longer showing.
        System.out.println("spinner showing: " + ShadowDialog.getLatestDialog().isShowing());
        ProgressDialogHelper.getInstance().dismiss(activity);
        System.out.println("spinner showing after dismiss: " + ShadowDialog.getLatestDialog().isShowing());

        Recorder exit = new Recorder();
        access.channelExit(activity, exit);
        print("exit", exit);
    }

    private static void print(String step, Recorder recorder) {
        System.out.println("== " + step + ": " + recorder.calls);
    }
}
