// Stand-in for the game SDK framework's public plug-in: hands the login data to the game.
package com.dcproxy.framework.plugin;

import com.dcproxy.openapi.JyslSDK;

import org.json.JSONObject;

public class DcPublicPlugin {
    /** The result code under which the game gets the login data. */
    public static final int LOGIN_SUCCESS = 2;
    private static DcPublicPlugin instance;

    public static DcPublicPlugin getInstance() {
        if (instance == null)
            instance = new DcPublicPlugin();
        return instance;
    }

    public void loginSuccessData(JSONObject data) {
        JyslSDK.getInstance().getResultCallback().onResult(LOGIN_SUCCESS, data);
    }
}
