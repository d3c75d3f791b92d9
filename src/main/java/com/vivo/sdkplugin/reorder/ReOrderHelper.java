/*
 * Handles missed orders for an app. It fetches pending orders from a server, turns the JSON reply
 * into OrderResultInfo objects for a MissOrderEventHandler, and reports order numbers back either
 * through CommandClient or through a com.vivo.unionsdk.s.d request. The parser in
 * fetchOrdersForApp passes the reply's data array to onOrdersReceived. onOrdersReceived stores the
 * transaction numbers in currentOrderList, and hasOverlappingOrder later compares other lists
 * against them. joinOrderNumbers builds the "|"-separated string, capped at 100 entries, that
 * sendCompleteOrders and postOrders send.
 */
package com.vivo.sdkplugin.reorder;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.d.d;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.g;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.s.b;
import com.vivo.unionsdk.s.c;
import com.vivo.unionsdk.s.h;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReOrderHelper {

    /**
     * Transaction numbers from the latest non-empty batch; replaced as a whole by
     * setCurrentOrderList and read by hasOverlappingOrder. The field is final, so only its
     * contents ever change.
     */
    private final List<String> currentOrderList = new ArrayList<String>();

    private Context context;

    /**
     * May be null, in which case onOrdersReceived parses nothing and dispatches nothing.
     */
    private MissOrderEventHandler handler;


    public ReOrderHelper(Context context, MissOrderEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }


    /**
     * Join the order numbers into one string, separated by "|"
     */
    private String joinOrderNumbers(List<String> orderList) {

        // Null or empty input gives null rather than an empty string. Callers test the result with
        // TextUtils.isEmpty, which treats both cases the same.
        if (orderList == null || orderList.isEmpty())
            return null;

        int limit = 100;

        int orderSize = orderList.size();

        // 补单数量最大限制100
        int length = Math.min(orderSize, limit);
        StringBuffer sBuffer = new StringBuffer();
        // Only the first 100 entries are examined, and empty entries among them are skipped
        // without adding a separator. So ["A", "", "B"] gives "A|B", and 150 orders give at most
        // 100 numbers.
        for (int i = 0; i < length; i++) {
            if (!TextUtils.isEmpty(orderList.get(i))) {
                if (sBuffer.length() > 0) {
                    sBuffer.append("|");
                }
                sBuffer.append(orderList.get(i));
            }
        }
        return sBuffer.toString();
    }


    /**
     * Determine whether there are duplicate orders
     *
     * @param orderList
     * @return
     */
    public boolean hasOverlappingOrder(List<String> orderList) {

        // An empty stored list or an empty argument gives false before any comparison is made.
        if (currentOrderList.size() == 0)
            return false;
        else if (orderList == null || orderList.size() == 0) {
            return false;
        }

        boolean disjoint = true;
        try {
            // Collections.disjoint is true when nothing is shared, so the result is its negation:
            // stored [T1, T2] and argument [T2, T3] share T2 and give true. Any exception is
            // logged and reported as no overlap.
            disjoint = Collections.disjoint(orderList, currentOrderList);
        } catch (Exception e) {
            LOG.e("ReOrderHelper", "hasMixedElements", e);
            return false;
        }

        return !disjoint;
    }


    /**
     * Send the completed order numbers to the server.
     * @param orderList
     */
    public void sendCompleteOrders(List<String> orderList) {

        String joinOrderNumbers = joinOrderNumbers(orderList);
        // Nothing is sent when no usable number remains, as with a null, empty or all-blank list.
        if (!TextUtils.isEmpty(joinOrderNumbers)) {
            SendCompleteOrderCommand command = new SendCompleteOrderCommand();
            command.setParams(joinOrderNumbers);
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
        }
    }


    /**
     *
     * @param orderList
     */
    public void setCurrentOrderList(List<String> orderList) {

        try {
            // A null list leaves the stored numbers unchanged rather than clearing them; otherwise
            // the old contents are fully replaced.
            if (orderList != null) {
                currentOrderList.clear();
                currentOrderList.addAll(orderList);
            }
        } catch (Exception e) {
            LOG.e("ReOrderHelper", "setCurrentOrderList", e);
        }
    }

    /**
     * Post the given order numbers to the server
     */
    public void postOrders(List<String> orderList, String appId) {

        String joinOrderNumbers = joinOrderNumbers(orderList);
        if (TextUtils.isEmpty(joinOrderNumbers))
            return;

        // com.vivo.unionsdk.w.a.OooO00o fills the map first, and the fixed keys below follow;
        // HashMap.put replaces any entry that has the same key.
        HashMap<String, String> dataMap = new HashMap<String, String>();

        com.vivo.unionsdk.w.a.OooO00o(dataMap, context);

        dataMap.put("sdkVersion", Helpers.formatPackageVersion(context));
        dataMap.put("apkVersion", "apk_default");
        dataMap.put("packageName", context.getPackageName());
        dataMap.put("model", Device.getProductName());

        dataMap.put("orderNumber", joinOrderNumbers);

        d user = com.vivo.unionsdk.x.a.OooO0Oo(g.OooO0O0);
        // openid is added only when a user object comes back; otherwise the request is sent
        // without it.
        if (user != null) {
            dataMap.put("openid", user.OooOO0());
        }
        dataMap.put("appId", appId);

        // Both callbacks only log, and the parser returns an empty h, so nothing from the reply is
        // used.
        com.vivo.unionsdk.s.d.OooO00o(g.OooO0oO, dataMap, new b() {

            @Override
            public void onDataLoadSucceeded(h rsp) {
                LOG.d("ReOrderHelper", "post order success");
            }

            @Override
            public void onDataLoadFailed(com.vivo.unionsdk.s.a e) {
                LOG.d("ReOrderHelper", "post order fail");
            }
        }, new c() {
            @Override
            protected h parseData(JSONObject obj) {
                return new h();
            }
        });
    }

    public void queryOrders() {
        // Sends a QueryOrderCommand through CommandClient, keyed by package name; no reply is
        // handled here.
        QueryOrderCommand command = new QueryOrderCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
    }

    /**
     * 查询补单
     *
     * @param openId
     * @param appId
     */
    public void fetchOrdersForApp(String openId, String appId) {

        HashMap<String, String> dataMap = new HashMap<String, String>();

        com.vivo.unionsdk.w.a.OooO00o(dataMap, context);

        dataMap.put("sdkVersion", Helpers.formatPackageVersion(context));
        dataMap.put("apkVersion", "apk_default");
        dataMap.put("packageName", context.getPackageName());
        dataMap.put("model", Device.getProductName());

        d user = com.vivo.unionsdk.r.h.OooO00o().OooO0O0();
        if (user != null) {
            dataMap.put("openid", user.OooOO0());
        }
        dataMap.put("appId", appId);

        com.vivo.unionsdk.s.d.OooO00o(g.OooO0o, dataMap, new b() {

            @Override
            public void onDataLoadSucceeded(h rsp) {
                LOG.d("ReOrderHelper", "query order success");

            }

            @Override
            public void onDataLoadFailed(com.vivo.unionsdk.s.a e) {
                LOG.d("ReOrderHelper", "query order fail");

            }
        }, new c() {

            @Override
            protected h parseData(JSONObject obj) {
                try {

                    // The data array is turned back into a string and passed to onOrdersReceived,
                    // which does the parsing and hands the orders to the handler; this parser
                    // returns null in all cases.
                    JSONArray jsonArray = obj.getJSONArray("data");

                    if (jsonArray == null) {
                        LOG.e("ReOrderHelper", "no data response.");
                        return null;
                    }

                    ReOrderHelper.this.onOrdersReceived(jsonArray.toString());

                } catch (Throwable e) {
                    // Any throwable, including the JSONException from getJSONArray when "data" is
                    // missing, reaches the caller of parseData unwrapped.
                    throw rethrowUnchecked(e);
                }

                return null;
            }

            // Rethrows the original throwable without wrapping it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Get the order from the SDK and provide it to the order handler
     * @param ordersData
     */
    public void onOrdersReceived(String ordersData) {

        // Null or empty text ends the method at once, and so does a null handler below.
        if (TextUtils.isEmpty(ordersData))
            return;

        if (handler != null) {
            try {
                List<OrderResultInfo> orderResults = new ArrayList<OrderResultInfo>();
                List<String> transNoTmpList = new ArrayList<String>();

                JSONArray jsonArray = new JSONArray(ordersData);

                StringBuilder sb = new StringBuilder();

                JSONObject jsonObj;
                for (int i = 0; i < jsonArray.length(); i++) {

                    jsonObj = (JSONObject) jsonArray.get(i);

                    // Each element needs string fields cpOrderNumber and orderNumber. A missing
                    // field throws JSONException, which aborts the whole batch so the handler gets
                    // nothing.
                    OrderResultInfo orderRet = new OrderResultInfo.Builder()
                            .cpOrderNumber(jsonObj.getString("cpOrderNumber"))
                            .transNo(jsonObj.getString("orderNumber"))
                            .build();
                    orderResults.add(orderRet);
                    transNoTmpList.add(orderRet.getTransNo());

                    sb.append(jsonObj.getString("orderNumber"));
                    // Commas go only between entries, so orderNumbers X1 and X2 give "X1,X2" with
                    // no trailing comma.
                    if (i < jsonArray.length() - 1) {
                        sb.append(",");
                    }
                }

                // 有订单，进行下一步的处理
                if (!orderResults.isEmpty()) {

                    // Only a non-empty batch is reported: the comma list goes out with code
                    // "9029". The transaction numbers are then stored before handler.process runs,
                    // so hasOverlappingOrder already sees them during processing.
                    com.vivo.unionsdk.w.b.OooO00o(context, "9029", sb.toString());

                    setCurrentOrderList(transNoTmpList);

                    // 获取到补单，传递给业务处理补单
                    handler.process(orderResults);
                }

            } catch (JSONException e) {
                LOG.e("ReOrderHelper", e.getMessage());

            }

        }
    }

}
