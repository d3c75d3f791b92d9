// Stand-in for vivo union SDK's helpers: the app's version name.
package com.vivo.unionsdk.utils;

import android.content.Context;

public class Helpers {
    public static String formatPackageVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }
}
