// Stand-in for vivo's billing server, in memory: the orders that payV2 records, which a missed-order query
// answers while they are paid and not completed, and which completion reports close.
package com.vivo.unionsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class VivoServer {
    public static final List<Order> orders = new ArrayList<>();

    public static class Order {
        public final String cpOrderNo, transNo, openId, appId, amount, signature;
        public final boolean paid;
        public boolean completed;

        Order(Map<String, String> pay, boolean paid) {
            cpOrderNo = pay.get("cpOrderNo");
            transNo = "T" + System.nanoTime();
            openId = pay.get("extUid");
            appId = pay.get("appId");
            amount = pay.get("orderAmount");
            signature = pay.get("vivoSignature");
            this.paid = paid;
        }
    }

    public static synchronized Order add(Map<String, String> pay, boolean paid) {
        Order order = new Order(pay, paid);
        orders.add(order);
        return order;
    }

    public static synchronized JSONObject query(String openId, String appId) throws JSONException {
        JSONArray data = new JSONArray();
        for (Order o : orders)
            if (o.paid && !o.completed && o.openId.equals(openId) && o.appId.equals(appId))
                data.put(new JSONObject().put("cpOrderNumber", o.cpOrderNo).put("orderNumber", o.transNo));
        return new JSONObject().put("data", data);
    }

    public static synchronized void complete(String transNos) {
        List<String> done = Arrays.asList(transNos.split("\\|"));
        for (Order o : orders)
            if (done.contains(o.transNo))
                o.completed = true;
    }
}
