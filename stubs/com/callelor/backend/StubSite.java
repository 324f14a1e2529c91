package com.callelor.backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the article site (https://vipc.cn), which can't be had; JDK only. It listens on
 * 127.0.0.1:8443, and the app reaches it through the JVM's proxy settings
 * -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=8443: it answers the CONNECT, then speaks TLS in
 * the tunnel with the key of the keystore that javax.net.ssl.keyStore names (made by keytool at
 * build time for vipc.cn, and trusted through javax.net.ssl.trustStore). GET PATH answers PATH.html
 * of the site folder, or PATH/index.html when PATH ends in /; no file, 404.
 */
public class StubSite {

    public static final int PORT = 8443;

    private final File site;
    private final SSLSocketFactory tls;
    private final ServerSocket server;

    StubSite(File site) throws IOException {
        this.site = site;
        try {
            char[] password = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
            KeyStore keys = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.keyStore")), password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            tls = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "stub site");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                new Thread(() -> serve(socket), "stub site connection").start();
            } catch (IOException e) {
                // closed by stop
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket plain = socket) {
            String target = requestLine(plain.getInputStream()).split(" ")[1];
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            String host = target.substring(0, target.lastIndexOf(':'));
            try (SSLSocket tunnel = (SSLSocket) tls.createSocket(plain, host, plain.getPort(), true)) {
                tunnel.setUseClientMode(false);
                String path = requestLine(tunnel.getInputStream()).split(" ")[1].split("\\?")[0];
                File page = new File(site, path.endsWith("/") ? path + "index.html" : path + ".html");
                byte[] body = page.isFile() ? Files.readAllBytes(page.toPath())
                        : ("no " + path).getBytes(StandardCharsets.UTF_8);
                OutputStream out = tunnel.getOutputStream();
                out.write(((page.isFile() ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found")
                        + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** The first line of a request; its headers, up to the blank line, are read and dropped. */
    private static String requestLine(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("request cut short");
            }
            head.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        String text = head.toString(StandardCharsets.UTF_8);
        return text.substring(0, text.indexOf("\r\n"));
    }
}
