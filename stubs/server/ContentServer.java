// Stand-in for the app's content server (R.string.base_url, http://localhost:8765/): a small HTTP
// server on this machine serving the files under stubs/content (thumbnails, templates, category
// icons, mockups the catalogue names). Tests call ContentServer.start(); by hand, from the project
// folder: java stubs/server/ContentServer.java
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ContentServer {
    public static final int PORT = 8765;
    private static HttpServer server;

    private ContentServer() {
    }

    /**
     * Serves stubs/content (from the project folder, the working folder of the build) on
     * localhost:8765, unless this JVM already does. If the port is taken, another run's server
     * (serving the same folder) is assumed to hold it, and that one is used.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            start(Paths.get("stubs", "content"));
        }
    }

    private static void start(Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) {
            throw new IOException("No content folder: " + root);
        }
        HttpServer created;
        try {
            created = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException taken) {
            return;
        }
        created.createContext("/", exchange -> serve(root, exchange));
        created.start();
        server = created;
    }

    /** Answers with the file at the request's path under root, or 404. */
    private static void serve(Path root, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Path file = root.resolve(path).normalize();
        try {
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String name = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                    : name.endsWith(".json") ? "application/json" : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** java stubs/server/ContentServer.java [folder]: serves the folder (default stubs/content) until stopped. */
    public static void main(String[] args) throws IOException {
        start(Paths.get(args.length > 0 ? args[0] : "stubs" + File.separator + "content"));
        System.out.println(server != null ? "Serving on http://localhost:" + PORT + "/"
                : "Port " + PORT + " is already served.");
    }
}
