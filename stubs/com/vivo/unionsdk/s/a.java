// Stand-in for vivo union SDK's request error.
package com.vivo.unionsdk.s;

public class a extends Exception {
    public a(String msg) {
        super(msg);
    }
}
