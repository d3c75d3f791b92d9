// Stand-in for the game SDK framework's HTTP client: a form POST over HttpURLConnection, done on the calling
// thread, whose JSON answer is read as the framework's envelope {"status":1,"msg":...,"data":...}.
package com.dcproxy.framework.funHttp.httputil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class DcHttp {
    /** System property that, when set (e.g. http://127.0.0.1:8080), replaces the scheme and host of every URL. */
    public static final String HOST = "dcproxy.http.host";

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    private DcHttp(String url) {
        this.url = url;
    }

    public static DcHttp url(String url) {
        return new DcHttp(url);
    }

    public DcHttp param(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public DcHttp param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void post(BaseJsonResponse response) {
        JSONObject answer;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (body.length() > 0)
                    body.append('&');
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            String host = System.getProperty(HOST);
            String target = host == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", host);
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            answer = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            response.onFail(new JSONObject(Map.of("msg", String.valueOf(e))));
            response.onComplete();
            return;
        }
        if (answer.optInt("status") == 1) {
            Object data = answer.opt("data");
            if (data instanceof JSONArray)
                response.onSuccess((JSONArray) data);
            else
                response.onSuccess(data instanceof JSONObject ? (JSONObject) data : new JSONObject());
        } else {
            response.onFail(answer);
        }
        String msg = answer.optString("msg");
        if (!msg.isEmpty())
            response.onMessage(msg);
        response.onComplete();
    }
}
