/*
 * Ad events a channel reports to the host, including reward grants and errors.
 */
package com.bradaza.gcframework.callback;

/**
 * 渠道广告回调
 */
public interface GCADChannelCallback {
    void onAdLoadSuccess();

    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onRewarded();

    void onAdError(int code, String msg);
}
