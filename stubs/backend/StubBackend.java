package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend (app.ashx), which can't be had here: an HTTP server on loopback
 * that answers from the jobs and sign-ups in data.json. start() points the JVM's proxy settings at
 * it, so the app's fixed URLs reach it unchanged (and https, which it refuses, goes nowhere else);
 * stop() clears them.
 */
public class StubBackend {
    private static final String[] PROXY_SETTINGS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    private final HttpServer server;
    private final JsonObject data;
    /** The reported clicks, as "userId:jobId". */
    public final List<String> clicks = Collections.synchronizedList(new ArrayList<String>());

    private StubBackend() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(StubBackend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.ashx", this::handle);
        server.start();
    }

    public static StubBackend start() throws IOException {
        StubBackend backend = new StubBackend();
        String port = String.valueOf(backend.server.getAddress().getPort());
        String[] values = {"127.0.0.1", port, "127.0.0.1", port};
        for (int i = 0; i < PROXY_SETTINGS.length; i++) {
            System.setProperty(PROXY_SETTINGS[i], values[i]);
        }
        return backend;
    }

    public void stop() {
        for (String setting : PROXY_SETTINGS) {
            System.clearProperty(setting);
        }
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String action = query == null ? "" : query.replaceFirst("^.*action=([^&]*).*$", "$1");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        int channelId = request.has("channelId") ? request.get("channelId").getAsInt() : 0;
        JsonArray rows = null;
        if (action.equals("GetCommonListByJson") && channelId == 1) {
            rows = jobs(request);
        } else if (action.equals("GetCommonListByJson") && channelId == 6) {
            rows = signups(request.getAsJsonObject("searchParams").get("userId").getAsInt());
        } else if (action.equals("UpdateOrderByJson") && channelId == 4) {
            clicks.add(request.get("id").getAsInt() + ":" + request.get("jobId").getAsInt());
            rows = new JsonArray();
        }
        int status = action.equals("GetCommonListByJson") || action.equals("UpdateOrderByJson") ? 200 : 404;
        JsonObject reply = new JsonObject();
        reply.addProperty("code", rows == null ? 0 : 1);
        reply.addProperty("msg", rows == null ? "unknown channel " + channelId : "ok");
        reply.add("data", rows == null ? new JsonArray() : rows);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        System.out.println("stub backend: " + action + " " + body + " -> " + status + " " + (rows == null ? "no" : rows.size()) + " rows");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, status == 200 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status == 200) {
                out.write(bytes);
            }
        }
    }

    /** The jobs of the page that page and limit give, only the one with searchParams.id when it is given. */
    private JsonArray jobs(JsonObject request) {
        JsonObject searchParams = request.getAsJsonObject("searchParams");
        JsonArray matching = new JsonArray();
        for (JsonElement job : data.getAsJsonArray("jobs")) {
            if (searchParams == null || !searchParams.has("id") || job.getAsJsonObject().get("id").equals(searchParams.get("id"))) {
                matching.add(job);
            }
        }
        int limit = request.has("limit") ? request.get("limit").getAsInt() : matching.size();
        int from = request.has("page") ? (request.get("page").getAsInt() - 1) * limit : 0;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + limit, matching.size()); i++) {
            page.add(matching.get(i));
        }
        return page;
    }

    private JsonArray signups(int userId) {
        JsonArray rows = new JsonArray();
        for (JsonElement signup : data.getAsJsonArray("signups")) {
            if (signup.getAsJsonObject().get("userId").getAsInt() == userId) {
                rows.add(signup);
            }
        }
        return rows;
    }
}
