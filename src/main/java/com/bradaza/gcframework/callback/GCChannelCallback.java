/*
 * Init outcome; in the Vivo tests both get a code and msg JSON string.
 */
package com.bradaza.gcframework.callback;

/**
 * 渠道初始化回调
 */
public interface GCChannelCallback {
    void onSuccess(String result);

    void onFailed(String result);
}
