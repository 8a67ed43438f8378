/*
 * Abstract contract a channel plugin fills in so the framework can drive every channel the same
 * way: init with a JSON config, login, payment, exit, role data reporting and ad display, each
 * answering through the callback passed in. getChannelType names the channel. In the Vivo tests,
 * the status strings handed to callbacks follow RETURN_MSG or RETURN_DATA.
 */
package com.bradaza.gcframework;

import android.app.Activity;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCChannelLoginCallback;
import com.bradaza.gcframework.callback.GCChannelLogoutCalback;
import com.bradaza.gcframework.callback.GCChannelPayCallback;

/**
 * 渠道接入基类：框架加载的渠道插件都继承它
 */
public abstract class GCChannelBaseAccess {
    /** 结果消息格式：code, msg */
    protected static final String RETURN_MSG = "{\"code\":%d,\"msg\":\"%s\"}";
    /** 结果数据格式：code, data */
    protected static final String RETURN_DATA = "{\"code\":%d,\"data\":\"%s\"}";
    protected static final String CHANNEL_LOG_TAG = "GCChannel";

    public abstract void channelInit(Activity context, String channelConfig, GCChannelCallback gcChannelCallback);

    public abstract void channelLogin(Activity context, GCChannelLoginCallback gcChannelLoginCallback);

    public abstract void channelPayment(Activity context, String gcOrderId, String callbackUrl,
                                        String payType, int payMoney, String productName, String productId,
                                        String extraData, GCChannelPayCallback gcChannelPayCallback);

    public abstract void channelExit(Activity context, GCChannelLogoutCalback gcChannelLogoutCalback);

    public abstract void channelSubmitExtendData(String submitType, String roleInfo);

    public abstract String getChannelType();

    public abstract void showAd(Activity act, String adType, String mediaId, String advId, GCADChannelCallback gcadChannelCallback);
}
