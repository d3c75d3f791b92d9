// Stand-in for vivo union SDK's logger, over android.util.Log.
package com.vivo.unionsdk.utils;

import android.util.Log;

public class LOG {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
