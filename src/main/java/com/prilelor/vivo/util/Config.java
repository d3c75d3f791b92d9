package com.prilelor.vivo.util;

/**
 * vivo联运参数 (applicationOnCreate 从 PlatformConfig 读入)
 */
public class Config {
    public static String APP_ID = "";
    public static String CP_ID = "";
    public static String APP_KEY = "";
}
