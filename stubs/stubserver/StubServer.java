// Stand-in for the app's own server (not served): a small HTTP server on 127.0.0.1 that answers
// the app config, category and video requests and serves the files they name, from data files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes, all under http://127.0.0.1:{stub.server.port}/:
 * <ul>
 *   <li>GET config/{package}: data/config/{package}.json, 404 for an unknown package;</li>
 *   <li>POST api/getallcategory.php: data/categories.json;</li>
 *   <li>POST api/getdatacategorywise1.php with {"cat", "page"}: the videos of data/videos.json of
 *       that category ("Latest": all), newest "date" first, PAGE_SIZE a page, page 1 first;
 *       past the last page an empty "msg";</li>
 *   <li>GET files/{path}: the file data/files/{path}.</li>
 * </ul>
 * In the JSON data, "${name}" is replaced by System.getProperty(name) when it is served.
 */
public class StubServer {
    public static final int PAGE_SIZE = 10;

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)}");

    private static HttpServer server;
    private static ExecutorService executor;

    /** Starts the server (once) and returns its port, also left in "stub.server.port". */
    public static synchronized int start() throws IOException {
        if (server == null) {
            String port = System.getProperty("stub.server.port", "");
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    port.isEmpty() ? 0 : Integer.parseInt(port));
            HttpServer s = HttpServer.create(address, 0);
            s.createContext("/config/", StubServer::config);
            s.createContext("/api/getallcategory.php", StubServer::categories);
            s.createContext("/api/getdatacategorywise1.php", StubServer::videos);
            s.createContext("/files/", StubServer::file);
            executor = Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            s.setExecutor(executor);
            s.start();
            server = s;
            System.setProperty("stub.server.port", String.valueOf(s.getAddress().getPort()));
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start();
        System.out.println("Stub server on http://127.0.0.1:" + port + "/ serving "
                + dataDir().toAbsolutePath().normalize());
    }

    static Path dataDir() {
        return Paths.get(System.getProperty("stub.server.data", "stubs/data"));
    }

    static void config(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/config/".length());
        Path file = dataDir().resolve("config").resolve(name + ".json");
        if (name.isEmpty() || name.contains("/") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendJson(exchange, readData(file));
    }

    static void categories(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        sendJson(exchange, readData(dataDir().resolve("categories.json")));
    }

    static void videos(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String category = request.has("cat") ? request.get("cat").getAsString() : "Latest";
        int page = request.has("page") ? request.get("page").getAsInt() : 1;

        JsonArray all = JsonParser.parseString(readData(dataDir().resolve("videos.json"))).getAsJsonArray();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject video = element.getAsJsonObject();
            if (category.equals("Latest") || category.equals(video.get("category").getAsString())) {
                chosen.add(video);
            }
        }
        chosen.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));

        JsonArray msg = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < chosen.size() && i < from + PAGE_SIZE; i++) {
            msg.add(chosen.get(i));
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", "200");
        response.add("msg", msg);
        sendJson(exchange, response.toString());
    }

    static void file(HttpExchange exchange) throws IOException {
        Path root = dataDir().resolve("files").toAbsolutePath().normalize();
        Path file = root.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            case "zip":
                return "application/zip";
            case "json":
                return "application/json";
            default:
                return "application/octet-stream";
        }
    }

    /** Reads a JSON data file, replacing each "${name}" with System.getProperty(name). */
    static String readData(Path file) throws IOException {
        Matcher matcher = PLACEHOLDER.matcher(Files.readString(file, StandardCharsets.UTF_8));
        StringBuilder text = new StringBuilder();
        while (matcher.find()) {
            String value = System.getProperty(matcher.group(1));
            matcher.appendReplacement(text, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(text);
        return text.toString();
    }

    static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
