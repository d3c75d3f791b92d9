// Stand-in for the game SDK framework's statistics plug-in: it logs each event.
package com.dcproxy.framework.plugin;

import com.dcproxy.framework.util.DcLogUtil;

public class DcStatisticsPlugin {
    private static DcStatisticsPlugin instance;

    public static DcStatisticsPlugin getInstance() {
        if (instance == null)
            instance = new DcStatisticsPlugin();
        return instance;
    }

    public void registerEvent(String event, boolean once) {
        DcLogUtil.d("DcStatistics", "event " + event + " once=" + once);
    }
}
