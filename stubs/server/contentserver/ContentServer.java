package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the servers the app fetches from (ad settings, site list, promoted apps, logos),
 * none of which is reachable here: serves the files of a data folder by request path, 404 for a
 * missing one. The app keeps its fixed host names; pointing the JVM's HTTP proxy (http.proxyHost,
 * http.proxyPort) at this server makes every plain-http request arrive here.
 */
public class ContentServer {

    private final HttpServer server;

    private ContentServer(Path root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request line holds the whole URL; only its path names the file.
            String path = URI.create(exchange.getRequestURI().toString()).getPath();
            Path file = root.resolve(path.substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type",
                        file.toString().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /**
     * Serves root and routes this JVM's plain-http requests to it.
     */
    public static ContentServer startAsProxy(Path root) throws IOException {
        ContentServer contentServer = new ContentServer(root.toAbsolutePath().normalize());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(contentServer.server.getAddress().getPort()));
        return contentServer;
    }

    public void stop() {
        server.stop(0);
    }
}
