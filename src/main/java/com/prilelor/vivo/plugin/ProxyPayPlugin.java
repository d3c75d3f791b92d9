/*
 * Places an order on the partner server before a payment. payOrderId posts HttpContract.SDK_ORDER
 * with the user id, the game and partner ids from PrileLorConfig, the package from PlatformConfig,
 * and the price, product, role, server and extension from the DcPayParam. Only an object-shaped
 * success and a failure reach the given PartnerController.SuccessCallback; array data, messages
 * and completion are dropped.
 */
package com.prilelor.vivo.plugin;

import android.app.Activity;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.funHttp.httputil.BaseJsonResponse;
import com.dcproxy.framework.funHttp.httputil.DcHttp;
import com.dcproxy.framework.funHttp.httputil.HttpContract;
import com.dcproxy.framework.httpcontroller.PartnerController;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.PlatformConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 向服务端下单
 */
public class ProxyPayPlugin {

    public static void payOrderId(Activity activity, String uid, DcPayParam param, final PartnerController.SuccessCallback callback) {
        DcHttp.url(HttpContract.SDK_ORDER)
                .param("user_id", uid)
                .param("game_id", PrileLorConfig.JYSL_GAMEID)
                .param("partner_id", PrileLorConfig.JYSL_PARTNERID)
                .param("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""))
                .param("money", String.valueOf(param.getPrice()))
                .param("product_name", param.getProductName())
                .param("role_id", param.getRoleId())
                .param("server_name", param.getServerName())
                .param("ext", param.getExtension())
                .post(new BaseJsonResponse() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The answer's data object, which the caller reads for its order fields.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(JSONArray data) {
                    }

                    @Override
                    public void onFail(JSONObject answer) {
                        DcLogUtil.e("payOrderId", "onFail: " + answer);
                        // optString yields "" when the failure answer has no msg, so the callback
                        // always receives a string.
                        callback.onFaile(answer.optString("msg"));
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
