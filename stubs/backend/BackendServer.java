// Stand-in for the app's backend: a local HTTP server on 127.0.0.1 answering the app's POST JSON and multipart calls with the envelope.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code BackendServer.start(port)} (tests; port 0 picks a free one) or the {@code main} of this class
 * (arguments: [port] [data folder]; system properties backend.port / backend.data). Routes are the paths of
 * {@link Routes}; files uploaded (multipart part "file" to /upload, or an OSS style PUT /bucket/key) are served back
 * by GET at the URL the upload answers with.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;

    private static BackendServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        Routes.install(this);
    }

    /** Starts the server (once; a second call returns the running one) with the seed data of the default folder. */
    public static synchronized BackendServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static synchronized BackendServer start(int port, File dataDir) throws IOException {
        if (running != null) {
            return running;
        }
        BackendServer s = new BackendServer(port, Store.load(dataDir));
        s.server.start();
        running = s;
        return s;
    }

    /** Stops the running server, if any; its state is dropped. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static synchronized BackendServer current() {
        return running;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store store() {
        return store;
    }

    /** Adds or replaces the endpoint answering path. */
    public void route(String path, Endpoint endpoint) {
        endpoints.put(normalize(path), endpoint);
    }

    /** The seed folder: -Dbackend.data, else stubs/backend found from the working folder or its parent. */
    public static File defaultDataDir() {
        String prop = System.getProperty("backend.data");
        if (prop != null) {
            return new File(prop);
        }
        for (String candidate : new String[]{"stubs/backend", "../stubs/backend"}) {
            File f = new File(candidate);
            if (new File(f, "users.json").isFile()) {
                return f;
            }
        }
        return new File("stubs/backend");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        File data = args.length > 1 ? new File(args[1]) : defaultDataDir();
        BackendServer s = start(port, data);
        System.out.println("backend listening on " + s.baseUrl() + " (data " + data.getAbsolutePath() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        Thread.currentThread().join();
    }

    private static String normalize(String path) {
        String normalized = path;
        int queryStart = normalized.indexOf('?');
        if (queryStart >= 0) {
            normalized = normalized.substring(0, queryStart);
        }
        if (normalized.startsWith("http://") || normalized.startsWith("https://")) {
            int slash = normalized.indexOf('/', normalized.indexOf("//") + 2);
            normalized = slash < 0 ? "/" : normalized.substring(slash);
        }
        if (!normalized.startsWith("/")) {
            normalized = "/" + normalized;
        }
        while (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = normalize(ex.getRequestURI().getPath());
            if ("GET".equals(method) && endpoints.containsKey(path)) {
                serveGet(ex, path);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                serveFile(ex, path);
            } else if ("PUT".equals(method)) {
                storePut(ex, path);
            } else if ("POST".equals(method)) {
                servePost(ex, path);
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void servePost(HttpExchange ex, String path) throws Exception {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        byte[] raw = readAll(ex.getRequestBody());
        String contentType = headers.getOrDefault("content-type", "");
        JsonObject body = new JsonObject();
        Call call;
        if (contentType.toLowerCase().startsWith("multipart/")) {
            call = new Call(path, headers, body, baseUrl());
            Multipart.parse(contentType, raw, call);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (contentType.contains("x-www-form-urlencoded") && !text.startsWith("{")) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } else if (!text.isEmpty()) {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    sendEnvelope(ex, null, Reply.fail(400, "body is not JSON"));
                    return;
                }
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            call = new Call(path, headers, body, baseUrl());
        }
        JsonElement logId = call.body.get("logId");
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(ex, 404, "application/json; charset=utf-8",
                    Reply.fail(404, "no endpoint " + path).envelope(logId).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Reply reply;
        try {
            reply = endpoint.handle(call, store);
        } catch (Exception e) {
            reply = Reply.fail(500, "server error: " + e);
        }
        sendEnvelope(ex, logId, reply);
    }

    /** A GET endpoint (an SDK's own server, or a web page made from the store): the query is the body, the result is answered as is (a text result as a page). */
    private void serveGet(HttpExchange ex, String path) throws Exception {
        JsonObject body = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Reply reply = endpoints.get(path).handle(new Call(path, new LinkedHashMap<>(), body, baseUrl()), store);
        boolean page = reply.code == 0 && reply.result.isJsonPrimitive();
        send(ex, reply.code == 0 ? 200 : 400, page ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                (page ? reply.result.getAsString() : String.valueOf(reply.code == 0 ? reply.result : reply.envelope(null))).getBytes(StandardCharsets.UTF_8));
    }

    private void sendEnvelope(HttpExchange ex, JsonElement logId, Reply reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", reply.envelope(logId).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** OSS style upload: PUT /bucket/key stores the body, served back at /bucket/key. */
    private void storePut(HttpExchange ex, String path) throws IOException {
        // No Authorization header is checked before the body is stored, and the ETag sent back is
        // the hex of Arrays.hashCode of the body; OSS refuses an unsigned write to a private
        // bucket and answers a simple upload with the MD5 of the object as its ETag.
        byte[] data = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String name = path.substring(path.lastIndexOf('/') + 1);
        store.putFile(path, name, type == null ? "application/octet-stream" : type, data);
        ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
        send(ex, 200, null, new byte[0]);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Store.StoredFile f = store.getFile(path);
        if (f == null) {
            send(ex, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, f.contentType, f.data);
    }

    /** Stores an uploaded part and answers the URL it is served back at. */
    public String storeUpload(Call.Part part, String folder) {
        String name = part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "/files/" + folder + "/" + store.newId() + "_" + name;
        store.putFile(key, name, part.contentType == null ? "application/octet-stream" : part.contentType, part.data);
        return baseUrl() + key;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] data) throws IOException {
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
