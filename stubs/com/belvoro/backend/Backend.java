/*
 * Stand-in for the app's backend server, which can't be had: a small in-memory HTTP server on the
 * JDK's own com.sun.net.httpserver. Every path of myutils.HttpUrl that the app calls is a form POST
 * answered with {"code": int, "message": String, "data": ...}; code 0 is success. A route that
 * answers with a String (a page for the app's WebView) is sent as HTML. The routes live in
 * UserRoutes and CourseRoutes, their data in seed-users.json and seed-courses.json beside this file.
 * Run on its own: mvn -q compile exec:java -Dexec.mainClass=com.belvoro.backend.Backend [-Dexec.args=PORT]
 */
package com.belvoro.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** One endpoint: the form parameters and uploaded files in, the whole answer out. */
    public interface Route {
        Object handle(Map<String, String> params, Map<String, byte[]> files) throws Exception;
    }

    public static final String IMG_PATH = "/findteacher/upload/upload/";
    public static final String RANK_IMG_PATH = "/findteacher/common/images/";

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, Route> routes = new HashMap<>();
    /** Stored files by name, served back under IMG_PATH and RANK_IMG_PATH. */
    public final Map<String, byte[]> storedFiles = new ConcurrentHashMap<>();
    /** The SMS gateway stand-in: the last code sent to each phone, by "phone/purpose". */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    public String baseUrl;

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on " + backend.baseUrl);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL for HttpUrl. */
    public String start(int port) throws IOException {
        UserRoutes.register(this);
        CourseRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public void add(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("route added twice: " + path);
        }
    }

    public JsonObject seed(String name) {
        InputStream in = Backend.class.getResourceAsStream(name);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static Map<String, Object> ok(Object data) {
        return answer(0, "成功", data);
    }

    public static Map<String, Object> fail(String message) {
        return answer(1, message, null);
    }

    public static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** Sends a new six-digit code to the phone: the console stands in for the SMS gateway. */
    public String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + purpose, code);
        System.out.println("[SMS to " + phone + "] code " + code + " (purpose " + purpose + ")");
        return code;
    }

    /** The last code sent to the phone for the purpose, as its owner reads it off the phone. */
    public String lastCode(String phone, String purpose) {
        return codes.get(phone + "/" + purpose);
    }

    /** True once for the code last sent for the purpose; the code is then used up. */
    public boolean checkCode(String phone, String purpose, String code) {
        return code != null && codes.remove(phone + "/" + purpose, code);
    }

    /** Stores an uploaded file and returns the name under which IMG_PATH serves it. */
    public String store(String originalName, byte[] data) {
        String ext = originalName.contains(".") ? originalName.substring(originalName.lastIndexOf('.')) : "";
        String name = System.nanoTime() + ext;
        storedFiles.put(name, data);
        return name;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(IMG_PATH) || path.startsWith(RANK_IMG_PATH)) {
                byte[] file = storedFiles.get(path.substring(path.lastIndexOf('/') + 1));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, ("no route " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            Object answer;
            synchronized (this) {
                answer = route.handle(params, files);
            }
            if (answer instanceof String) {
                send(ex, 200, ((String) answer).getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                return;
            }
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.put(fileName, value.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
