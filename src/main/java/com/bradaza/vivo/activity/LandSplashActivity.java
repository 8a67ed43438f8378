/*
 * Shows a landscape full-screen splash ad from the vivo ad SDK and reports what happens to it
 * through a GCADChannelCallback. A caller runs start, which stores the callback in a static field
 * and launches the activity. onCreate then sets up the window and calls fetchSplashAd, whose
 * listener forwards each ad event to that callback. On dismissal the page closes through next,
 * which checks canJump (toggled by onPause and onResume) so that finishing happens only in the
 * foreground. When no ad is returned, the page closes at once.
 */
package com.bradaza.vivo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.vivo.utils.GCContent;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * 描述：第三方开屏广告类
 */
public class LandSplashActivity extends Activity {

    private final static String TAG = "SplashActivity";

    /**
     * Static so start can hand it over before any instance exists; every listener callback
     * dereferences it, so start must be the entry point.
     */
    private static GCADChannelCallback mGcadChannelCallback;
    private static final int FETCH_TIME_OUT = 3000;
    private static final String APP_TITLE = "";
    private static final String APP_DESC = "";

    protected VivoSplashAd vivoSplashAd;

    /**
     * True while the activity is resumed, or after a dismissal that arrived while paused; in the
     * second case it tells onResume to finish.
     */
    public boolean canJump = false;

    public static void start(Context ctxt, GCADChannelCallback gcadChannelCallback) {
        mGcadChannelCallback = gcadChannelCallback;
        Intent intent = new Intent(ctxt, LandSplashActivity.class);
        // Needed because ctxt may be an application or service context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctxt.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Cutout mode is written into the window attributes before super.onCreate and
        // setContentView, so on API 28 and later the content extends into the short-edge notch
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        // The layout is resolved by name at runtime instead of through an R constant, so a layout
        // named ad_activity_splash must exist in the host package.
        setContentView(getResources().getIdentifier("ad_activity_splash", "layout", getPackageName()));
        // 隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        fetchSplashAd();
    }

    /**
     * 拉取开屏广告，开发者请把开屏广告拉取相关代码放置在此方法中执行。
     */
    public void fetchSplashAd() {

        SplashAdParams.Builder builder = new SplashAdParams.Builder(GCContent.gcAdSplashID);
        // Fetch timeout in milliseconds, here 3000.
        builder.setFetchTimeout(FETCH_TIME_OUT);
        builder.setAppTitle(APP_TITLE);
        builder.setAppDesc(APP_DESC);
        builder.setSplashOrientation(2);//开屏方向 1:竖屏，2:横屏
        // Loading starts only at loadAd below, after this listener is attached, so no event is
        // fired before it has a target.
        vivoSplashAd = new VivoSplashAd(this, new SplashAdListener() {
            @Override
            public void onADDismissed() {
                printStatusMsg("onADDismissed");
                mGcadChannelCallback.onAdCompleted();
                next();
            }

            @Override
            public void onNoAD(AdError error) {
                mGcadChannelCallback.onAdError(error.getErrorCode(), error.getErrorMsg());
                printStatusMsg("onNoAD:" + error.getErrorMsg());
                // Unlike a dismissal, a missing ad closes the page immediately without checking
                // canJump.
                if (vivoSplashAd != null) {
                    vivoSplashAd.close();
                }
                toNextActivity();
            }

            @Override
            public void onADPresent() {
                mGcadChannelCallback.onAdShown();
                printStatusMsg("onADPresent");
            }

            @Override
            public void onADClicked() {
                mGcadChannelCallback.onAdClicked();
                printStatusMsg("onADClicked");
            }
        }, builder.build());

        vivoSplashAd.loadAd();
    }

    /**
     * 页面在前台时直接关闭，否则等回到前台时再关闭
     */
    private void next() {
        // Trace: if the ad is dismissed while resumed, canJump is true and the page finishes. If
        // it is dismissed while paused, canJump is false and becomes true, so the next onResume
        // calls next again and finishes.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * 关闭开屏页
     */
    private void toNextActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes a dismissal during the pause wait for onResume instead of
        // finishing in the background.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before canJump is set true below, so here the flag reflects only a dismissal
        // recorded while paused.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    /**
     * 按返回键和Home键都屏蔽掉
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event, so these keys cannot leave the splash before the ad
        // ends.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)){
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void printStatusMsg(String txt) {
        // Only non-null text is logged.
        if (null != txt) {
            Log.d(TAG, txt);
        }
    }
}
