/*
 * Stand-in for the statistics servers (report.example/data/report/client and
 * adlog.example/adlog/report): keeps each event posted, prints it, and answers {"code":1000}.
 */
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StatsCollector {

    /** One request: its path and its fields (query params and form fields). */
    public static final class Event {
        public final String path;
        public final Map<String, String> fields;

        Event(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return path + " " + fields;
        }
    }

    private static final List<Event> events = new ArrayList<>();

    static void register(HttpServer server) {
        HttpHandler collect = exchange -> {
            Map<String, String> fields = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), fields);
            parse(StandInServer.readBody(exchange), fields);
            Event event = new Event(exchange.getRequestURI().getPath(), fields);
            System.out.println("[stand-in stats] " + event);
            synchronized (events) {
                events.add(event);
                events.notifyAll();
            }
            StandInServer.reply(exchange, 200, "{\"code\":1000}");
        };
        server.createContext("/data/report/client", collect);
        server.createContext("/adlog/report", collect);
    }

    private static void parse(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Every event received so far, oldest first. */
    public static List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The first event whose field has this value, waiting for it up to timeoutMillis; null if none came. */
    public static Event await(String field, String value, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (events) {
            while (true) {
                for (Event event : events) {
                    if (value.equals(event.fields.get(field))) {
                        return event;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                events.wait(left);
            }
        }
    }
}
