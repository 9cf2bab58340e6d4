// Stand-in for the lottery API server (not served here): a small HTTP server on 127.0.0.1 that
// answers every path of com.norvorix.vn.ApiService from generated draw data.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the API on 127.0.0.1 at a given port (0 picks a free one). A path is matched by its last
 * two segments, so "home/getLotteryDate" answers under any base path and at the host root alike.
 * Every answer is the app's BaseEntity shape: errorCode (0 = success), message and result.
 */
public class LotteryServer {

    /** A call that cannot be answered; the app shows the message for a non-zero code. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Query (and form body) parameters of one request. */
    static final class Req {
        final Map<String, String> params;
        final String client;
        final String host;

        Req(Map<String, String> params, String client, String host) {
            this.params = params;
            this.client = client;
            this.host = host;
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /** The value, or "" when absent. */
        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String required(String name) {
            String v = str(name);
            if (v.isEmpty()) throw new ApiError(1, "Missing parameter: " + name);
            return v;
        }

        int integer(String name, int def) {
            String v = str(name);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(1, "Parameter " + name + " is not a number: " + v);
            }
        }

        int requiredInt(String name) {
            required(name);
            return integer(name, 0);
        }

        /** A date as yyyy-MM-dd (a time part after it is ignored), or def when absent. */
        LocalDate date(String name, LocalDate def) {
            String v = str(name);
            if (v.isEmpty()) return def;
            try {
                return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v, DrawData.YMD);
            } catch (DateTimeParseException e) {
                throw new ApiError(1, "Parameter " + name + " is not a date (yyyy-MM-dd): " + v);
            }
        }

        LocalDate requiredDate(String name) {
            required(name);
            return date(name, null);
        }

        /** A weekday name such as "MONDAY", or "" for every day. */
        String week() {
            String w = str("week").toUpperCase();
            if (w.isEmpty()) return w;
            for (String day : DrawData.WEEK) {
                if (day.equals(w)) return w;
            }
            throw new ApiError(1, "Parameter week is not a weekday name: " + w);
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    final DrawData data;
    final MiscHandlers misc;

    public LotteryServer(int port) throws IOException {
        this(port, 20240601L, 400);
    }

    /** @param seed the seed the draws are made from; spanDays how many days up to today they cover */
    public LotteryServer(int port, long seed, int spanDays) throws IOException {
        data = new DrawData(seed, spanDays);
        misc = new MiscHandlers(data);
        new ResultHandlers(data).register(this);
        new VietlottHandlers(data).register(this);
        new StatHandlers(data).register(this);
        new DetectHandlers(data).register(this);
        misc.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "lottery-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public LotteryServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Sets the clock that draw status and server time follow; null goes back to the machine's. */
    public static void setClock(Clock clock) {
        DrawData.clock = clock == null ? Clock.systemDefaultZone() : clock;
    }

    /** The base address to give the app, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            String key = routeKey(ex.getRequestURI().getPath());
            if (key.equals(MiscHandlers.BANNER_PATH)) {
                send(ex, 200, "image/png", misc.bannerPng());
                return;
            }
            Handler h = routes.get(key);
            if (h == null) {
                status = 404;
                body.put("errorCode", 404);
                body.put("message", "Unknown path: " + ex.getRequestURI().getPath());
            } else {
                Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
                if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    params.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                }
                String host = ex.getRequestHeaders().getFirst("Host");
                Req req = new Req(params, ex.getRemoteAddress().getAddress().getHostAddress(),
                        host == null ? "127.0.0.1:" + getPort() : host);
                Object result = h.handle(req);
                body.put("errorCode", 0);
                body.put("message", "success");
                body.put("result", result);
            }
        } catch (ApiError e) {
            body.put("errorCode", e.code);
            body.put("message", e.getMessage());
        } catch (RuntimeException e) {
            body.put("errorCode", 500);
            body.put("message", "Server error: " + e);
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The last two non-empty segments of a path, e.g. "/api/home/getLotteryDate" → "home/getLotteryDate". */
    static String routeKey(String path) {
        String[] parts = path.split("/");
        String last = null, before = null;
        for (String p : parts) {
            if (p.isEmpty()) continue;
            before = last;
            last = p;
        }
        if (last == null) return "";
        return before == null ? last : before + "/" + last;
    }

    private static Map<String, String> parse(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(k, v);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Publishes the version that version/lastVersion offers, one the user may skip. */
    public void publishVersion(String versionNumber) {
        misc.publishVersion(versionNumber);
    }

    /** The feedback received through feedback/commit, oldest first: nickname, contact, content, source, time. */
    public List<Map<String, Object>> feedback() {
        return misc.feedback();
    }

    /** Runs alone: the port is args[0], else the system property server.port, else 8080. */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("server.port", "8080");
        LotteryServer server = new LotteryServer(Integer.parseInt(port)).start();
        System.out.println("Lottery server stand-in at " + server.getBaseUrl());
    }
}
