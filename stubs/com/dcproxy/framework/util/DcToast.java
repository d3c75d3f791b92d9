// Stand-in for the game SDK framework's toast helper.
package com.dcproxy.framework.util;

import android.content.Context;
import android.widget.Toast;

public class DcToast {
    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
