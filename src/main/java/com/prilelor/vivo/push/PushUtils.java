/*
 * Wraps the push SDK's PushClient and VUpsManager in static and instance helpers that initialise
 * the client, switch push on or off, and fetch the registration id or token. initApplication does
 * initialisation and turn-on in one call, and calls initialize before turnOnPush. The
 * Activity-based path splits that work between init and turnOnPush. Every result arrives
 * asynchronously through listener callbacks and is only logged or ignored, so callers get no
 * return value or error back. getData turns an Intent's extras into a log string.
 */
package com.prilelor.vivo.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dcproxy.framework.util.DcLogUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.VUpsManager;
import com.vivo.push.util.VivoPushException;

/**
 *
 * vivo推送功能
 *
 */
public class PushUtils {
    /**
     * Log tag used by the instance method registerToken; the static methods log through DcLogUtil
     * instead.
     */
    private String TAG = "";

    /**初始化  (Application 初始化)
     *
     *
     */
    public static void initApplication(final Application application) {
        // A VivoPushException from initialize is printed and swallowed, so the turnOnPush call
        // below still runs even if initialisation failed.
        try {
            PushClient.getInstance(application).initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        // 开启推送
        PushClient.getInstance(application).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // 开关状态判断 0 为成功，其他状态码为失败
                DcLogUtil.d(" PushApplication  state= " + state);

                // State 0 means push was switched on, and only then is the registration id
                // queried; any other state is just logged above.
                if (state == 0) {
                    PushClient.getInstance(application.getApplicationContext()).

                            getRegId(new IPushQueryActionListener() {
                                @Override
                                public void onSuccess(String regId) {
                                    // 获取RegId成功
                                    DcLogUtil.d(" PushApplication  regId= " + regId);
                                }

                                // A failed regId query is ignored here, whereas turnOnPush logs
                                // the error code.
                                @Override
                                public void onFail(Integer errorCode) {
                                    // 获取RegId失败
                                }
                            });
                }

            }
        });
    }

    /**
     * 初始化
     */
    public static void init(Activity activity){

        // A failure here is printed and swallowed, so checkManifest still runs afterwards.
        try {
            PushClient.getInstance(activity).initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

        try {
            // Any VivoPushException from checkManifest is only printed, so init never reports a
            // problem to its caller.
            PushClient.getInstance(activity).checkManifest();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

    }

    /***
     * 打开推送
     * @param activity
     */
    public static void turnOnPush(final Activity activity){
        // Enables push; when state is 0 it then queries the regId and logs it.
        PushClient.getInstance(activity).turnOnPush(new IPushActionListener() {

            @Override
            public void onStateChanged(int state) {
                DcLogUtil.d("turnOnPush state= " + state);
                if (state == 0) {
                    PushClient.getInstance(activity).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String regId) {
                            DcLogUtil.d(" regId= " + regId);
                        }

                        // The error code is folded into msg and logged under the same " regId= "
                        // prefix as a success, so the log line has to be read for the failure
                        // text.
                        @Override
                        public void onFail(Integer errorCode) {
                            String msg = " 查询regid失败code= " + errorCode;
                            DcLogUtil.d(" regId= " + msg);
                        }
                    });
                }
            }
        });


    }

    /****
     * 关闭推送
     * @param activity
     */
    public static void turnOffPush(final Activity activity){

        // Uses the same listener pattern as turnOnPush: state 0 means the switch call succeeded,
        // after which the regId is still queried and logged even though push is now off.
        PushClient.getInstance(activity).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                DcLogUtil.d(" turnOffPush state= " + state);

                if (state == 0) {
                    PushClient.getInstance(activity).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String regId) {
                            DcLogUtil.d(" regId= " + regId);
                        }

                        @Override
                        public void onFail(Integer errorCode) {
                            String msg = " 查询regid失败code= " + errorCode;
                            DcLogUtil.d(" regId= " + msg);
                        }
                    });
                }

            }
        });

    }

    /**
     * 注册推送 token
     * */
    public void registerToken(Activity activity,String APPID, String API_KEY, String APP_SECRET){
        // Goes through VUpsManager rather than PushClient, so the caller must supply the app id,
        // key and secret.
        VUpsManager.getInstance().registerToken(activity, APPID, API_KEY, APP_SECRET, new UPSRegisterCallback() {
            @Override
            public void onResult(TokenResult result) {
                Log.d(TAG," issupport  = " + result.getReturnCode());
                // Return code 0 logs the token. Any other code logs only a generic failure,
                // because the code itself is already logged on the line above.
                if (result.getReturnCode() == 0) {
                    Log.d(TAG,"注册成功 regID = " + result.getToken());
                } else {
                    Log.d(TAG,"注册失败");
                }
            }
        });
    }

    /***
     * 获取RegId
     * */
    public void getToken(Activity activity){
        PushClient.getInstance(activity).getRegId(new IPushQueryActionListener() {
            @Override
            public void onSuccess(String regid) {
                // 获取RegId成功
            }

            @Override
            public void onFail(Integer errorCode) {
                // 获取RegId失败
            }
        });
    }
/**
 * 获取自定义参数的操作
 *
 */
    private void getData(Intent intent){
        String msg = "";
        // messageId defaults to 0 when the extra is absent, and key2 below defaults to -1.
        long messageId = intent.getLongExtra("vivo_push_messageId", 0);
        if (intent != null) {
            String key1 = intent.getStringExtra("key1");
            int key2 = intent.getIntExtra("key2", -1);
            // 自定义参数解析
            Log.d("CustomActivity"," messageId= " + messageId + " key1= " + key1 + " kye2= " + key2);
             msg = " messageId= " + messageId + " key1= " + key1 + " kye2= " + key2;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Each non-empty key is appended with its string value, and the growing msg is logged
            // after every key. For example, an extra key1="a" adds " key= key1 content= a".
            // Bundle.getString gives null for values that are not strings.
            for (String key : bundle.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    String content = bundle.getString(key);
                    msg += " key= " + key + " content= " + content;
                    Log.d("CustomActivity"," 自定义参数= " + msg);
                }
            }
        }
    }
}
