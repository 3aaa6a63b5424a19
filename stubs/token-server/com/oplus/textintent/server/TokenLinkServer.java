package com.oplus.textintent.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the share-code ("token") servers the text intent SDK talks to, on this machine only
 * (loopback). GET /ointent/token/rules gives the rules that recognise share codes; POST
 * /wisdom/pwd/convert2Link turns a share code (pwdKey) of a platform into the link that opens it in
 * that platform's app. {@link #start()} serves on a free port and points the settings
 * ointent.token.server and textintent.server at it, unless they are set already.
 */
public final class TokenLinkServer {
    /** platformType -> app package, as the platforms' share codes name them. */
    private static final Map<Integer, String> PACKAGES = Map.of(
            1, "com.taobao.taobao", 2, "com.ss.android.ugc.aweme", 3, "com.smile.gifmaker", 5, "com.xunmeng.pinduoduo");
    private static final String RULES = "{\"version\":\"1\",\"tokens\":["
            + "{\"regex\":\"[￥$€]\\\\w{8,16}[￥$€]\",\"platformType\":1,\"supplier\":\"standin\"},"
            + "{\"regex\":\"https://v\\\\.douyin\\\\.com/\\\\w+/?\",\"platformType\":2,\"supplier\":\"standin\"},"
            + "{\"regex\":\"https://v\\\\.kuaishou\\\\.com/\\\\w+\",\"platformType\":3,\"supplier\":\"standin\"}]}";

    private static HttpServer server;

    private TokenLinkServer() {
    }

    /** Starts the server once; returns its base address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/ointent/token/rules", exchange -> reply(exchange, RULES));
            server.createContext("/wisdom/pwd/convert2Link", TokenLinkServer::convert);
            server.setExecutor(null);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String key : List.of("ointent.token.server", "ointent.token.server.test", "textintent.server",
                "textintent.server.dev")) {
            if (System.getProperty(key) == null) {
                System.setProperty(key, base);
            }
        }
        return base;
    }

    private static void convert(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            request = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
        JsonObject response = new JsonObject();
        response.addProperty("requestId", UUID.randomUUID().toString());
        String key = request == null || !request.has("pwdKey") ? "" : request.get("pwdKey").getAsString();
        int platform = request == null || !request.has("platform") ? -1 : request.get("platform").getAsInt();
        String pkg = PACKAGES.get(platform);
        if (key.isEmpty() || pkg == null) {
            response.addProperty("code", 404);
            response.addProperty("msg", "no link for this share code");
        } else {
            JsonObject platformBean = new JsonObject();
            platformBean.addProperty("appName", pkg);
            platformBean.addProperty("platformType", platform);
            platformBean.addProperty("eventType", 2);
            platformBean.add("appPackage", new Gson().toJsonTree(List.of(pkg)));
            JsonObject link = new JsonObject();
            link.add("platform", platformBean);
            link.addProperty("deeplink", pkg + "://open?code=" + URLEncoder.encode(key, StandardCharsets.UTF_8));
            link.addProperty("title", key);
            link.addProperty("commercialUser", false);
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            data.add(link);
            response.addProperty("code", 200);
            response.add("data", data);
        }
        reply(exchange, response.toString());
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
