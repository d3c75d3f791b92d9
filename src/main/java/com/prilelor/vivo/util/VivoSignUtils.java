package com.prilelor.vivo.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo支付签名
 */
public class VivoSignUtils {

    /**
     * Sorted key=value pairs of the non-empty params (signature and signMethod left out), joined with "&",
     * then "&" and the MD5 of appKey; the signature is the MD5 of that text, in lowercase hex.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (TextUtils.isEmpty(e.getValue()) || e.getKey().equalsIgnoreCase("signature")
                    || e.getKey().equalsIgnoreCase("signMethod")) {
                continue;
            }
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(text + md5(appKey));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
