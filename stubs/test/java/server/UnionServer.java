// Stand-in for the union server (the game's server behind URLConstant), on loopback. Each endpoint
// answers from the request: it checks app.sign the way GenerateSign makes it, derives the openId
// from the channel openId, makes order codes and echoes prices. A path can be set to answer an
// error code or to send a notice. Starting it points the SDK at it through the setting union.url.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnionServer {
    private static UnionServer instance;

    /** Path to the code it answers instead of 200. */
    public final Map<String, Integer> errorCodes = Collections.synchronizedMap(new HashMap<>());
    /** Path to the notice it sends with a 200 answer. */
    public final Map<String, JsonObject> notices = Collections.synchronizedMap(new HashMap<>());
    /** Each request as its path and body, in order. */
    public final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> orders = Collections.synchronizedSet(new HashSet<>());
    private final String signKey;
    private HttpServer http;
    private String url;
    private int orderCount;

    private UnionServer() {
        signKey = System.getProperty("union.signKey", "");
    }

    /** Starts the one server of this class loader and sets union.url to it. */
    public static synchronized UnionServer get() throws IOException {
        if (instance == null) {
            instance = new UnionServer();
            instance.start(0);
            System.setProperty("union.url", instance.url);
        }
        return instance;
    }

    public String url() {
        return url;
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Stops answering; start(port) takes the same port again. */
    public int stop() {
        int port = http.getAddress().getPort();
        http.stop(0);
        return port;
    }

    public void reset() {
        errorCodes.clear();
        notices.clear();
        requests.clear();
    }

    public static JsonObject notice(String title, String content, String... buttons) {
        JsonObject notice = new JsonObject();
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i + 1 < buttons.length; i += 2) {
            JsonObject button = new JsonObject();
            button.addProperty("btnName", buttons[i]);
            button.addProperty("jumpTo", buttons[i + 1]);
            list.add(button);
        }
        notice.add("btnList", list);
        return notice;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        requests.add(new String[]{path, body});
        JsonObject answer = answer(path, new JsonParser().parse(body).getAsJsonObject());
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject request) {
        JsonObject app = request.getAsJsonObject("app");
        long ts = request.get("ts").getAsLong();
        String sign = md5(app.get("appVerId").getAsString() + "|" + app.get("sdkType").getAsInt() + "|"
                + app.get("packageName").getAsString() + "|" + app.get("channelPacketCode").getAsString() + "|" + ts + "|" + signKey);
        if (!sign.equals(app.get("sign").getAsString())) {
            return error(401, "sign error");
        }
        Integer errorCode = errorCodes.get(path);
        if (errorCode != null) {
            return error(errorCode, "error " + errorCode);
        }
        JsonObject data = new JsonObject();
        JsonObject creq = request.getAsJsonObject("creq");
        JsonObject greq = request.getAsJsonObject("greq");
        long now = System.currentTimeMillis() / 1000;
        switch (path) {
            case "/comm/init":
            case "/comm/policy": {
                JsonObject gres = new JsonObject();
                gres.addProperty("privacyUrl", url + "/privacy.html");
                gres.addProperty("serviceUrl", url + "/service.html");
                // Every package gets this same fixed registration text here, unlike the real
                // server, which answers with the game's own details; only the two page URLs follow
                // this server's address.
                gres.addProperty("isbn", "ISBN 978-7-0000-0000-0");
                gres.addProperty("softName", "游戏");
                gres.addProperty("publishName", "出版单位");
                gres.addProperty("authNo", "批准文号");
                gres.addProperty("operName", "运营单位");
                gres.addProperty("softNo", "登记号");
                gres.addProperty("icp", "ICP备案号");
                gres.addProperty("extend", "{}");
                data.add("gres", gres);
                JsonObject appAnswer = new JsonObject();
                appAnswer.addProperty("cid", 1);
                appAnswer.addProperty("gameUrl", url + "/game/" + app.get("channelPacketCode").getAsString() + "/index.js");
                data.add("app", appAnswer);
                break;
            }
            case "/user/login": {
                if (!creq.has("channelOpenId")) {
                    return error(400, "no channel user");
                }
                String channelOpenId = creq.get("channelOpenId").getAsString();
                String openId = md5(app.get("channelPacketCode").getAsString() + ":" + channelOpenId).substring(0, 16);
                JsonObject gres = new JsonObject();
                gres.addProperty("openId", openId);
                gres.addProperty("auth", 1);
                gres.addProperty("cid", "1");
                gres.addProperty("gameId", 1001);
                gres.addProperty("ts", String.valueOf(now));
                gres.addProperty("signVer", 1);
                gres.addProperty("sign", md5(openId + "|1001|" + now + "|" + signKey));
                gres.addProperty("tags", "");
                gres.addProperty("pcode", "{}");
                data.add("gres", gres);
                JsonObject cres = new JsonObject();
                cres.addProperty("channelOpenId", channelOpenId);
                cres.addProperty("accessToken", md5(channelOpenId + "|" + now));
                data.add("cres", cres);
                break;
            }
            case "/order/dopay": {
                String orderCode;
                synchronized (this) {
                    orderCode = "U" + now + String.format("%04d", ++orderCount);
                }
                orders.add(orderCode);
                JsonObject appAnswer = new JsonObject();
                appAnswer.addProperty("orderCode", orderCode);
                data.add("app", appAnswer);
                int price = greq.get("gameProductPrice").getAsInt();
                JsonObject cres = new JsonObject();
                cres.addProperty("channelOpenId", creq.has("channelOpenID") ? creq.get("channelOpenID").getAsString() : "");
                cres.addProperty("channelProductCode", greq.get("gameProductCode").getAsString());
                cres.addProperty("channelProductPrice", price);
                cres.addProperty("count", 1);
                cres.addProperty("time", now);
                cres.addProperty("notifyUrl", url + "/deliver/notify");
                cres.addProperty("sign", md5(orderCode + "|" + price + "|" + now + "|" + signKey));
                data.add("cres", cres);
                break;
            }
            case "/order/testpay":
                if (!orders.contains(creq.get("orderCode").getAsString())) {
                    return error(404, "no such order");
                }
                break;
            case "/role/report":
            case "/user/token":
            case "/user/playCheck":
            case "/antiaddiction/heartBeat":
            case "/deliver/notify":
                break;
            default:
                return error(404, "no such endpoint");
        }
        JsonObject notice = notices.get(path);
        if (notice != null) {
            data.add("notice", notice);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.addProperty("requestId", md5(path + "|" + ts + "|" + requests.size()));
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
