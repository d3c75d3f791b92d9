// Stand-in for vivo union SDK's settings: the app id given to initSdk, and the missed-order query and post URLs.
package com.vivo.unionsdk;

public class g {
    public static String OooO0O0;
    public static final String OooO0o = "https://union.vivo.example/order/query";
    public static final String OooO0oO = "https://union.vivo.example/order/complete";
}
