/*
 * Stand-in for the app's HTTP backend server (which can't be had here): a small working server on
 * 127.0.0.1, over TLS as the real one (the app takes only "https" addresses as whole). This class
 * is the core: it parses requests (query, form, multipart, JSON), routes them by path to the
 * handlers the endpoint areas register, checks tokens, and answers in the app's {code, msg, data}
 * shape.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** Reply codes the app compares against (its Constants): only SUCCESS counts as success. */
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    /** Unknown, missing or revoked token: the app posts its "relogin" event. */
    public static final int RELOGIN = 3;
    public static final int RELOGIN1 = 202;
    public static final int MAGIC_COIN_NOT_ENOUGH = 301;

    /** Endpoint areas; each registers its paths. A new area adds one line here. */
    private static final List<Consumer<BackendServer>> AREAS = List.of(
            CommonEndpoints::register,
            AccountEndpoints::register,
            ProfileEndpoints::register,
            AlbumEndpoints::register,
            CollectionEndpoints::register,
            CommunityEndpoints::register,
            WalletEndpoints::register,
            VipEndpoints::register,
            FriendEndpoints::register,
            GroupEndpoints::register,
            MomentEndpoints::register,
            NiceAccountEndpoints::register);

    /**
     * The TLS key and certificate (for IP 127.0.0.1) that the build makes with the JDK's keytool,
     * relative to the project root where the tests run; the host trusts the same file.
     */
    public static final String KEY_STORE = "target/stubserver-tls.p12";
    public static final String KEY_STORE_PASSWORD = "stand-in";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static BackendServer running;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final BackendStore store = new BackendStore();
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    /** Handles one request and returns the reply; may throw ApiError for a refused request. */
    public interface Handler {
        Reply handle(Request request);
    }

    private BackendServer() {
        for (Consumer<BackendServer> area : AREAS) {
            area.accept(this);
        }
    }

    /** Starts the server once per JVM and returns the running instance. */
    public static synchronized BackendServer start() {
        if (running != null) {
            return running;
        }
        BackendServer server = new BackendServer();
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server.http = https;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in could not listen with TLS on 127.0.0.1", e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.baseUrl = "https://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        running = server;
        return server;
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keys.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEY_STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls;
    }

    /** "https://127.0.0.1:PORT/"; the app calls baseUrl + "api/...". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            if (running == this) {
                running = null;
            }
        }
        http.stop(0);
        executor.shutdownNow();
    }

    public BackendStore store() {
        return store;
    }

    /** The latest SMS code issued for a phone (also printed as "[SMS] phone: code"), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /**
     * Registers a handler for a path relative to the root, without leading slash, e.g.
     * "api/user/login" or "java/api/user/getUserinfoNow". A path like
     * "shangcheng/public/duoshangcheng/index.php?service=Login.shouye3" matches that "service" value.
     */
    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /** Registers a handler for every path that starts with prefix (e.g. "uploads/"). */
    public void routePrefix(String prefix, Handler handler) {
        if (prefixRoutes.put(prefix, handler) != null) {
            throw new IllegalStateException("two handlers for " + prefix + "*");
        }
    }

    public static Gson gson() {
        return GSON;
    }

    /** An ordered JSON object from key/value pairs: obj("id", 1, "name", "x"). */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private Handler find(Request request) {
        String service = request.param("service");
        if (service != null) {
            Handler h = routes.get(request.path + "?service=" + service);
            if (h != null) {
                return h;
            }
        }
        Handler h = routes.get(request.path);
        if (h != null) {
            return h;
        }
        String best = null;
        for (String prefix : prefixRoutes.keySet()) {
            if (request.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : prefixRoutes.get(best);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(this, exchange);
            Handler handler = find(request);
            if (handler == null) {
                System.out.println("[backend] no endpoint for " + request.method + " /" + request.path);
                reply = Reply.status(404, FAIL, "接口不存在: " + request.path);
            } else {
                reply = handler.handle(request);
            }
        } catch (ApiError e) {
            reply = Reply.fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.status(500, FAIL, "服务器内部错误: " + e);
        }
        byte[] body = reply.body();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** A refused request: answered with HTTP 200 and {code, msg}. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(String msg) {
            this(FAIL, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One uploaded multipart file part. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** What a handler answers: a JSON {code, msg, data} or raw bytes. */
    public static final class Reply {
        final int status;
        final String contentType;
        private final Object json;
        private final byte[] raw;

        private Reply(int status, String contentType, Object json, byte[] raw) {
            this.status = status;
            this.contentType = contentType;
            this.json = json;
            this.raw = raw;
        }

        public static Reply ok(Object data) {
            return ok("操作成功", data);
        }

        public static Reply ok(String msg, Object data) {
            return status(200, SUCCESS, msg, data);
        }

        public static Reply fail(String msg) {
            return fail(FAIL, msg);
        }

        public static Reply fail(int code, String msg) {
            return status(200, code, msg, null);
        }

        static Reply status(int httpStatus, int code, String msg) {
            return status(httpStatus, code, msg, null);
        }

        private static Reply status(int httpStatus, int code, String msg, Object data) {
            Map<String, Object> envelope = obj("code", code, "msg", msg, "data", data);
            return new Reply(httpStatus, "application/json; charset=utf-8", envelope, null);
        }

        public static Reply raw(String contentType, byte[] bytes) {
            return new Reply(200, contentType, null, bytes);
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain; charset=utf-8", null, "not found".getBytes(StandardCharsets.UTF_8));
        }

        byte[] body() {
            return raw != null ? raw : GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A parsed request: query, form, multipart and top-level JSON fields all land in params. */
    public static final class Request {
        public final String method;
        /** Path relative to the root, without leading slash, e.g. "api/user/login". */
        public final String path;
        private final BackendServer server;
        private final HttpExchange exchange;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Part> files = new ArrayList<>();
        private JsonElement json;

        Request(BackendServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = exchange.getRequestURI().getPath();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            this.path = p;
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            parseBody(body, header("Content-Type"));
        }

        public BackendServer server() {
            return server;
        }

        public BackendStore store() {
            return server.store;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A field from the query, form, multipart or JSON body, or null. */
        public String param(String name) {
            return params.get(name);
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        public Map<String, String> params() {
            return Collections.unmodifiableMap(params);
        }

        /** A non-blank field, trimmed, or ApiError(FAIL, message). */
        public String require(String name, String message) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(message);
            }
            return v.trim();
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                return fallback;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("参数错误: " + name);
            }
        }

        /** The JSON body, or null when the request had none. */
        public JsonElement json() {
            return json;
        }

        public List<Part> files() {
            return Collections.unmodifiableList(files);
        }

        /** The first uploaded file with this part name, or the first file at all when name is null. */
        public Part file(String name) {
            for (Part part : files) {
                if (name == null || name.equals(part.name)) {
                    return part;
                }
            }
            return null;
        }

        /**
         * The token: header "token", header "Authorization" ("Bearer x" or "x"), or a "token"
         * query/form/JSON field.
         */
        public String token() {
            String t = header("token");
            if (isBlank(t)) {
                t = header("Authorization");
                if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) {
                    t = t.substring(7);
                }
            }
            if (isBlank(t)) {
                t = params.get("token");
            }
            return isBlank(t) ? null : t.trim();
        }

        /** The logged-in user, or ApiError(RELOGIN) for a missing, unknown or revoked token. */
        public BackendStore.User user() {
            String t = token();
            BackendStore.User user = t == null ? null : server.store.userForToken(t);
            if (user == null) {
                throw new ApiError(RELOGIN, t == null ? "请先登录" : "token验证失败，请重新登录");
            }
            return user;
        }

        private static boolean isBlank(String s) {
            return s == null || s.trim().isEmpty();
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseBody(byte[] body, String contentType) {
            if (body.length == 0) {
                return;
            }
            String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            if (type.startsWith("multipart/")) {
                parseMultipart(body, boundaryOf(contentType));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.contains("json") || body[0] == '{' || body[0] == '[') {
                parseJson(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseJson(String text) {
            try {
                json = JsonParser.parseString(text);
            } catch (JsonSyntaxException e) {
                throw new ApiError("JSON格式错误");
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }

        private static String boundaryOf(String contentType) {
            for (String piece : contentType.split(";")) {
                String s = piece.trim();
                if (s.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    String b = s.substring(9);
                    return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
                }
            }
            throw new ApiError("multipart 缺少 boundary");
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            if (pos < 0) {
                return;
            }
            pos += delimiter.length;
            while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
                pos += 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                if (headerEnd < 0) {
                    return;
                }
                String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = indexOf(body, next, dataStart);
                if (dataEnd < 0) {
                    return;
                }
                addPart(headers, Arrays.copyOfRange(body, dataStart, dataEnd));
                pos = dataEnd + next.length;
            }
        }

        private void addPart(String headers, byte[] data) {
            String name = null;
            String fileName = null;
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (fileName != null) {
                files.add(new Part(name, fileName, partType, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }

        private static String attribute(String header, String key) {
            for (String piece : header.split(";")) {
                String s = piece.trim();
                if (s.startsWith(key + "=")) {
                    String v = s.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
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
}
