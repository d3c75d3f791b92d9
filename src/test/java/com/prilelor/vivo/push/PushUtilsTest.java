/*
 * Checks PushUtils through its log lines. Turning push on before init logs state 101; after init
 * it logs state 0 and finds a regId. Turning push off logs state 0, and the regId query then fails
 * with code 101. registerToken logs a failure when its last argument is empty and a success
 * otherwise.
 */
package com.prilelor.vivo.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void pushSwitchesAndToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushUtils.turnOnPush(activity);
        assertTrue(logged("turnOnPush state= 101"));
        PushUtils.init(activity);
        PushUtils.turnOnPush(activity);
        assertTrue(logged("turnOnPush state= 0"));
        assertTrue(logged(" regId= ") && !logged("查询regid失败"));
        PushUtils.turnOffPush(activity);
        assertTrue(logged(" turnOffPush state= 0"));
        assertTrue(logged("查询regid失败code= 101"));

        new PushUtils().registerToken(activity, "1", "k", "");
        assertTrue(logged("注册失败"));
        // Log lines build up over the test, so this check only holds because nothing earlier
        // logged a success.
        assertFalse(logged("注册成功"));
        new PushUtils().registerToken(activity, "1", "k", "s");
        assertTrue(logged("注册成功 regID = "));
    }
}
