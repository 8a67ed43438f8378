/*
 * Lifecycle hooks forwarded to a channel's proxy Application. In the Vivo tests
 * onProxyAttachBaseContext comes before onProxyCreate, whose value is JSON carrying channel_appId;
 * the other hooks mirror Application's configuration and memory callbacks.
 */
package com.bradaza.gcframework.listener;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 框架的Application把生命周期转发给渠道的代理Application
 */
public interface IApplicationListener {
    void onProxyCreate(Application application, Context context, String value);

    void onProxyAttachBaseContext(Application application, Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyOnLowMemory();

    void onProxyOnTrimMemory(int level);
}
