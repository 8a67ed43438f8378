/*
 * Payment outcome; success echoes the host's order id with a JSON result.
 */
package com.bradaza.gcframework.callback;

/**
 * 渠道支付回调
 */
public interface GCChannelPayCallback {
    void onSuccess(String orderId, String result);

    void onFailed(String result);
}
