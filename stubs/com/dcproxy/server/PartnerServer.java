// Stand-in for the game's partner server, on 127.0.0.1 at a free port: it answers login, order, delivery and
// event requests from what it is sent, and keeps each request it got.
package com.dcproxy.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PartnerServer {
    /** Each request as its path, a space and its form body. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The pay_discount to offer with each order (8 = 80% of the price); null offers none. */
    public volatile Double discount;
    public volatile int payType = 1;
    /** The accessKey (the order's vivo signature) given with each order, by order id. */
    public final Map<String, String> accessKeys = new HashMap<>();

    private final HttpServer server;
    private final Map<String, String> userIds = new HashMap<>();
    private final Set<String> issued = new HashSet<>();
    private final Set<String> delivered = new HashSet<>();

    public PartnerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The scheme and host to give DcHttp.HOST. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(path + " " + body);
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        JSONObject answer = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            if (path.endsWith("/login/auth")) {
                if (p.getOrDefault("authtoken", "").isEmpty()) {
                    answer.put("status", 0).put("msg", "authtoken is empty");
                } else {
                    String uid = userIds.computeIfAbsent(p.get("cp_openId"), k -> String.valueOf(10000 + userIds.size()));
                    data.put("user_id", uid).put("token", UUID.randomUUID().toString()).put("username", "user" + uid);
                    answer.put("status", 1).put("data", data);
                }
            } else if (path.endsWith("/pay/order")) {
                String orderId = "CP" + System.nanoTime();
                issued.add(orderId);
                accessKeys.put(orderId, UUID.randomUUID().toString());
                data.put("orderId", orderId).put("accessKey", accessKeys.get(orderId)).put("payType", payType)
                        .put("callback_url", url() + "/vivo/notify");
                if (discount != null)
                    data.put("zero_one_discount", 1).put("pay_discount", discount);
                answer.put("status", 1).put("data", data);
            } else if (path.startsWith("/partner/pay/")) {
                String order = p.get("bdCpOrderNumber");
                answer.put("result", issued.contains(order) && delivered.add(order) ? 0 : 1);
            } else {
                answer.put("status", 1).put("data", data);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }
}
