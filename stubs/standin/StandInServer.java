/*
 * Stand-in for the app's servers, on this machine: one HTTP server on (system property
 * replace.host, default 127.0.0.1) port 80, where the code's own hosts are pointed (see
 * com.MyMultiAppsConfig.getAppReplaceHost). Each area's handlers are added in start() or with
 * handle(path, handler).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static HttpServer server;

    /**
     * Starts the server with every area's handlers the first time; later calls return the same one.
     */
    public static synchronized HttpServer start() {
        if (server == null) {
            try {
                String host = System.getProperty("replace.host", "127.0.0.1");
                HttpServer s = HttpServer.create(new InetSocketAddress(host, 80), 0);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in server");
                    t.setDaemon(true);
                    return t;
                }));
                StatsCollector.register(s);
                JokeService.register(s);
                AdServer.register(s);
                s.start();
                System.out.println("[stand-in] serving on " + host + ":80");
                server = s;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * Adds a handler for a path (and what lies under it), starting the server if needed.
     */
    public static synchronized void handle(String path, HttpHandler handler) {
        start().createContext(path, handler);
    }

    public static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
