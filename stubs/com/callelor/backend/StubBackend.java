package com.callelor.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (data.example, sports.example and api.sports.example, port
 * 8050), which can't be had; JDK only. It listens on 127.0.0.1:8050, and the app reaches it
 * through the JVM's proxy settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8050.
 * POST /uelData/unauth/NAME answers NAME.json of the content folder, or NAME-DATATYPE.json when
 * the posted JSON has a dataType, as {"data":"that JSON, URL-encoded as UTF-8"}; no file, 404.
 * A pageNum other than "0" asks for the next rows: NAME-DATATYPE-PAGENUM.json, or [] past the last.
 * SetUserADD appends the posted userName to feedback.txt in the content folder, one line each,
 * and answers success; a blank one is refused with 400.
 * The article site's stand-in, StubSite, serving the site folder, starts and stops with it.
 * Alone: java -Djavax.net.ssl.keyStore=target/site-stub.p12 -Djavax.net.ssl.keyStorePassword=changeit
 * -cp target/classes com.callelor.backend.StubBackend stubs/content stubs/site
 */
public class StubBackend {

    public static final int PORT = 8050;
    private static final String PATH = "/uelData/unauth/";

    private final HttpServer server;
    private final StubSite site;

    private StubBackend(HttpServer server, StubSite site) {
        this.server = server;
        this.site = site;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), new File(args[1]));
        System.out.println("stub backend on 127.0.0.1:" + PORT + ", content " + args[0]
                + "; stub site on 127.0.0.1:" + StubSite.PORT + ", pages " + args[1]);
    }

    public void stop() throws IOException {
        server.stop(0);
        site.stop();
    }

    public static StubBackend start(final File content, File site) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(PATH.length());
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (name.equals("SetUserADD")) {
                    String userName = field(body, "userName");
                    if (userName == null || userName.trim().isEmpty()) {
                        send(exchange, 400, "{\"error\":\"userName is blank\"}");
                        return;
                    }
                    Files.write(new File(content, "feedback.txt").toPath(),
                            (userName.replaceAll("\\s*\\R\\s*", " ") + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    send(exchange, 200, wrap("{\"msg\":\"ok\"}"));
                    return;
                }
                String dataType = field(body, "dataType");
                String pageNum = field(body, "pageNum");
                String page = pageNum == null || pageNum.equals("0") ? "" : "-" + pageNum;
                File file = new File(content, name + (dataType == null ? "" : "-" + dataType) + page + ".json");
                if (!page.isEmpty() && !file.isFile()) {
                    send(exchange, 200, wrap("[]"));
                    return;
                }
                if (!file.isFile()) {
                    send(exchange, 404, "{\"error\":\"no " + file.getName() + "\"}");
                    return;
                }
                send(exchange, 200, wrap(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        });
        server.start();
        return new StubBackend(server, new StubSite(site));
    }

    private static String wrap(String json) {
        return "{\"data\":\"" + URLEncoder.encode(json, StandardCharsets.UTF_8) + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text of a string field of the posted JSON, or null when it has none. */
    private static String field(String json, String key) {
        Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!matcher.find()) {
            return null;
        }
        String escaped = matcher.group(1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < escaped.length(); i++) {
            char c = escaped.charAt(i);
            if (c == '\\') {
                c = escaped.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(escaped.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("nrtbf".indexOf(c) >= 0) {
                    c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                }
            }
            text.append(c);
        }
        return text.toString();
    }
}
