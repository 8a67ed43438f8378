/*
 * Stand-in for the vivo union SDK, which no registry serves: not the real SDK.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sign-in, billing, exit and role report without screens or servers: what a person would do on
 * the phone (the account signed in, the pay answer, the exit answer) is set on it.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** The answer while no test has set one: the stand-in takes no money. */
    private static final int UNPAID = -2;

    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static String userName;
    private static String openId;
    private static String authToken;
    private static Integer age;
    private static int payResult = UNPAID;
    private static boolean exitConfirm = true;
    private static VivoRoleInfo roleInfo;
    /** Paid orders not yet reported complete, by the payer's openId. */
    private static final Map<String, List<OrderResultInfo>> unreportedOrders = new HashMap<>();

    /** The account the phone is signed in with; a null openId means none. A null age: no real-name info. */
    public static void setAccount(String userName, String openId, String authToken, Integer age) {
        VivoUnionSDK.userName = userName;
        VivoUnionSDK.openId = openId;
        VivoUnionSDK.authToken = authToken;
        VivoUnionSDK.age = age;
    }

    /** The pay result code that payV2 answers with; for tests only. */
    public static void setPayResult(int code) {
        payResult = code;
    }

    /** Whether the player confirms the exit dialog. */
    public static void setExitConfirm(boolean confirm) {
        exitConfirm = confirm;
    }

    public static void initSdk(Application application, String appId, boolean debug) {
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (openId == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(userName, openId, authToken);
        }
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (openId == null || age == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(age >= 18, age);
        }
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + payInfo + " result=" + payResult);
        OrderResultInfo result = new OrderResultInfo("vivo" + payInfo.cpOrderNo);
        if (payResult == 0) {
            unreportedOrders.computeIfAbsent(payInfo.extUid, k -> new ArrayList<>()).add(result);
        }
        callback.onVivoPayResult(payResult, result);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void queryMissOrderResult(String openId) {
        Log.i(TAG, "queryMissOrderResult openId=" + openId);
        if (missOrderEventHandler != null) {
            List<OrderResultInfo> orders = unreportedOrders.get(openId);
            missOrderEventHandler.process(orders == null ? new ArrayList<>() : new ArrayList<>(orders));
        }
    }

    public static void reportOrderComplete(List<String> transNos, boolean propSent) {
        Log.i(TAG, "reportOrderComplete " + transNos + " propSent=" + propSent);
        for (List<OrderResultInfo> orders : unreportedOrders.values()) {
            orders.removeIf(order -> transNos.contains(order.getTransNo()));
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        if (exitConfirm) {
            callback.onExitConfirm();
        } else {
            callback.onExitCancel();
        }
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
        Log.i(TAG, "reportRoleInfo roleId=" + info.roleId + " roleLevel=" + info.roleLevel
                + " roleName=" + info.roleName + " zoneId=" + info.zoneId + " zoneName=" + info.zoneName);
    }
}
