/*
 * Stand-in for the vivo ad SDK, which no registry serves: not the real SDK. It shows no ad.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/** Presents the splash ad at once and dismisses it once the fetch timeout has passed. */
public class VivoSplashAd {
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
        this.dismiss = listener::onADDismissed;
    }

    public void loadAd() {
        Log.i("VivoSplashAd", "loadAd positionId=" + params.positionId + " orientation=" + params.splashOrientation);
        if (params.positionId == null || params.positionId.isEmpty()) {
            listener.onNoAD(new AdError(40218, "no ad for an empty position id"));
            return;
        }
        listener.onADPresent();
        handler.postDelayed(dismiss, params.fetchTimeout);
    }

    public void close() {
        handler.removeCallbacks(dismiss);
    }
}
