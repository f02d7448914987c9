// Stand-in for the app's API server, for tests and the start under Robolectric. It is not the
// real server and holds no business rules: it runs in the same JVM on 127.0.0.1 (a free port),
// answers each path with the JSON its data folder holds for that path, and keeps every request
// it received with its parameters.
//   A request to /api/v7/user/msg/count is answered from DATA/api/v7/user/msg/count.json, whose
//   content is the answer's "data": {"code":200,"msg":"ok","data":<file content>}.
//   A file DATA/<path>.answer.json is the whole answer, with its own code and msg (HTTP 200), e.g.
//   {"code":1002,"msg":"请先登录","data":null}; it goes before <path>.json.
//   With no file for the path it answers HTTP 404 {"code":404,"msg":"no data for <path>","data":null},
//   which ends in the callbacks' failure branch.
package com.jisheng.yxq.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiStandIn {
    /** One request as received: its method, path (no leading "/") and parameters (query and body). */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, List<String>> params;

        Received(String method, String path, Map<String, List<String>> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        /** The first value of the parameter, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private ApiStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts a stand-in that answers from dataDir. */
    public static ApiStandIn start(File dataDir) throws IOException {
        return new ApiStandIn(dataDir);
    }

    /** "http://127.0.0.1:PORT/": what the app's base address setting (sdk.base_url) is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Writes the data answered for path (no leading "/"), e.g. put("api/v7/user/msg/count", "{...}");
     * put("api/v7/user/isLogin.answer", "{\"code\":1002,...}") writes a whole answer.
     */
    public void put(String path, String dataJson) throws IOException {
        File file = new File(dataDir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), dataJson.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests received so far, oldest first. */
    public List<Received> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, List<String>> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        }
        received.add(new Received(exchange.getRequestMethod(), path, params));

        File file = new File(dataDir, path + ".json");
        File whole = new File(dataDir, path + ".answer.json");
        int status;
        String answer;
        if (whole.isFile()) {
            status = 200;
            answer = new String(Files.readAllBytes(whole.toPath()), StandardCharsets.UTF_8);
        } else if (file.isFile()) {
            status = 200;
            answer = "{\"code\":200,\"msg\":\"ok\",\"data\":"
                    + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) + "}";
        } else {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"no data for " + path + "\",\"data\":null}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, List<String>> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** Text parts give their value; a file part gives its file name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            String value = fileAt >= 0 && fileAt < split
                    ? part.substring(fileAt + 10, part.indexOf('"', fileAt + 10))
                    : new String(part.substring(split + 4).replaceFirst("\r\n$", "")
                            .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
