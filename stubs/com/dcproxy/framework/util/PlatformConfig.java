// Stand-in for the game SDK framework's platform settings, which the game fills.
package com.dcproxy.framework.util;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static PlatformConfig instance;
    private final Map<String, String> data = new HashMap<>();

    public static PlatformConfig getInstance() {
        if (instance == null)
            instance = new PlatformConfig();
        return instance;
    }

    public void setData(String key, String value) {
        data.put(key, value);
    }

    public String getData(String key, String defaultValue) {
        String value = data.get(key);
        return value == null ? defaultValue : value;
    }
}
