/*
 * Static wrappers over VivoUnionSDK's missed-order calls: register the handler, ask for an
 * openId's unreported orders, and report transaction numbers complete, singly or as a list.
 */
package com.bradaza.vivo.utils;

import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * 描述：联运SDK订单接口
 */
public class VivoUnionHelper {

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    /**
     * 查询该openId的掉单，结果交给注册的补单回调
     */
    public static void queryMissOrderResult(String openId) {
        VivoUnionSDK.queryMissOrderResult(openId);
    }

    /**
     * Single-number shortcut that reports propSent as false.
     */
    public static void reportOrderComplete(String transNo) {
        reportOrderComplete(transNo, false);
    }

    /**
     * The list form always reports propSent as false.
     */
    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos, false);
    }

    /**
     * @param propSent 游戏是否已自行发放道具
     */
    public static void reportOrderComplete(String transNo, boolean propSent) {
        // Wraps the one number in an immutable single-element list.
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), propSent);
    }
}
