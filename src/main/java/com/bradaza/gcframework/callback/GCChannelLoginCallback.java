/*
 * Login outcome; success gives openId, user name and a JSON extra string.
 */
package com.bradaza.gcframework.callback;

/**
 * 渠道登录回调
 */
public interface GCChannelLoginCallback {
    void onSuccess(String openId, String userName, String ext);

    void onFailed(String result);
}
