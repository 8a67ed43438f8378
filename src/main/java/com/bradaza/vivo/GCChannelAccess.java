/*
 * Connects the framework's channel calls to VivoUnionSDK for account, payment, exit and role
 * reporting, and to VivoAdManager and the ad activities for splash and reward ads. channelInit
 * must run first: it reads the app and ad IDs from the config JSON, registers the account
 * listener, stores the activity and records screen orientation for showAd. Login is asynchronous:
 * channelLogin only stores the callback and starts the SDK login, and the listener reports the
 * result later. The openId saved at login is reused by payment and missed-order queries, so a
 * payment made before any login carries an empty user id.
 */
package com.bradaza.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCChannelLoginCallback;
import com.bradaza.gcframework.callback.GCChannelLogoutCalback;
import com.bradaza.gcframework.callback.GCChannelPayCallback;
import com.bradaza.vivo.activity.LandSplashActivity;
import com.bradaza.vivo.activity.SplashActivity;
import com.bradaza.vivo.activity.VivoRewardVideoAd;
import com.bradaza.vivo.utils.GCChannelCodeInfo;
import com.bradaza.vivo.utils.GCChannelLogUtil;
import com.bradaza.vivo.utils.GCContent;
import com.bradaza.vivo.utils.VivoUnionHelper;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class GCChannelAccess extends GCChannelBaseAccess {
    private final static String CHANNEL_TYPE = "Vivo";

    /**
     * Set by channelInit from channel_appId and sent as the payment appId; it stays null until
     * init has parsed the config.
     */
    private String APP_ID;
    /**
     * Ad media ID from channel_mediaIdAD, passed to VivoAdManager.init.
     */
    private String MEDIA_ID_AD;

    /**
     * OpenId from the latest SDK login; it starts empty and each login overwrites it.
     */
    private String vivoOpenId = "";

    /**
     * Callback from the most recent channelLogin; the account listener reports every login result
     * to whichever callback was stored last.
     */
    private GCChannelLoginCallback channelLoginCallback;

    /**
     * Activity from channelInit, used as the context for the real-name query after login.
     */
    private Activity mContext;

    /**
     * True when the display width is at least its height at init time; showAd uses it to pick the
     * landscape or portrait splash activity.
     */
    private boolean isLandScreen = false;

    @Override
    public void channelInit(Activity context, String channelConfig, GCChannelCallback gcChannelCallback) {
        String reqResult;
        // Both keys are required. A missing key or bad JSON reports CODE_ERROR and returns before
        // any SDK registration.
        try {
            JSONObject jsonObject = new JSONObject(channelConfig);
            APP_ID = jsonObject.getString("channel_appId");
            MEDIA_ID_AD = jsonObject.getString("channel_mediaIdAD");
        } catch (JSONException e) {
            GCChannelLogUtil.e(e);
            reqResult = String.format(RETURN_MSG, GCChannelCodeInfo.CODE_ERROR, "C: 初始化参数异常");
            gcChannelCallback.onFailed(reqResult);
            return;
        }

        mContext = context;

        //注册账号回调监听
        VivoUnionSDK.registerAccountCallback(context, new VivoAccountListener());

        //请求读取手机状态权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, asks for phone-state permission if it is not granted yet; init
            // does not wait for the answer and carries on.
            int hasPermission = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (hasPermission != PackageManager.PERMISSION_GRANTED){
                context.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},0x0);

            }
        }

        try {
            // The ad SDK's init result is only logged. A failure or a thrown exception does not
            // change the success reported at the end.
            VivoAdManager.getInstance().init(context.getApplication(), MEDIA_ID_AD, new VInitCallback() {
                @Override
                public void suceess() {
                    GCChannelLogUtil.d("ad init suceess");
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    GCChannelLogUtil.d(vivoAdError.getCode() + "ad init failed" + vivoAdError.getMsg());
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Compares the display size. For example, 1080x2340 gives width < height, so portrait;
            // equal sides count as landscape. If reading fails, isLandScreen keeps its earlier
            // value, false by default.
            WindowManager.LayoutParams params = context.getWindow().getAttributes();
            WindowManager wm = context.getWindowManager();
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metric);
            params.width = metric.widthPixels;
            params.height = metric.heightPixels;
            if(params.width < params.height){
                isLandScreen = false;
            }else {
                isLandScreen = true;
            }
        } catch (Exception e) {
        }

        // Success is reported even when the ad or orientation step failed.
        reqResult = String.format(RETURN_MSG, GCChannelCodeInfo.CODE_SUCCESS, "C: 初始化成功");
        gcChannelCallback.onSuccess(reqResult);
    }

    @Override
    public void channelLogin(Activity context, GCChannelLoginCallback gcChannelLoginCallback) {
        // The callback is stored before login starts, because the result arrives later through
        // VivoAccountListener and not through this method.
        channelLoginCallback =  gcChannelLoginCallback;
        VivoUnionSDK.login(context);
    }

    @Override
    public void channelPayment(Activity context, final String gcOrderId, String callbackUrl,
                               String payType, int payMoney, String productName, String productId,
                               String extraData, final GCChannelPayCallback gcChannelPayCallback) {
        String reqResult;
        String mVivoSign;
        // extraData must carry the order signature under the key signature. Without it no order is
        // sent and onFailed fires with CODE_ERROR.
        try {
            JSONObject jsonObject = new JSONObject(extraData);
            mVivoSign = jsonObject.getString("signature");
        } catch (JSONException e) {
            GCChannelLogUtil.e(e);
            reqResult = String.format(RETURN_MSG, GCChannelCodeInfo.CODE_ERROR, "C: 支付参数异常");
            gcChannelPayCallback.onFailed(reqResult);
            return;
        }

        //构建订单信息
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                .setAppId(APP_ID)// 传入游戏应用的appId
                .setCpOrderNo(gcOrderId)// 传入游戏的订单号
                .setExtInfo(gcOrderId)// 传入游戏自定义参数
                .setNotifyUrl(callbackUrl)// 传入支付回调地址
                .setOrderAmount(String.valueOf(payMoney))// 传入订单金额
                .setProductDesc(productName)// 传入商品描述
                .setProductName(productName)// 传入商品简称
                .setVivoSignature(mVivoSign)// 传入订单签名
                .setExtUid(vivoOpenId)
                .build();

        // The order built above uses gcOrderId as both order number and ext info, sends payMoney
        // as a decimal string (600 becomes "600"), and tags it with the login openId.
        GCChannelLogUtil.d("vivoPayInfo:" + vivoPayInfo.toString());

        // payV2 result codes: 0 is success, -1 is cancel, -100 starts a missed-order query, and
        // anything else is a plain failure. Every non-zero code reaches onFailed, with the code in
        // the message.
        VivoUnionSDK.payV2(context, vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                GCChannelLogUtil.d("===> VivoPayResult", "ResultCode: " + code);
                String reqResult;
                switch (code) {
                    case 0:
                        reqResult = String.format(RETURN_DATA, code, "C: 支付成功");
                        // The game learns of the success before the SDK transaction number is
                        // reported as complete.
                        gcChannelPayCallback.onSuccess(gcOrderId, reqResult);
                        //上报订单完成
                        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
                        break;
                    case -1:
                        reqResult = String.format(RETURN_DATA, code, "C: 支付取消");
                        gcChannelPayCallback.onFailed(reqResult);
                        break;
                    case -100:
                        //查询掉单情况
                        VivoUnionHelper.queryMissOrderResult(vivoOpenId);
                        reqResult = String.format(RETURN_DATA, code, "C: 支付失败");
                        gcChannelPayCallback.onFailed(reqResult);
                        break;
                    default:
                        reqResult = String.format(RETURN_DATA, code, "C: 支付失败");
                        gcChannelPayCallback.onFailed(reqResult);
                        break;
                }
            }
        });
    }

    /**
     * Registered in channelInit; turns SDK account events into calls on the stored login callback.
     */
    private class VivoAccountListener implements VivoAccountCallback{
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            GCChannelLogUtil.d("===> VivoAccountLogin");
            // Saved first so that later payments and order queries use this account.
            vivoOpenId = openId;
            //获取openId后去请求一下查单接口
            VivoUnionHelper.queryMissOrderResult(openId);
            //查询实名认证
            VivoUnionSDK.getRealNameInfo(mContext, new VivoRealNameInfoCallback() {
                @Override public void onGetRealNameInfoSucc(boolean adult, int age) {
                    JSONObject ext = new JSONObject();
                    try {
                        ext.put("token", authToken);
                        // Age is added only for adults, both at top level and inside payInfo. For
                        // example, an adult aged 20 gives token, age 20 and payInfo holding age
                        // 20.
                        if(adult){
                            JSONObject payInfo = new JSONObject();
                            payInfo.put("age", age);
                            ext.put("age", age);
                            ext.put("payInfo" , payInfo);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    channelLoginCallback.onSuccess(openId, userName, ext.toString());
                }

                // When the real-name query fails, login still succeeds, with only the token in
                // ext.
                @Override public void onGetRealNameInfoFailed() {
                    JSONObject ext = new JSONObject();
                    try {
                        ext.put("token", authToken);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    channelLoginCallback.onSuccess(openId, userName, ext.toString());

                }
            });
        }
        /**
         * Logout is only logged; no framework callback is told.
         */
        @Override
        public void onVivoAccountLogout(int code) {
            GCChannelLogUtil.d("===> VivoAccountLogout", "logoutCode: " + code);
        }
        @Override
        public void onVivoAccountLoginCancel() {
            GCChannelLogUtil.d("===> onVivoAccountLoginCancel");
            // Cancel goes to the login callback's failure path with CODE_CANCEL.
            String errMsg = String.format(RETURN_MSG, GCChannelCodeInfo.CODE_CANCEL, "C: 登录取消");
            channelLoginCallback.onFailed(errMsg);
        }
    }

    @Override
    public void channelExit(Activity context, final GCChannelLogoutCalback gcChannelLogoutCalback) {
        // The SDK shows its own exit prompt. Cancel maps to onCancel with CODE_CANCEL and confirm
        // maps to onSuccess; this method does not end the app itself.
        VivoUnionSDK.exit(context , new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                GCChannelLogUtil.d("===> ExitCancel");
                String errMsg = String.format(RETURN_MSG, GCChannelCodeInfo.CODE_CANCEL, "C: 退出取消");
                gcChannelLogoutCalback.onCancel(errMsg);
            }
            @Override
            public void onExitConfirm() {
                GCChannelLogUtil.d("===> ExitConfirm");
                String reqResult = String.format(RETURN_MSG, GCChannelCodeInfo.CODE_SUCCESS, "C: 退出成功");
                gcChannelLogoutCalback.onSuccess(reqResult);
            }
        });
    }

    @Override
    public void channelSubmitExtendData(String submitType,final String roleInfo) {
        // Defaults fill in for absent keys: empty strings, with level "0".
        String roleId = "";
        String roleName = "";
        String roleLevel = "0";
        String zoneId = "";
        String zoneName = "";
        try {
            JSONObject roleInfoJson = new JSONObject(roleInfo);
            // Game keys map to SDK fields: userLevel to level, and gameServerId and gameServerName
            // to zone id and name. Bad JSON is logged and nothing is reported.
            if (roleInfoJson.has("roleId"))roleId = roleInfoJson.getString("roleId");
            if (roleInfoJson.has("roleName"))roleName = roleInfoJson.getString("roleName");
            if (roleInfoJson.has("userLevel"))roleLevel = roleInfoJson.getString("userLevel");
            if (roleInfoJson.has("gameServerName"))zoneName = roleInfoJson.getString("gameServerName");
            if (roleInfoJson.has("gameServerId"))zoneId = roleInfoJson.getString("gameServerId");

            VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(roleId, roleLevel, roleName, zoneId, zoneName);
            VivoUnionSDK.reportRoleInfo(vivoRoleInfo);
        } catch (JSONException e) {
            GCChannelLogUtil.e(CHANNEL_LOG_TAG, e);
        }
    }

    @Override
    public String getChannelType() {
        return CHANNEL_TYPE;
    }

    @Override
    public void showAd(Activity act, String adType, String mediaId, String advId, GCADChannelCallback gcadChannelCallback) {
        // advId is a JSON object keyed by ad type. Only splashAD and rewardAD are handled; an
        // unknown type or a missing key does nothing and calls no callback.
        try {
            JSONObject jsonObject = new JSONObject(advId);
            if ("splashAD".equals(adType) && jsonObject.has(adType)) {
                // Stores the chosen ID in a shared static field before the ad is started.
                GCContent.gcAdSplashID = jsonObject.getString(adType);
                // The orientation recorded at init picks the splash activity.
                if (isLandScreen) {
                    LandSplashActivity.start(act, gcadChannelCallback);
                } else {
                    SplashActivity.start(act, gcadChannelCallback);
                }
            }else if ("rewardAD".equals(adType) && jsonObject.has(adType)) {
                GCContent.gcAdRewardID = jsonObject.getString(adType);
                VivoRewardVideoAd.getInstance().showAd(act, gcadChannelCallback);
            }
        } catch (Exception e) {
            // Any failure, including bad advId JSON, reports onAdError with code 0.
            e.printStackTrace();
            gcadChannelCallback.onAdError(0, "0");
        }
    }
}
