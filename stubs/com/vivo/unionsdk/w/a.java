// Stand-in for vivo union SDK's common request params.
package com.vivo.unionsdk.w;

import android.content.Context;

import java.util.Map;

public class a {
    public static void OooO00o(Map<String, String> params, Context context) {
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
    }
}
