// Stand-in for vivo push's client, one per application: it needs the privacy agreement to initialize, and
// hands out its regId while push is on.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushClient {
    /** The state or error code when push is not initialized. */
    public static final int NOT_INITIALIZED = 101;
    private static final Map<Context, PushClient> clients = new HashMap<>();
    private boolean initialized;
    private boolean on;
    private final String regId = UUID.randomUUID().toString();

    public static synchronized PushClient getInstance(Context context) {
        return clients.computeIfAbsent(context.getApplicationContext(), c -> new PushClient());
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (!config.agreePrivacyStatement)
            throw new VivoPushException("privacy statement not agreed");
        initialized = true;
    }

    public void checkManifest() throws VivoPushException {
        if (!initialized)
            throw new VivoPushException("push is not initialized");
    }

    public void turnOnPush(IPushActionListener listener) {
        on = on || initialized;
        listener.onStateChanged(initialized ? 0 : NOT_INITIALIZED);
    }

    public void turnOffPush(IPushActionListener listener) {
        on = on && !initialized;
        listener.onStateChanged(initialized ? 0 : NOT_INITIALIZED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (initialized && on)
            listener.onSuccess(regId);
        else
            listener.onFail(NOT_INITIALIZED);
    }
}
