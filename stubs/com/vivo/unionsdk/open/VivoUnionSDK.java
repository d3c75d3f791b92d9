// Stand-in for vivo union SDK (sign-in, real-name, billing, role report, exit prompt, missed orders).
// Sign-in waits for a person: each signIn() answers one login. Pay answers unpaid unless a test's own
// setPayResult() chose the answer for the next pay.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.vivo.sdkplugin.d.d;
import com.vivo.sdkplugin.reorder.ReOrderHelper;
import com.vivo.unionsdk.VivoServer;
import com.vivo.unionsdk.g;

import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {
    /** The code that pay answers when no test chose one: neither paid (0), cancelled (-1) nor unknown (-100). */
    public static final int UNPAID = -2;

    private static VivoAccountCallback accountCallback;
    private static ReOrderHelper reOrderHelper;
    private static boolean loginWaiting;
    private static String signInName;
    private static d signingIn;
    private static Integer signInAge;
    private static d user;
    private static Integer age;
    private static String channelInfo;
    private static Integer payResult;
    private static VivoRoleInfo lastRole;

    public static void initSdk(Context context, String appId, boolean debug) {
        g.OooO0O0 = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        reOrderHelper = new ReOrderHelper(context, handler);
    }

    /** Opens vivo's sign-in window; it answers once a person has signed in. */
    public static void login(Activity activity) {
        loginWaiting = true;
        answerLogin();
    }

    /** A person signs in at vivo's window, as openId, with the age that real-name info gives (null: none). */
    public static void signIn(String name, String openId, Integer age) {
        signInName = name;
        signingIn = new d(openId);
        signInAge = age;
        answerLogin();
    }

    /** A person cancels vivo's open sign-in window. */
    public static void cancelLogin() {
        if (loginWaiting) {
            loginWaiting = false;
            accountCallback.onVivoAccountLoginCancel();
        }
    }

    /** A person logs out in vivo's window. */
    public static void logout() {
        user = null;
        accountCallback.onVivoAccountLogout(0);
    }

    private static void answerLogin() {
        if (!loginWaiting || signingIn == null || accountCallback == null)
            return;
        loginWaiting = false;
        user = signingIn;
        age = signInAge;
        signingIn = null;
        accountCallback.onVivoAccountLogin(signInName, user.OooOO0(), UUID.randomUUID().toString());
    }

    public static d signedIn() {
        return user;
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (age == null)
            callback.onGetRealNameInfoFailed();
        else
            callback.onGetRealNameInfoSucc(true, age);
    }

    public static void setChannelInfo(String info) {
        channelInfo = info;
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult(channelInfo);
    }

    /** For a test only: the answer to the next pay, 0 (paid) or -100 (paid, unknown to the game). */
    public static void setPayResult(int code) {
        payResult = code;
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        int code = payResult == null ? UNPAID : payResult;
        payResult = null;
        VivoServer.Order order = VivoServer.add(payInfo.values, code == 0 || code == -100);
        callback.onVivoPayResult(code, new OrderResultInfo.Builder()
                .cpOrderNumber(order.cpOrderNo).transNo(order.transNo).build());
    }

    public static void queryMissOrderResult(String openId) {
        reOrderHelper.fetchOrdersForApp(openId, g.OooO0O0);
    }

    public static void reportOrderComplete(List<String> transNos, boolean post) {
        if (post)
            reOrderHelper.postOrders(transNos, g.OooO0O0);
        else
            reOrderHelper.sendCompleteOrders(transNos);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        lastRole = roleInfo;
    }

    public static VivoRoleInfo getLastRole() {
        return lastRole;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
