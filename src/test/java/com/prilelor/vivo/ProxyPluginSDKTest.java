/*
 * Tests ProxyPluginSDK under Robolectric, and each test starts from wiped static state. setUp
 * clears the statics, starts a new PartnerServer and points DcHttp at it, then fills the configs.
 * It passes results::put to JyslSDK so that each result code keeps its latest payload, and runs
 * applicationOnCreate. The tests then drive login, pay, role, logout and back-press flows. They
 * check results, VivoServer orders, partner requests, toasts and logs. The result codes seen are 1
 * for init, 2 for login, 7 for logout, 9 for a paid order and 11 for a payment that did not
 * complete.
 */
package com.prilelor.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.funHttp.httputil.DcHttp;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.openapi.JyslSDK;
import com.dcproxy.server.PartnerServer;
import com.prilelor.vivo.util.Config;
import com.vivo.push.PushClient;
import com.vivo.unionsdk.VivoServer;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.g;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginSDKTest {
    /**
     * A second result with the same code overwrites the first, so tests remove an entry before
     * waiting for a new one.
     */
    private final Map<Integer, JSONObject> results = new HashMap<>();
    private PartnerServer partner;
    private Activity activity;
    private ProxyPluginSDK sdk;

    /** Clears the singletons and static state of the plug-in and the stand-ins. */
    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[] {ProxyPluginSDK.class, PrileLorConfig.class, PlatformConfig.class,
                JyslSDK.class, VivoUnionSDK.class, VivoServer.class, CommandClient.class, PushClient.class, g.class}) {
            // Only static fields are touched. Collections and maps are emptied in place, so final
            // ones are cleared too. Other non-final statics, singleton instances included, become
            // 0, false or null, so the next getInstance builds a fresh object. Final fields of
            // other types keep their values.
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                Object value = f.get(null);
                if (value instanceof Collection)
                    ((Collection<?>) value).clear();
                else if (value instanceof Map)
                    ((Map<?, ?>) value).clear();
                else if (!Modifier.isFinal(f.getModifiers()))
                    f.set(null, f.getType() == int.class ? (Object) 0 : f.getType() == boolean.class ? (Object) false : null);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // Static state would otherwise carry over from the previous test in the same JVM.
        reset();
        partner = new PartnerServer();
        System.setProperty(DcHttp.HOST, partner.url());
        PlatformConfig config = PlatformConfig.getInstance();
        config.setData("appId", "105");
        config.setData("cpId", "cp-1");
        config.setData("appKey", "key");
        config.setData("JYSL_GAME_PKG", "pkg");
        config.setData("JYSL_PARTNERID", "21");
        PrileLorConfig.JYSL_GAMEID = "3001";
        PrileLorConfig.JYSL_PARTNERID = "21";
        PrileLorConfig.JYSL_CHANNEL_ID = "vivo";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JyslSDK.getInstance().init(activity, results::put);
        sdk = ProxyPluginSDK.getInstance();
        // Copies appId, cpId and appKey into Config, which appStartCopiesVivoIds checks.
        sdk.applicationOnCreate(activity.getApplication());
    }

    @After
    public void tearDown() {
        partner.stop();
    }

    /**
     * The first login initialises, the sign-in sets the vivo account and its age (null gives no
     * age), and the second login then reaches result 2.
     */
    private void logIn(Integer age) {
        sdk.login();
        VivoUnionSDK.signIn("player", "open-1", age);
        sdk.login();
    }

    /**
     * Leaves the role name, level and server at their defaults; only the product, price and role
     * id are set.
     */
    private DcPayParam pay(float price) {
        DcPayParam param = new DcPayParam();
        param.setProductName("gems");
        param.setPrice(price);
        param.setRoleId("r1");
        return param;
    }

    /**
     * Scans every log line recorded so far in this test for a substring.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Matches against each recorded request text, which has the path, a space and then the form
     * body.
     */
    private boolean received(String text) {
        return partner.received.stream().anyMatch(r -> r.contains(text));
    }

    @Test
    public void appStartCopiesVivoIds() {
        assertEquals("105", Config.APP_ID);
        assertEquals("cp-1", Config.CP_ID);
        assertEquals("key", Config.APP_KEY);
    }

    @Test
    public void initSdkTurnsPushOnOnlyWithKeys() {
        sdk.InitSDK();
        // Without pu_api_id and pu_api_key, InitSDK registers no push.
        assertFalse(logged("PushApplication  regId= "));
        PlatformConfig.getInstance().setData("pu_api_id", "1");
        PlatformConfig.getInstance().setData("pu_api_key", "k");
        sdk.InitSDK();
        assertTrue(logged("PushApplication  regId= "));
    }

    @Test
    public void firstLoginInitsChannel() throws Exception {
        PlatformConfig.getInstance().setData("pu_api_id", "1");
        PlatformConfig.getInstance().setData("pu_api_key", "k");
        sdk.InitSDK();
        sdk.login();
        // The init payload holds exactly these four keys in this order, taken from PrileLorConfig
        // and JYSL_GAME_PKG.
        assertEquals("{\"game_id\":\"3001\",\"partner_id\":\"21\",\"channel_id\":\"vivo\",\"game_pkg\":\"pkg\"}",
                results.get(1).toString());
        assertTrue(PrileLorConfig.getInstance().isInit());
        // With the push keys set, the first login turns push on and logs state 0.
        assertTrue(logged("turnOnPush state= 0"));
        VivoUnionSDK.signIn("player", "open-1", 18);
        sdk.login();
        assertNotNull(results.get(2));
    }

    @Test
    public void loginClosedSwitchStopsInit() {
        // IS_OPEN_LOGIN 1 makes login show IS_OPEN_LOGIN_MSG as a toast and stop before init, so
        // there is no result 1 and isInit stays false.
        PrileLorConfig.IS_OPEN_LOGIN = 1;
        PrileLorConfig.IS_OPEN_LOGIN_MSG = "login closed";
        sdk.login();
        assertEquals("login closed", ShadowToast.getTextOfLatestToast());
        assertNull(results.get(1));
        assertFalse(PrileLorConfig.getInstance().isInit());
    }

    @Test
    public void loginVerifiesAtPartnerAndHandsOnTheUser() throws Exception {
        logIn(18);
        // The uid from result 2 is copied into sUid, sAccount and sNewUid, and the user name is
        // "user" followed by the uid, e.g. uid 42 gives user42.
        String uid = results.get(2).getString("user_id");
        assertEquals(uid, PrileLorConfig.sUid);
        assertEquals(uid, PrileLorConfig.sAccount);
        assertEquals(uid, PrileLorConfig.sNewUid);
        assertEquals(results.get(2).getString("token"), PrileLorConfig.sToken);
        assertEquals("user" + uid, PrileLorConfig.sUserName);
        assertTrue(PrileLorConfig.getInstance().isLogin());
        // The verify request carries the vivo age and open id, and the login event follows with
        // ext2=0 when vivo reports no channel info.
        assertTrue(received("cp_age=18&cp_openId=open-1"));
        assertTrue(logged("event account"));
        assertTrue(received("event=vivo_login&ext2=0&"));
    }

    @Test
    public void loginWithoutRealNameAgeSendsEmptyAgeAndChannelInfo() {
        VivoUnionSDK.setChannelInfo("ch-7");
        logIn(null);
        // A null age is sent as an empty cp_age, and the channel info set on VivoUnionSDK travels
        // as ext2.
        assertTrue(received("cp_age=&cp_openId=open-1"));
        assertTrue(received("ext2=ch-7"));
    }

    @Test
    public void refusedLoginShowsMessageAndLogsInAgainOnlyForH5() {
        sdk.login();
        TreeMap<String, String> refused = new TreeMap<>(Map.of("cp_openId", "open-1", "authtoken", "", "cp_age", "18"));
        PlatformConfig.getInstance().setData("Game_Type", "app");
        // An empty authtoken is refused with the toast "authtoken is empty".
        sdk.loginVerifyToken(refused);
        assertEquals("authtoken is empty", ShadowToast.getTextOfLatestToast());
        VivoUnionSDK.signIn("player", "open-1", 18);
        // For an app game, the refusal starts no new login, so a later sign-in gives no result 2.
        assertNull(results.get(2));
        PlatformConfig.getInstance().setData("Game_Type", "h5");
        // For h5, the refusal starts login again, and with the account already signed in this
        // reaches result 2 at once.
        sdk.loginVerifyToken(refused);
        assertNotNull(results.get(2));
    }

    @Test
    public void cancelledSignInLogsInAgain() {
        sdk.login();
        sdk.login();
        // After a cancelled sign-in the plug-in logs in again, so the next sign-in still reaches
        // result 2.
        VivoUnionSDK.cancelLogin();
        VivoUnionSDK.signIn("player", "open-1", 18);
        assertNotNull(results.get(2));
    }

    @Test
    public void vivoLogoutGivesResult7AndLogsInAgain() throws Exception {
        logIn(18);
        // Removed so that result 2 can only come from the new login after logout.
        String uid = results.remove(2).getString("user_id");
        VivoUnionSDK.logout();
        // The logout payload repeats the uid as both uid and account.
        assertEquals("{\"uid\":\"" + uid + "\",\"account\":\"" + uid + "\"}", results.get(7).toString());
        VivoUnionSDK.signIn("player", "open-1", 18);
        assertNotNull(results.get(2));
    }

    @Test
    public void unpaidPayGivesResult11() {
        logIn(18);
        sdk.localpay(pay(6f));
        assertNotNull(results.get(11));
        VivoServer.Order order = VivoServer.orders.get(0);
        // The price of 6f is sent as 600. The open id comes from the sign-in, and the signature
        // equals the access key the partner issued for that cpOrderNo.
        assertEquals("600", order.amount);
        assertEquals("open-1", order.openId);
        assertTrue(order.cpOrderNo.startsWith("CP"));
        assertEquals(partner.accessKeys.get(order.cpOrderNo), order.signature);
        assertFalse(order.completed);
        results.remove(11);
        // With the partner down, the order request fails and the payment still ends in result 11.
        partner.stop();
        sdk.localpay(pay(6f));
        assertNotNull(results.get(11));
    }

    @Test
    public void partnerOrderSetsDiscountAndPayType() {
        logIn(18);
        // A partner discount of 8.0 turns the vivo amount from 600 into 480.
        partner.discount = 8.0;
        sdk.localpay(pay(6f));
        assertEquals("480", VivoServer.orders.get(0).amount);
        partner.payType = 2;
        // Pay type 2 sends nothing to vivo, so the order count stays at 1.
        sdk.localpay(pay(6f));
        assertEquals(1, VivoServer.orders.size());
    }

    @Test
    public void paidPayGivesResult9AndCompletesTheOrder() {
        logIn(18);
        VivoUnionSDK.setPayResult(-1);
        sdk.localpay(pay(6f));
        assertNull(results.get(11));
        // The earlier pay result of -1 gave no result 11. With pay result 0 the result is 9, the
        // vivo_pay event carries the amount as game_ver, and the second order, at index 1, is
        // marked complete.
        VivoUnionSDK.setPayResult(0);
        sdk.localpay(pay(6f));
        assertNotNull(results.get(9));
        assertTrue(received("event=vivo_pay&ext2=0&game_id=3001&game_pkg=pkg&game_ver=600"));
        assertTrue(VivoServer.orders.get(1).completed);
        assertNull(results.get(11));
    }

    @Test
    public void payBeforeInitInitsAndBeforeLoginLogsIn() {
        // Before init, pay only initialises. Before login it starts a login that the sign-in
        // completes. Neither case creates a vivo order.
        sdk.localpay(pay(6f));
        assertNotNull(results.get(1));
        sdk.localpay(pay(6f));
        VivoUnionSDK.signIn("player", "open-1", 18);
        assertNotNull(results.get(2));
        assertTrue(VivoServer.orders.isEmpty());
    }

    @Test
    public void unknownPayComesBackAsMissedOrderAndIsDeliveredOnce() {
        logIn(18);
        // With pay result -100 the payment stays open. The missed-order handler reports it to the
        // partner's /partner/pay path and marks it complete, and a second query sends no further
        // request.
        VivoUnionSDK.setPayResult(-100);
        sdk.localpay(pay(6f));
        VivoServer.Order order = VivoServer.orders.get(0);
        assertTrue(received("/partner/pay/21/pkg/ bdCpOrderNumber=" + order.cpOrderNo));
        assertTrue(order.completed);
        int requests = partner.received.size();
        VivoUnionSDK.queryMissOrderResult("open-1");
        assertEquals(requests, partner.received.size());
    }

    @Test
    public void missedOrderThatPartnerNeverIssuedStaysIncomplete() {
        logIn(18);
        VivoUnionSDK.setPayResult(-100);
        // This order was never issued by the partner: it is still reported to the partner, but
        // vivo's copy stays incomplete.
        VivoUnionSDK.payV2(activity, new VivoPayInfo.Builder().setAppId("105").setCpOrderNo("FOREIGN")
                .setExtUid("open-1").build(), (code, info) -> { });
        VivoUnionSDK.queryMissOrderResult("open-1");
        assertTrue(received("bdCpOrderNumber=FOREIGN"));
        assertFalse(VivoServer.orders.get(0).completed);
    }

    @Test
    public void roleReportsSendTheSetRoleOnly() {
        // While the role fields are null, all three reports send nothing to vivo.
        sdk.createRole();
        sdk.enterGame();
        sdk.roleUpLevel();
        assertNull(VivoUnionSDK.getLastRole());
        PrileLorConfig.onCreateRoleInfo = new DcRoleParam("r1", 1, "Hero", "s1", "S 1");
        sdk.createRole();
        assertEquals("r1", VivoUnionSDK.getLastRole().roleId);
        PrileLorConfig.onEnterRoleInfo = new DcRoleParam("r2", 1, "Hero", "s1", "S 1");
        sdk.enterGame();
        assertEquals("r2", VivoUnionSDK.getLastRole().roleId);
        PrileLorConfig.onLevelUpRoleInfo = new DcRoleParam("r2", 5, "Hero", "s1", "S 1");
        sdk.roleUpLevel();
        // vivo receives the level as the string "5".
        assertEquals("5", VivoUnionSDK.getLastRole().level);
    }

    /**
     * Checks that back press returns true, clicks the given button of the exit dialog, then idles
     * the main looper so the click's posted work runs.
     */
    private void press(int button) {
        assertTrue(sdk.onBackPressed());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitPromptFinishesOnlyOnConfirm() {
        sdk.onCreate(null);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleKeepsActivityAndLogs() {
        // Before onCreate has given the plug-in an activity, back press still returns true but
        // shows no dialog.
        assertTrue(sdk.onBackPressed());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        sdk.onCreate(null);
        sdk.onBackPressed();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        sdk.onResume();
        sdk.onPause();
        assertTrue(logged("onResume") && logged("onPause"));
    }
}
