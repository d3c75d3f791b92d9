// Stand-in for vivo union SDK's trace report: a log line.
package com.vivo.unionsdk.w;

import android.content.Context;
import android.util.Log;

public class b {
    public static void OooO00o(Context context, String code, String text) {
        Log.d("VivoTrace", code + " " + text);
    }
}
