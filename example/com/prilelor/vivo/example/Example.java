/*
 * Runs the vivo plug-in end to end under Robolectric, in the order the framework would call it.
 * Every DcHttp request goes to a local PartnerServer, and PlatformConfig and PrileLorConfig supply
 * the ids. JyslSDK prints each result code with its payload. Login is called twice: the first call
 * initialises the channel (result 1), and the second comes after a vivo sign-in. The run then
 * sends role reports, a payment and a confirmed exit, and finishes by printing every request the
 * partner server recorded.
 */
package com.prilelor.vivo.example;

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
import com.prilelor.vivo.ProxyPluginSDK;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Does the game SDK framework's part: starts the partner stand-in, fills the game's settings, hands the
 * activity and a printing result callback to JyslSDK, then calls the plug-in as the framework does.
 * Run with the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        PartnerServer partner = new PartnerServer();
        // DcHttp swaps the scheme and host of every URL for this property, so order and event
        // posts reach the local server; it must be set before the first request.
        System.setProperty(DcHttp.HOST, partner.url());
        PlatformConfig config = PlatformConfig.getInstance();
        // appId, cpId and appKey are copied into Config by applicationOnCreate; pu_api_id with
        // pu_api_key makes InitSDK register push; Game_Type h5 makes a refused login start again;
        // JYSL_GAME_PKG is sent as game_pkg.
        String[][] settings = {{"appId", "105512345"}, {"cpId", "cp-20001"}, {"appKey", "app-key-0001"},
                {"pu_api_id", "1001"}, {"pu_api_key", "push-key"}, {"pu_api_secret", "push-secret"},
                {"JYSL_GAME_PKG", "demo_vivo"}, {"JYSL_PARTNERID", "21"}, {"Game_Type", "h5"}};
        for (String[] s : settings)
            config.setData(s[0], s[1]);
        // These ids go out as game_id and partner_id in order and event posts, and the three of
        // them fill the init result payload.
        PrileLorConfig.JYSL_GAMEID = "3001";
        PrileLorConfig.JYSL_PARTNERID = "21";
        PrileLorConfig.JYSL_CHANNEL_ID = "vivo";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JyslSDK.getInstance().init(activity, (code, data) -> System.out.println("result " + code + ": " + data));

        ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();
        // applicationOnCreate must come before InitSDK because it fills the vivo ids; onCreate
        // keeps the activity that the exit prompt needs.
        sdk.applicationOnCreate(activity.getApplication());
        sdk.InitSDK();
        sdk.onCreate(null);
        System.out.println("-- login (init)");
        // Before init, login only initialises and gives result 1.
        sdk.login();
        System.out.println("-- a person signs in at vivo, login");
        // The age is forwarded to the partner as cp_age during verification.
        VivoUnionSDK.signIn("player", "vivo-open-1", 20);
        sdk.login();
        System.out.println("-- role reports");
        // Each role report reads its own static field and sends nothing while that field is null.
        PrileLorConfig.onCreateRoleInfo = new DcRoleParam("role-1", 1, "Hero", "s1", "Server 1");
        PrileLorConfig.onEnterRoleInfo = PrileLorConfig.onCreateRoleInfo;
        PrileLorConfig.onLevelUpRoleInfo = new DcRoleParam("role-1", 2, "Hero", "s1", "Server 1");
        sdk.createRole();
        sdk.enterGame();
        sdk.roleUpLevel();
        VivoRoleInfo role = VivoUnionSDK.getLastRole();
        System.out.println("vivo got role " + role.roleId + " level " + role.level + " on " + role.serverName);
        System.out.println("-- pay (vivo's stand-in answers unpaid)");
        DcPayParam pay = new DcPayParam();
        pay.setProductName("60 gems");
        // The vivo order amount is the price times 100, so 6f becomes "600".
        pay.setPrice(6f);
        pay.setRoleId("role-1");
        pay.setRoleName("Hero");
        pay.setRoleLevel(2);
        pay.setServerName("Server 1");
        sdk.localpay(pay);
        System.out.println("-- back pressed, exit confirmed");
        // Returns true and shows an AlertDialog asking to exit.
        System.out.println("onBackPressed: " + sdk.onBackPressed());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, so isFinishing reflects the confirmed
        // exit.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity finishing: " + activity.isFinishing());
        System.out.println("-- the partner server received:");
        partner.received.forEach(System.out::println);
        partner.stop();
    }
}
