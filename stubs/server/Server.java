/*
 * Stand-in for the app's own server (not to be had): a small working HTTP server on the JDK's
 * com.sun.net.httpserver, with Gson, answering the calls of com.drabera.api.MrApiService (and the
 * pictures its answers point at). It keeps its state in memory (State), starts from a seed data
 * file (default stubs/server/seed.json) and computes every answer from that state and the request.
 * It listens on the loopback address only; the app finds it through the server_url setting.
 *
 * Each endpoint is one small handler in the routing table, registered by the class of its area
 * (Accounts, Home, ...; a new area is one more class with a static register() named in the static
 * block below): Server.route("common/dictList", r -> ...). A handler gets the parsed request (form,
 * query, multipart and JSON-body fields merged into params, uploaded files apart) and returns the
 * whole JSON reply, usually an envelope made by ok(...) / fail(...) / page(...); it may set the
 * request's status for another HTTP status than 200.
 *
 * Start: java server.Server [port] [seed] (port 8090 by default); tests start one in-process with
 * Server.start(port) (port 0: any free one, see port()) and end it with stop().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class Server {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** One endpoint: computes the reply to a request. */
    public interface Handler {
        JsonElement handle(Req req);
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static {
        Accounts.register();
        Home.register();
        Launch.register();
        Account2.register();
        HomeJobs.register();
        Community.register();
        Shop.register();
        Me.register();
        Chat.register();
        YongMa.register();
    }

    /** Adds an endpoint for a path (without the leading slash), whatever urlname header it has. */
    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** Adds an endpoint for a path under one urlname header, for paths that two endpoints share. */
    public static void route(String urlname, String path, Handler handler) {
        ROUTES.put(urlname + ":" + path, handler);
    }

    private final HttpServer http;
    private final State state;

    private Server(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Starts a server on 127.0.0.1:port with a fresh state from the default seed file. */
    public static Server start(int port) {
        return start(port, DEFAULT_SEED);
    }

    /** Starts a server on 127.0.0.1:port with a fresh state from the given seed file. */
    public static Server start(int port, String seedPath) {
        try {
            State state = State.load(seedPath);
            // The campaign ends a few days after the server starts.
            for (JsonObject campaign : state.list("redPacketActivities")) {
                campaign.addProperty("endTime", HomeJobs.later(3));
            }
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Server server = new Server(http, state);
            // No executor is set, so requests are handled one at a time and the state needs no locks.
            http.createContext("/", server::exchange);
            http.start();
            return server;
        } catch (IOException e) {
            throw new RuntimeException("server: cannot start on port " + port + ": " + e.getMessage(), e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** java server.Server [port] [seed file]: port 8090 and stubs/server/seed.json by default. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        Server server = start(port, seed);
        log("listening on http://127.0.0.1:" + server.port() + "/ with seed " + seed);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    // ---------------------------------------------------------------- requests

    /** One uploaded file of a multipart request. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A parsed request: its path, urlname header, merged fields and uploaded files. */
    public static class Req {
        public final State state;
        public final String path;
        public final String urlname;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Part> files = new ArrayList<>();
        /** The Authorization header, "" when absent. */
        public String authorization = "";
        /** The HTTP status of the reply (200 unless the handler sets another). */
        public int status = 200;
        final String base;
        com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();

        Req(State state, String path, String urlname, String base) {
            this.state = state;
            this.path = path;
            this.urlname = urlname;
            this.base = base;
        }

        /** The field's value, "" when absent. */
        public String p(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        public boolean has(String key) {
            return !p(key).isEmpty();
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String key, double def) {
            try {
                return Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The customer whose token the request carries, or null. */
        public JsonObject user() {
            Integer id = state.tokens.get(p("token"));
            return id == null ? null : state.find("customers", id);
        }

        /**
         * The customer the answer is for: the token's, else the customer named by the custId
         * field (read-only answers such as "do I follow this" use it), else null.
         */
        public JsonObject viewer() {
            JsonObject user = user();
            if (user == null && has("custId")) {
                user = state.find("customers", p("custId"));
            }
            return user;
        }

        /** The request header's value, "" when absent. */
        public String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        /** This server's own address as the app reached it, ending in '/'. */
        public String base() {
            return base;
        }
    }

    // ---------------------------------------------------------------- replies

    public static JsonObject ok(JsonElement data) {
        return envelope(1, "操作成功", data);
    }

    public static JsonObject ok(String msg, JsonElement data) {
        return envelope(1, msg, data);
    }

    public static JsonObject fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    public static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    /** A PagesBean of the request's page (pageNum from 1, pageSize 10 by default) of the list. */
    public static JsonObject page(List<JsonObject> all, Req req) {
        int size = Math.max(1, req.i("pageSize", 10));
        int num = Math.max(1, req.i("pageNum", 1));
        JsonArray data = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            data.add(all.get(i));
        }
        JsonObject pages = new JsonObject();
        pages.add("data", data);
        pages.addProperty("total", all.size());
        pages.addProperty("pages", (all.size() + size - 1) / size);
        pages.addProperty("pageNum", num);
        pages.addProperty("pageSize", size);
        return pages;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    // ---------------------------------------------------------------- exchange

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            path = path.trim();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", Pictures.png(path.substring(4)));
                return;
            }
            if (path.startsWith("files/")) {
                Part file = state.files.get(path.substring(6));
                if (file == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
                }
                return;
            }
            String urlname = ex.getRequestHeaders().getFirst("urlname");
            Req req = new Req(state, path, urlname == null ? "" : urlname, base);
            req.headers = ex.getRequestHeaders();
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            req.authorization = authorization == null ? "" : authorization;
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else if (body.length > 0 && body[0] == '{') {
                parseJson(new String(body, StandardCharsets.UTF_8), req.params);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Handler handler = ROUTES.get(req.urlname + ":" + path);
            if (handler == null) {
                handler = ROUTES.get(path);
            }
            JsonElement reply;
            int status = 200;
            if (handler == null) {
                status = 404;
                reply = fail(404, "没有这个接口: " + path);
            } else {
                reply = handler.handle(req);
                status = req.status;
            }
            log(ex.getRequestMethod() + " /" + path + " " + req.params.keySet() + " -> "
                    + (reply.isJsonObject() && reply.getAsJsonObject().has("code") ? reply.getAsJsonObject().get("code") : "-"));
            send(ex, status, "application/json;charset=UTF-8",
                    GSON.toJson(absolute(reply.deepCopy(), base)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    GSON.toJson(fail(500, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Strings that name this server's pictures or files ("/img/...") get its address (changes e in place). */
    static JsonElement absolute(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), base));
            }
        } else if (e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/files/")) {
                // a comma-separated list of pictures gets the address on each
                return new JsonPrimitive(base + s.substring(1).replace(",/img/", "," + base + "img/")
                        .replace(",/files/", "," + base + "files/"));
            }
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds the fields of a query string or url-encoded form (UTF-8) to params. */
    static void parseQuery(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the members of a JSON object body to params: values as text, objects and arrays as JSON. */
    static void parseJson(String raw, Map<String, String> params) {
        for (Entry<String, JsonElement> entry : JsonParser.parseString(raw).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    /** Text parts become fields, parts with a file name become files. */
    static void parseMultipart(byte[] body, String contentType, Req req) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the delimiter
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            String type = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (filename == null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                req.files.add(new Part(name, filename, type, content));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
