// Stand-in for the game SDK framework's HTTP answer callback; DcHttp calls onComplete last.
package com.dcproxy.framework.funHttp.httputil;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseJsonResponse {
    public abstract void onSuccess(JSONObject data);

    public abstract void onSuccess(JSONArray data);

    public abstract void onFail(JSONObject answer);

    public abstract void onMessage(String msg);

    public abstract void onComplete();
}
