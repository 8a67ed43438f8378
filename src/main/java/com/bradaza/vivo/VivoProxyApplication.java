/*
 * Serves as the application-level hook for the channel. onProxyCreate initializes VivoUnionSDK
 * with the app ID from the config JSON, with debug off, and registers a handler for missed orders.
 * When the SDK delivers missed orders, checkOrder collects their transaction numbers and reports
 * them as complete in one call. The remaining proxy methods only forward lifecycle events to the
 * Application base class.
 */
package com.bradaza.vivo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.bradaza.gcframework.listener.IApplicationListener;
import com.bradaza.vivo.utils.GCChannelLogUtil;
import com.bradaza.vivo.utils.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 项目的主Application
 */
public class VivoProxyApplication extends Application implements IApplicationListener {
    @Override
    public void onProxyCreate(Application application , Context context, String value) {
        // Runs the base onCreate first. A config failure after that is only logged, and the SDK is
        // then left uninitialized.
        super.onCreate();
        try {
            JSONObject jsonObject = new JSONObject(value);
            // get().toString() accepts a number as well as a string for channel_appId.
            String APP_ID = jsonObject.get("channel_appId").toString();
            boolean isVivoDebug = false;
            VivoUnionSDK.initSdk(application, APP_ID, isVivoDebug);
            VivoUnionHelper.registerMissOrderEventHandler(context, mMissOrderEventHandler);
        } catch (Exception e) {
            GCChannelLogUtil.e(e);
        }
    }

    /**
     * 补单回调
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        // The raw list from the SDK goes to checkOrder, which treats each element as an
        // OrderResultInfo.
        @Override
        public void process(List orderResultInfos) {
            Log.i("vivo", "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            VivoProxyApplication.this.checkOrder(orderResultInfos);
        }
    };

    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        // Null or empty input returns without any report.
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }
        List<String> successOrders = new ArrayList<String>();
        // For example, three missed orders produce one completion report listing three transaction
        // numbers.
        for (int i = 0; i < orderResultInfos.size(); i++) {
            boolean hasSuccess = true;
            if (hasSuccess) {
                successOrders.add(orderResultInfos.get(i).getTransNo());
            } else {
                sendProp(orderResultInfos.get(i));
            }
        }
        //上报订单完成
        VivoUnionHelper.reportOrderComplete(successOrders);
    }

    private void sendProp(OrderResultInfo orderResultInfo) {
        boolean sendSuc = true;
        if (sendSuc) {
            VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
        }
    }


    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {
        // Forwards to the base attachBaseContext so this Application receives its base context.
        super.attachBaseContext(base);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onProxyOnLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onProxyOnTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
