/*
 * Drives GCChannelAccess through each host entry point on Robolectric and checks the exact
 * callbacks, as Recorder writes them, plus the lines logged under the SDK tags. Account, pay
 * answer and exit choice are set on VivoUnionSDK before each call; each helper wraps one call with
 * a new Recorder and returns its calls. Most tests run init first, since the pay request takes its
 * appId from the init config and login fills extUid.
 */
package com.bradaza.vivo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bradaza.vivo.activity.LandSplashActivity;
import com.bradaza.vivo.activity.SplashActivity;
import com.bradaza.vivo.utils.GCContent;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GCChannelAccessTest {
    /**
     * Holds both keys init needs; without channel_mediaIdAD init fails with code 3.
     */
    private static final String CONFIG = "{\"channel_appId\":\"app1\",\"channel_mediaIdAD\":\"media1\"}";
    /**
     * Payment extraData; its signature becomes vivoSignature in the pay request, and without it
     * payment fails before reaching the SDK.
     */
    private static final String SIGNED = "{\"signature\":\"sig\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A new instance per test, since JUnit creates a new test object for each test method.
     */
    private final GCChannelAccess access = new GCChannelAccess();

    private List<String> init(String config) {
        Recorder recorder = new Recorder();
        access.channelInit(activity, config, recorder);
        return recorder.calls;
    }

    /**
     * age may be null; 16 and null both give a token-only ext, while 20 adds the age.
     */
    private List<String> login(String userName, String openId, Integer age) {
        VivoUnionSDK.setAccount(userName, openId, "tok", age);
        Recorder recorder = new Recorder();
        access.channelLogin(activity, recorder);
        return recorder.calls;
    }

    /**
     * answer is the code the SDK's pay call hands back; 600 becomes orderAmount and gems both
     * productName and productDesc.
     */
    private List<String> pay(int answer, String extraData) {
        VivoUnionSDK.setPayResult(answer);
        Recorder recorder = new Recorder();
        access.channelPayment(activity, "order1", "https://notify", "vivo", 600, "gems", "p1", extraData, recorder);
        return recorder.calls;
    }

    /**
     * confirm picks the exit answer the SDK gives back.
     */
    private List<String> exit(boolean confirm) {
        VivoUnionSDK.setExitConfirm(confirm);
        Recorder recorder = new Recorder();
        access.channelExit(activity, recorder);
        return recorder.calls;
    }

    /**
     * mediaId is fixed; advId is JSON whose key equal to adType gives the ad position id.
     */
    private List<String> showAd(String adType, String advId) {
        Recorder recorder = new Recorder();
        access.showAd(activity, adType, "media1", advId, recorder);
        return recorder.calls;
    }

    @Test
    public void initRegistersAccountAsksPermissionAndStartsAds() {
        assertEquals(List.of("onSuccess {\"code\":0,\"msg\":\"C: 初始化成功\"}"), init(CONFIG));
        // With READ_PHONE_STATE not granted, init requests it, and the ad manager is started with
        // the config's channel_mediaIdAD.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(List.of("init mediaId=media1"), Recorder.logs("VivoAdManager"));
        // After init, login yields exactly one callback even with a null age.
        assertEquals(1, login("name", "open1", null).size());
    }

    @Test
    public void initWithMissingKeyFailsBeforeRegistering() {
        // A missing channel_mediaIdAD fails with code 3 before any permission request or ad init,
        // so validation runs first.
        assertEquals(List.of("onFailed {\"code\":3,\"msg\":\"C: 初始化参数异常\"}"),
                init("{\"channel_appId\":\"app1\"}"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of(), Recorder.logs("VivoAdManager"));
    }

    @Test
    public void initWithPermissionGrantedAsksNothing() {
        // Granting the permission up front means init must skip the request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        init(CONFIG);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void loginGivesAdultAgeAndQueriesMissedOrders() {
        init(CONFIG);
        // Age 20 adds age both at the top level and inside payInfo.
        assertEquals(List.of("onSuccess open1 name {\"token\":\"tok\",\"age\":20,\"payInfo\":{\"age\":20}}"),
                login("name", "open1", 20));
        // Successful login queries missed orders for its openId.
        assertTrue(Recorder.logs("VivoUnionSDK").contains("queryMissOrderResult openId=open1"));
    }

    @Test
    public void loginOfMinorOrWithoutRealNameGivesTokenOnlyAndCancelFails() {
        init(CONFIG);
        assertEquals(List.of("onSuccess open1 name {\"token\":\"tok\"}"), login("name", "open1", 16));
        assertEquals(List.of("onSuccess open1 name {\"token\":\"tok\"}"), login("name", "open1", null));
        // With no user name or openId login fails with code 2 and the cancel message.
        assertEquals(List.of("onFailed {\"code\":2,\"msg\":\"C: 登录取消\"}"), login(null, null, null));
    }

    @Test
    public void paymentSuccessReportsOrderComplete() {
        init(CONFIG);
        login("name", "open1", 20);
        // Success passes the host order id and a RETURN_DATA result with code 0.
        assertEquals(List.of("onSuccess order1 {\"code\":0,\"data\":\"C: 支付成功\"}"), pay(0, SIGNED));
        List<String> log = Recorder.logs("VivoUnionSDK");
        // gcOrderId fills both cpOrderNo and extInfo, callbackUrl fills notifyUrl, the signature
        // fills vivoSignature and the login openId fills extUid; payType and productId appear
        // nowhere in it.
        assertTrue(log.contains("payV2 VivoPayInfo{appId=app1, cpOrderNo=order1, extInfo=order1, "
                + "notifyUrl=https://notify, orderAmount=600, productDesc=gems, productName=gems, "
                + "vivoSignature=sig, extUid=open1} result=0"));
        // Reporting the transaction complete, with propSent false, is the last SDK action after a
        // successful payment.
        assertEquals("reportOrderComplete [vivoorder1] propSent=false", log.get(log.size() - 1));
    }

    @Test
    public void paymentFailures() {
        init(CONFIG);
        login("name", "open1", 20);
        // Clearing drops login's missed-order query, so the count below sees only payment lines.
        ShadowLog.clear();
        // A missing signature fails with code 3 under msg, while the SDK failures below use the
        // data key and pass the SDK code through.
        assertEquals(List.of("onFailed {\"code\":3,\"msg\":\"C: 支付参数异常\"}"), pay(0, "{}"));
        assertEquals(List.of("onFailed {\"code\":-1,\"data\":\"C: 支付取消\"}"), pay(-1, SIGNED));
        assertEquals(List.of("onFailed {\"code\":7,\"data\":\"C: 支付失败\"}"), pay(7, SIGNED));
        // Two pay calls (none without signature) and no missed-order query so far.
        assertEquals(2, Recorder.logs("VivoUnionSDK").size());
        // Code -100, unlike -1 and 7, also triggers a missed-order query for the logged-in openId.
        assertEquals(List.of("onFailed {\"code\":-100,\"data\":\"C: 支付失败\"}"), pay(-100, SIGNED));
        assertTrue(Recorder.logs("VivoUnionSDK").contains("queryMissOrderResult openId=open1"));
    }

    @Test
    public void exitConfirmAndCancel() {
        // Confirmed exit gives onSuccess code 0; declined gives onCancel code 2.
        assertEquals(List.of("onSuccess {\"code\":0,\"msg\":\"C: 退出成功\"}"), exit(true));
        assertEquals(List.of("onCancel {\"code\":2,\"msg\":\"C: 退出取消\"}"), exit(false));
    }

    @Test
    public void roleReport() {
        // userLevel maps to roleLevel, gameServerId and gameServerName to zoneId and zoneName.
        access.channelSubmitExtendData("enterServer", "{\"roleId\":\"r1\",\"roleName\":\"Aria\","
                + "\"userLevel\":\"9\",\"gameServerId\":\"s1\",\"gameServerName\":\"S1\"}");
        assertEquals(List.of("reportRoleInfo roleId=r1 roleLevel=9 roleName=Aria zoneId=s1 zoneName=S1"),
                Recorder.logs("VivoUnionSDK"));
    }

    @Test
    public void roleReportDefaultsAbsentKeysAndSkipsBadJson() {
        // Absent keys default to 0 for the level and empty text for the rest.
        access.channelSubmitExtendData("levelUp", "{\"roleId\":\"r2\"}");
        // Unparseable role JSON reports nothing and throws nothing to the caller.
        access.channelSubmitExtendData("levelUp", "not json");
        assertEquals(List.of("reportRoleInfo roleId=r2 roleLevel=0 roleName= zoneId= zoneName="),
                Recorder.logs("VivoUnionSDK"));
    }

    @Test
    public void channelTypeIsVivo() {
        assertEquals("Vivo", access.getChannelType());
    }

    @Test
    public void showAdOpensSplashAndPlaysReward() {
        init(CONFIG);
        // A splash ad makes no callback here; it stores its id in GCContent.gcAdSplashID and
        // starts the splash screen, which reports events later.
        assertEquals(List.of(), showAd("splashAD", "{\"splashAD\":\"s1\"}"));
        assertEquals("s1", GCContent.gcAdSplashID);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A reward ad reports load success at once and stores its id in gcAdRewardID.
        assertEquals(List.of("onAdLoadSuccess"), showAd("rewardAD", "{\"rewardAD\":\"r1\"}"));
        assertEquals("r1", GCContent.gcAdRewardID);
    }

    @Test
    @Config(qualifiers = "land")
    public void showAdOnLandscapeDisplayOpensLandSplash() {
        // Under the land resource qualifier the splash starts as LandSplashActivity instead.
        init(CONFIG);
        showAd("splashAD", "{\"splashAD\":\"s1\"}");
        assertEquals(LandSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showAdIgnoresUnknownTypeOrMissingKeyAndReportsBadJson() {
        // An unknown ad type, or advId without the requested key, gives no callback and starts no
        // screen.
        assertEquals(List.of(), showAd("bannerAD", "{\"bannerAD\":\"b1\"}"));
        assertEquals(List.of(), showAd("splashAD", "{\"rewardAD\":\"r1\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Unparseable advId reports onAdError with code 0 and message 0.
        assertEquals(List.of("onAdError 0 0"), showAd("splashAD", "not json"));
    }
}
