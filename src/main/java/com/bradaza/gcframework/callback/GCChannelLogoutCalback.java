/*
 * Exit outcome: onSuccess when exit is confirmed, onCancel when it is declined.
 */
package com.bradaza.gcframework.callback;

/**
 * 渠道退出回调
 */
public interface GCChannelLogoutCalback {
    void onSuccess(String result);

    void onCancel(String result);
}
