// Stand-in for vivo union SDK's account holder: the account signed in at the sign-in stand-in.
package com.vivo.unionsdk.r;

import com.vivo.sdkplugin.d.d;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class h {
    private static final h INSTANCE = new h();

    public static h OooO00o() {
        return INSTANCE;
    }

    public d OooO0O0() {
        return VivoUnionSDK.signedIn();
    }
}
