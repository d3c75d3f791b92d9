/*
 * Reports a vivo behaviour event to the partner server. sendEventParam puts the event name under
 * the caller's key into the caller's sorted map and adds the game, partner, package and logged-in
 * user ids. It then posts the map to HttpContract.SDK_EVENT and only logs the outcome. Because the
 * map is sorted, the form fields go out in key order, as in
 * "event=vivo_pay&ext2=0&game_id=3001&game_pkg=pkg&game_ver=600".
 */
package com.prilelor.vivo.plugin;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.funHttp.httputil.BaseJsonResponse;
import com.dcproxy.framework.funHttp.httputil.DcHttp;
import com.dcproxy.framework.funHttp.httputil.HttpContract;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.PlatformConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.SortedMap;

/**
 * vivo 行为上报
 */
public class UploadEvent {
    public static final String VIVO_LOGIN_EVENT = "vivo_login";
    public static final String VIVO_PAY_EVENT = "vivo_pay";

    public static void sendEventParam(String event, String key, SortedMap<String, String> params) {
        // The caller's map is changed in place, and any entries the caller already had under these
        // keys are overwritten.
        params.put(key, event);
        params.put("game_id", PrileLorConfig.JYSL_GAMEID);
        params.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
        params.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));
        params.put("user_id", PrileLorConfig.sUid);
        DcHttp.url(HttpContract.SDK_EVENT).param(params).post(new BaseJsonResponse() {
            @Override
            public void onSuccess(JSONObject data) {
                DcLogUtil.d("UploadEvent", event + " uploaded");
            }

            @Override
            public void onSuccess(JSONArray data) {
            }

            @Override
            public void onFail(JSONObject answer) {
                DcLogUtil.e("UploadEvent", event + " failed: " + answer);
            }

            @Override
            public void onMessage(String msg) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
