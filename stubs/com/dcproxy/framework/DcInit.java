// Stand-in for the game SDK framework's init: it only logs that init began.
package com.dcproxy.framework;

import com.dcproxy.framework.util.DcLogUtil;

public class DcInit {
    private static DcInit instance;

    public static DcInit getInstance() {
        if (instance == null)
            instance = new DcInit();
        return instance;
    }

    public void beginInit() {
        DcLogUtil.d("DcInit", "beginInit");
    }
}
