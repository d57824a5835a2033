// Stand-in data server for the app's hosts (s1.files.example, resource.files.example): a small
// HTTP server on the loopback address used as the JVM's HTTP proxy, so the app's own URLs reach it unchanged.
// HTTPS URLs reach it through a CONNECT tunnel (the JVM's HTTPS proxy) to its TLS side, whose
// certificate for the two hosts is made by keytool into target/ and is the JVM's trust store.
// It serves files from data/<host>/<path> and answers /data/getOssUrlByDataId?dataId=X from
// data/dataids.properties. Test-side only; no app code names it.
package com.renmefen.tool.server;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DataServer {

    /** Code of a resolved dataId; any other code is a failure whose msg the app shows. */
    private static final int CODE_OK = 10000;
    private static final int CODE_UNKNOWN_ID = 40004;
    private static final File KEY_STORE = new File("target/data-server.p12");
    private static final File TRUST_STORE = new File("target/data-server-trust.p12");
    private static final char[] PASSWORD = "data-server".toCharArray();

    private final HttpServer server;
    private final HttpsServer tlsServer;
    private final ServerSocket tunnel;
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

        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tlsServer.setExecutor(executor);
        tlsServer.createContext("/", this::handle);
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** The server's key and certificate for the app's hosts, made once; the certificate alone goes into the trust store. */
    private static SSLContext tlsContext() throws IOException {
        try {
            if (!KEY_STORE.isFile()) {
                KEY_STORE.getParentFile().mkdirs();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "data-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=files.example", "-ext", "SAN=dns:s1.files.example,dns:resource.files.example",
                        "-storetype", "PKCS12", "-keystore", KEY_STORE.getPath(), "-storepass", new String(PASSWORD))
                        .redirectErrorStream(true).start();
                String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool: " + output);
                }
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                keys.load(in, PASSWORD);
            }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, PASSWORD);
            trust.setCertificateEntry("data-server", keys.getCertificate("data-server"));
            try (OutputStream out = new FileOutputStream(TRUST_STORE)) {
                trust.store(out, PASSWORD);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Starts on a free port with the data folder stubs/server/data and sets the proxy properties. */
    public static DataServer start() throws IOException {
        return start(new File("stubs/server/data"));
    }

    public static DataServer start(File dataDir) throws IOException {
        DataServer dataServer = new DataServer(dataDir);
        dataServer.server.start();
        dataServer.tlsServer.start();
        dataServer.executor.execute(dataServer::acceptTunnels);
        String host = dataServer.server.getAddress().getAddress().getHostAddress();
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(dataServer.port()));
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", String.valueOf(dataServer.tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", TRUST_STORE.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return dataServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops the server and clears the proxy properties. */
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop(0);
        tlsServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    /** How often a URL was requested, e.g. count("https://s1.files.example/moban/new_wallpaper_data.json"). */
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
            counts.merge((exchange instanceof HttpsExchange ? "https://" : "http://") + host + path + (query == null ? "" : "?" + query), 1, Integer::sum);

            if ("/data/getOssUrlByDataId".equals(path)) {
                String dataId = queryParam(query, "dataId");
                String url = dataId == null ? null : dataIds.getProperty(dataId);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("code", url != null ? CODE_OK : CODE_UNKNOWN_ID);
                result.put("msg", url != null ? "" : "数据不存在: " + dataId);
                result.put("data", url);
                String json = new GsonBuilder().serializeNulls().create().toJson(result);
                send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                return;
            }

            File file = new File(dataDir, host + path).getCanonicalFile();
            if (!file.getPath().startsWith(dataDir.getPath() + File.separator) || !file.isFile()) {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, HttpURLConnection.HTTP_OK, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                executor.execute(() -> relayTunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers CONNECT host:443 and relays the connection to the TLS side, whatever the host. */
    private void relayTunnel(Socket client) {
        try (Socket c = client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            String end = "\r\n\r\n";
            for (int matched = 0; matched < end.length(); ) {
                int b = in.read();
                if (b < 0) return;
                matched = b == end.charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            executor.execute(() -> copy(upstream, c));
            copy(c, upstream);
        } catch (IOException ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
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
