// Stand-in data server for the app's hosts (s1.files.example, resource.files.example): a small
// HTTP server on the loopback address used as the JVM's HTTP proxy, so the app's own URLs reach it unchanged.
// It serves files from data/<host>/<path> and answers /data/getOssUrlByDataId?dataId=X from
// data/dataids.properties. Test-side only; no app code names it.
package com.renmefen.tool.server;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataServer {

    /** Code of a resolved dataId; any other code is a failure whose msg the app shows. */
    private static final int CODE_OK = 10000;
    private static final int CODE_UNKNOWN_ID = 40004;

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final Properties dataIds = new Properties();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private DataServer(File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(this.dataDir, "dataids.properties")), StandardCharsets.UTF_8)) {
            dataIds.load(reader);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "data-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on a free port with the data folder stubs/server/data and sets the proxy properties. */
    public static DataServer start() throws IOException {
        return start(new File("stubs/server/data"));
    }

    public static DataServer start(File dataDir) throws IOException {
        DataServer dataServer = new DataServer(dataDir);
        dataServer.server.start();
        System.setProperty("http.proxyHost", dataServer.server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(dataServer.port()));
        return dataServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops the server and clears the proxy properties. */
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
        executor.shutdownNow();
    }

    /** How often a URL was requested, e.g. count("http://s1.files.example/moban/new_wallpaper_data.json"). */
    public int count(String url) {
        return counts.getOrDefault(url, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            // Proxy form carries the host in the URI; a direct request only in the Host header.
            String host = uri.getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            }
            String path = uri.getPath();
            String query = uri.getRawQuery();
            counts.merge("http://" + host + path + (query == null ? "" : "?" + query), 1, Integer::sum);

            if ("/data/getOssUrlByDataId".equals(path)) {
                String dataId = queryParam(query, "dataId");
                String url = dataId == null ? null : dataIds.getProperty(dataId);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("code", url != null ? CODE_OK : CODE_UNKNOWN_ID);
                result.put("msg", url != null ? "" : "数据不存在: " + dataId);
                result.put("data", url);
                String json = new GsonBuilder().serializeNulls().create().toJson(result);
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                return;
            }

            File file = new File(dataDir, host + path).getCanonicalFile();
            if (!file.getPath().startsWith(dataDir.getPath() + File.separator) || !file.isFile()) {
                send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
