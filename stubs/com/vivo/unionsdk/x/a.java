// Stand-in for vivo union SDK's account lookup: the account signed in at the sign-in stand-in.
package com.vivo.unionsdk.x;

import com.vivo.sdkplugin.d.d;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class a {
    public static d OooO0Oo(String appId) {
        return VivoUnionSDK.signedIn();
    }
}
