// Stand-in for the promo-list server that MainActivity asks for its lists (the real one is not
// reachable): a small HTTP server on this machine. It answers the form POST Md5ParamsRequest sends
// (fields "package" and "code") with the JSON AppListParser reads, taken from stubs/promo.json.
package app.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PromoServer {
    /** The data file, relative to the project folder (where Maven runs). */
    public static final String DATA_FILE = "stubs/promo.json";

    private static HttpServer server;

    /** Serves DATA_FILE on the port and path of url, e.g. the promo_url setting. */
    public static synchronized void start(String url) throws IOException {
        URI uri = URI.create(url);
        final byte[] body = Files.readAllBytes(Paths.get(DATA_FILE));
        server = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> answer(exchange, body));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        // The app always sends both fields; a request without them is not the app's.
        if (!"POST".equals(exchange.getRequestMethod()) || form.get("package") == null || form.get("package").isEmpty() || form.get("code") == null) {
            body = "missing package or code".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, body.length);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until stopped; the address is args[0] or the app's promo_url setting. */
    public static void main(String[] args) throws IOException {
        String url;
        if (args.length > 0) {
            url = args[0];
        } else {
            String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"promo_url\">([^<]+)<").matcher(strings);
            m.find();
            url = m.group(1);
        }
        start(url);
        System.out.println("Promo server at " + url + " serving " + DATA_FILE);
    }
}
