// Stand-in for vivo push's UPS manager: a token when appId, apiKey and appSecret are all given.
package com.vivo.push.ups;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class VUpsManager {
    /** The code when a key is missing. */
    public static final int MISSING_KEY = 10003;
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void registerToken(Context context, String appId, String apiKey, String appSecret, UPSRegisterCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(appSecret))
            callback.onResult(new TokenResult(MISSING_KEY, null));
        else
            callback.onResult(new TokenResult(0, UUID.randomUUID().toString()));
    }
}
