/*
 * Drives VivoProxyApplication as the host would: starting the union SDK from the app id in the
 * create value, reporting missed orders a query finds, ignoring empty order lists, and passing
 * lifecycle calls on to Application's own handlers.
 */
package com.bradaza.vivo;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VivoProxyApplicationTest {
    private final Application host = RuntimeEnvironment.getApplication();
    private final VivoProxyApplication proxy = new VivoProxyApplication();

    private List<String> sdkLog() {
        return Recorder.logs("VivoUnionSDK");
    }

    @Test
    public void proxyCreateStartsSdkAndCompensatesMissedOrders() {
        // Attach comes before create, in the order the framework forwards them.
        proxy.onProxyAttachBaseContext(host, host.getBaseContext());
        proxy.onProxyCreate(host, host, "{\"channel_appId\":\"app1\"}");
        assertEquals(List.of("initSdk appId=app1 debug=false"), sdkLog());

        // Two orders paid but never reported complete, then the missed-order query.
        VivoUnionSDK.setPayResult(0);
        // Each payV2 succeeds with code 0, but the empty callback never reports completion, so
        // both orders stay missed.
        for (String order : new String[] {"A", "B"}) {
            VivoUnionSDK.payV2(null, new VivoPayInfo.Builder().setCpOrderNo(order).setExtUid("u1").build(),
                    (code, info) -> { });
        }
        // Two queries yet one report line: the handler registered at create reports A and B
        // together, and the second query finds nothing left.
        VivoUnionSDK.queryMissOrderResult("u1");
        VivoUnionSDK.queryMissOrderResult("u1");
        List<String> reports = new ArrayList<>(sdkLog());
        // Only report lines matter here; pay and query lines are dropped.
        reports.removeIf(line -> !line.startsWith("reportOrderComplete"));
        assertEquals(List.of("reportOrderComplete [vivoA, vivoB] propSent=false"), reports);
    }

    @Test
    public void proxyCreateWithoutAppIdLeavesSdkUnstarted() {
        proxy.onProxyCreate(host, host, "{}");
        // Bad JSON, like a missing app id, leaves the SDK unstarted and throws nothing.
        proxy.onProxyCreate(host, host, "not json");
        assertEquals(List.of(), sdkLog());
    }

    @Test
    public void checkOrderReportsNothingForNullOrEmptyList() {
        // Both a null and an empty list must produce no report.
        proxy.checkOrder(null);
        proxy.checkOrder(Collections.emptyList());
        assertEquals(List.of(), sdkLog());
    }

    @Test
    public void lifecycleReachesApplicationHandlers() {
        List<String> got = new ArrayList<>();
        // The proxy is itself an Application, so registered ComponentCallbacks2 show whether the
        // forwarded calls reach Application's handlers.
        proxy.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override public void onConfigurationChanged(Configuration newConfig) { got.add("configuration"); }
            @Override public void onLowMemory() { got.add("low memory"); }
            @Override public void onTrimMemory(int level) { got.add("trim " + level); }
        });
        proxy.onProxyConfigurationChanged(new Configuration());
        proxy.onProxyOnLowMemory();
        // TRIM_MEMORY_BACKGROUND is 40, which must pass through unchanged.
        proxy.onProxyOnTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(List.of("configuration", "low memory", "trim 40"), got);
    }
}
