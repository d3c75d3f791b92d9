/*
 * Tests ReOrderHelper after ProxyPluginSDKTest.reset has cleared the shared statics. The handler
 * records every order it receives. While it runs, it also records whether the first order's trans
 * number counts as overlapping, which shows when the helper stores its current order list relative
 * to the handler call.
 */
package com.vivo.sdkplugin.reorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilelor.vivo.ProxyPluginSDKTest;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.open.OrderResultInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReOrderHelperTest {
    private final List<OrderResultInfo> processed = new ArrayList<>();
    private final List<Boolean> overlapWhileProcessing = new ArrayList<>();
    private ReOrderHelper helper;

    @Before
    public void setUp() throws Exception {
        // Clears CommandClient's sent list, so command indexes start at 0.
        ProxyPluginSDKTest.reset();
        helper = new ReOrderHelper(RuntimeEnvironment.getApplication(), orders -> {
            processed.addAll(orders);
            overlapWhileProcessing.add(helper.hasOverlappingOrder(Collections.singletonList(orders.get(0).getTransNo())));
        });
    }

    @Test
    public void completedOrdersAreJoinedFirstHundredWithoutEmpties() {
        // A list of empty numbers sends no command at all.
        helper.sendCompleteOrders(Arrays.asList("", ""));
        assertTrue(CommandClient.getInstance().sent.isEmpty());
        List<String> orders = new ArrayList<>(Arrays.asList("", "a"));
        for (int i = 0; i < 100; i++)
            orders.add("t" + i);
        // Of the 102 entries, the first 100 are "", "a" and t0 to t97. Dropping the empty one
        // leaves 99 numbers joined with "|", from "a" to t97, so the limit is applied before
        // empties are removed.
        helper.sendCompleteOrders(orders);
        String joined = ((SendCompleteOrderCommand) CommandClient.getInstance().sent.get(0)).params;
        assertEquals(99, joined.split("\\|").length);
        assertTrue(joined.startsWith("a|t0|") && joined.endsWith("|t97"));
        helper.queryOrders();
        assertTrue(CommandClient.getInstance().sent.get(1) instanceof QueryOrderCommand);
    }

    @Test
    public void receivedOrdersSetTheCurrentListBeforeTheHandler() {
        helper.onOrdersReceived("[{\"cpOrderNumber\":\"CP1\",\"orderNumber\":\"T1\"},{\"cpOrderNumber\":\"CP2\",\"orderNumber\":\"T2\"}]");
        assertEquals(2, processed.size());
        assertEquals("CP2", processed.get(1).getCpOrderNumber());
        // The overlap is already true inside the handler, so the helper stores the received list
        // before calling it.
        assertEquals(Collections.singletonList(true), overlapWhileProcessing);
        // The second entry has no orderNumber. The whole batch is skipped: the handler is not
        // called, and the list from the first batch stays current.
        helper.onOrdersReceived("[{\"cpOrderNumber\":\"CP3\",\"orderNumber\":\"T3\"},{\"cpOrderNumber\":\"CP4\"}]");
        assertEquals(2, processed.size());
        // One shared trans number is enough to overlap; null gives false.
        assertTrue(helper.hasOverlappingOrder(Arrays.asList("T9", "T2")));
        assertFalse(helper.hasOverlappingOrder(Collections.singletonList("T3")));
        assertFalse(helper.hasOverlappingOrder(null));
    }
}
