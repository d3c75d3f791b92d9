/*
 * Thin static wrappers over VivoUnionSDK: they pass the vivo app id from Config and wrap a single
 * transaction number in the one-element list that reportOrderComplete takes.
 */
package com.prilelor.vivo.util;

import android.app.Activity;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;

/**
 * vivo联运SDK调用
 */
public class VivoUnionHelper {

    public static void initSdk(Activity activity) {
        // Config.APP_ID is filled by applicationOnCreate, so this must run after it or an empty id
        // is passed.
        VivoUnionSDK.initSdk(activity, Config.APP_ID, false);
    }

    public static void registerMissOrderEventHandler(Activity activity, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(activity, handler);
    }

    /** 订单完成上报: true 补单发货后, false SDK支付成功后 */
    public static void reportOrderComplete(String transNo, boolean post) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), post);
    }

    public static void reportOrderComplete(String transNo) {
        reportOrderComplete(transNo, false);
    }
}
