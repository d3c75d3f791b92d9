// Stand-in for the game SDK framework's partner server URLs; DcHttp.HOST points them at another host.
package com.dcproxy.framework.funHttp.httputil;

public class HttpContract {
    public static final String SDK_AUTHLOGIN = "https://sdk.partner.example/sdk/login/auth";
    public static final String SDK_ORDER = "https://sdk.partner.example/sdk/pay/order";
    public static final String SDK_EVENT = "https://sdk.partner.example/sdk/event/upload";
}
