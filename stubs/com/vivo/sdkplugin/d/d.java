// Stand-in for vivo's signed-in account.
package com.vivo.sdkplugin.d;

public class d {
    private final String openId;

    public d(String openId) {
        this.openId = openId;
    }

    public String OooOO0() {
        return openId;
    }
}
