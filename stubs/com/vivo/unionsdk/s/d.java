// Stand-in for vivo union SDK's request to vivo's server, answered in memory by the billing stand-in.
package com.vivo.unionsdk.s;

import com.vivo.unionsdk.VivoServer;
import com.vivo.unionsdk.g;

import org.json.JSONObject;

import java.util.Map;

public class d {
    public static void OooO00o(String url, Map<String, String> params, b callback, c parser) {
        h rsp;
        try {
            JSONObject answer = new JSONObject();
            if (url.equals(g.OooO0o))
                answer = VivoServer.query(params.get("openid"), params.get("appId"));
            else if (url.equals(g.OooO0oO))
                VivoServer.complete(params.get("orderNumber"));
            rsp = parser.parseData(answer);
        } catch (Exception e) {
            callback.onDataLoadFailed(new a(String.valueOf(e)));
            return;
        }
        callback.onDataLoadSucceeded(rsp);
    }
}
