/*
 * Stand-in for the juhe cook API server (apis.juhe.cn: /cook/category, /cook/index, /cook/query.php),
 * which cannot be reached here. It listens on loopback on a free port and serves the categories and
 * dishes of stubs/cook.json in juhe's JSON shape; every other path (the dish and step images) is
 * answered with the placeholder stubs/dish.png, a plain tan rectangle. The app keeps its URLs: the JVM's proxy
 * setting (http.proxyHost=127.0.0.1, http.proxyPort=the port returned by start()) points them here.
 * It checks no key.
 */
package juhe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;

public class CookServer {

    /** Starts the server and returns its port. */
    public static int start() throws IOException {
        final JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/cook.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        final byte[] png = Files.readAllBytes(Paths.get("stubs/dish.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/cook/category")) {
                send(exchange, "application/json", answer("200", "Success", data.get("categories")));
            } else if (path.equals("/cook/index") || path.equals("/cook/query.php")) {
                send(exchange, "application/json", dishes(data, path.equals("/cook/index"), params(exchange)));
            } else {
                send(exchange, "image/png", png);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** The dishes of category cid (by its name in their tags) or whose title holds menu, from pn, rn of them. */
    private static byte[] dishes(JsonObject data, boolean byCategory, Map<String, String> params) {
        String wanted = params.get(byCategory ? "cid" : "menu");
        if (wanted == null || wanted.isEmpty()) {
            return answer("201", byCategory ? "cid不能为空" : "menu不能为空", null);
        }
        String tag = byCategory ? categoryName(data, wanted) : null;
        JsonArray found = new JsonArray();
        for (JsonElement dish : data.getAsJsonArray("dishes")) {
            String field = dish.getAsJsonObject().get(byCategory ? "tags" : "title").getAsString();
            if (byCategory ? tag != null && field.contains(tag) : field.contains(wanted)) {
                found.add(dish);
            }
        }
        int pn = number(params.get("pn"), 0);
        int rn = number(params.get("rn"), 10);
        JsonArray page = new JsonArray();
        for (int i = pn; i < Math.min(found.size(), pn + rn); i++) {
            page.add(found.get(i));
        }
        if (page.size() == 0) {
            return answer("202", "没有找到相关菜谱", null);
        }
        JsonObject result = new JsonObject();
        result.add("data", page);
        result.addProperty("totalNum", String.valueOf(found.size()));
        result.addProperty("pn", String.valueOf(pn));
        result.addProperty("rn", String.valueOf(rn));
        return answer("200", "Success", result);
    }

    private static String categoryName(JsonObject data, String cid) {
        for (JsonElement group : data.getAsJsonArray("categories")) {
            for (JsonElement category : group.getAsJsonObject().getAsJsonArray("list")) {
                if (cid.equals(category.getAsJsonObject().get("id").getAsString())) {
                    return category.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }

    private static int number(String value, int byDefault) {
        return value == null || value.isEmpty() ? byDefault : Integer.parseInt(value);
    }

    private static byte[] answer(String resultcode, String reason, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultcode", resultcode);
        answer.addProperty("reason", reason);
        answer.add("result", result);
        answer.addProperty("error_code", resultcode.equals("200") ? 0 : Integer.parseInt(resultcode));
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The form body's and the query string's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
        for (String part : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] pair = part.split("=", 2);
            if (pair.length == 2) {
                params.put(decode(pair[0]), decode(pair[1]));
            }
        }
        return params;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : ";charset=utf-8"));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
