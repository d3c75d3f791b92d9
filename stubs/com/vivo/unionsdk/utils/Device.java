// Stand-in for vivo union SDK's device info.
package com.vivo.unionsdk.utils;

import android.os.Build;

public class Device {
    public static String getProductName() {
        return Build.MODEL;
    }
}
