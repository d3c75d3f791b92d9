// Stand-in for the game API's ad-attribution report: it logs the account and reports it as sent.
package com.prilelor.gameapi.util;

import android.content.Context;
import android.util.Log;

public class AccountSetMideo {
    public static boolean ReportMideo(Context context, String uid, int type) {
        Log.d("AccountSetMideo", "report account " + uid + " type " + type);
        return true;
    }
}
