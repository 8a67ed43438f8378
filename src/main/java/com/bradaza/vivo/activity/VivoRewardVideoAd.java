/*
 * Loads a vivo rewarded video ad and plays it as soon as it is ready, forwarding its events to a
 * GCADChannelCallback. getInstance lazily creates one shared object. Each showAd call builds fresh
 * AdParams and a new UnifiedVivoRewardVideoAd stored in a field, attaches an ad listener and a
 * media listener, then starts loading. Ready, failure, click, show, close and reward events go to
 * the caller's callback, while video playback events are only logged.
 */
package com.bradaza.vivo.activity;

import android.app.Activity;
import android.util.Log;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.vivo.utils.GCContent;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * 描述：激励视频广告
 */
public class VivoRewardVideoAd {
    private final static String TAG = "RewardVideoActivity";
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams adParams;
    private static VivoRewardVideoAd instance = null;

    /**
     * Builds the instance on the first call and returns the same object afterwards; because the
     * method is synchronized, only one caller at a time can reach the creation check.
     */
    public static synchronized VivoRewardVideoAd getInstance() {
        if (instance == null) {
            synchronized (VivoRewardVideoAd.class) {
                if (instance == null) {
                    instance = new VivoRewardVideoAd();
                }
            }
        }
        return instance;
    }

    /**
     * The context must be an Activity because it goes to the ad constructor and is also used to
     * show the ad once ready; the callback is captured for this load only.
     */
    public void showAd(Activity context, GCADChannelCallback gcadChannelCallback) {
        AdParams.Builder builder = new AdParams.Builder(GCContent.gcAdRewardID);
        String url = "vivobrowser://browser.vivo.com";
        String buttonText = "game";
        // Passes a URL and a button label to the SDK as back-link info for the ad.
        BackUrlInfo backUrlInfo = new BackUrlInfo(url, buttonText);
        builder.setBackUrlInfo(backUrlInfo);

        adParams = builder.build();
        // Replaces any ad object from an earlier call; the listener below reads the field, not a
        // local.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(context, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                gcadChannelCallback.onAdLoadSuccess();
                printStatusMsg("onAdReady");
                // Showing from onAdReady turns load and display into one step; if onAdFailed fires
                // instead, nothing is shown.
                vivoRewardVideoAd.showAd(context);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                gcadChannelCallback.onAdError(error.getCode(), error.getMsg());
                printStatusMsg("onAdFailed: " + error.toString());
            }

            @Override
            public void onAdClick() {
                gcadChannelCallback.onAdClicked();
                printStatusMsg("onAdClick");
            }

            @Override
            public void onAdShow() {
                gcadChannelCallback.onAdShown();
                printStatusMsg("onAdShow");
            }

            @Override
            public void onAdClose() {
                gcadChannelCallback.onAdCompleted();
                printStatusMsg("onAdClose");
            }

            @Override
            public void onRewardVerify() {
                // The reward is reported apart from onAdClose, so the caller receives a verified
                // reward and the close as two separate events.
                gcadChannelCallback.onRewarded();
                printStatusMsg("onRewardVerify");
            }
        });

        // These playback events only go to the log; none reaches the callback.
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                printStatusMsg("onVideoStart");
            }

            @Override
            public void onVideoPause() {
                printStatusMsg("onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                printStatusMsg("onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError error) {
                printStatusMsg("onVideoError: " + error.toString());
            }

            @Override
            public void onVideoCompletion() {
                printStatusMsg("onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                printStatusMsg("onVideoCached");
            }
        });

        // Loading begins after both listeners are attached, so the first events have a target.
        vivoRewardVideoAd.loadAd();
    }

    private void printStatusMsg(String txt) {
        if (null != txt) {
            Log.d(TAG, txt);
        }
    }
}
