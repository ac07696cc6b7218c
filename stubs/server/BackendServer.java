// Stand-in for the ordering backend: answers each GET path from a folder of JSON files.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Path p is answered with <data>/p.json (200) or <data>/p.404.json (404), else 404 with
 * {"error":{"detail":"Not found"}}.
 */
public final class BackendServer {
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            File found = new File(data, path + ".json");
            File missing = new File(data, path + ".404.json");
            byte[] body = found.isFile() ? Files.readAllBytes(found.toPath()) : missing.isFile()
                    ? Files.readAllBytes(missing.toPath()) : "{\"error\":{\"detail\":\"Not found\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: port, data folder. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Backend on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
