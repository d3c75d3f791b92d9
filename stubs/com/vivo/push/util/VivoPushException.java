// Stand-in for vivo push's error.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String msg) {
        super(msg);
    }
}
