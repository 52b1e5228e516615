// Stand-in for the shop's server (not available here): a small HTTP server on 127.0.0.1, port from
// the system. GET serves the files of a folder with their length; POST answers with the body it
// received; anything else is 404.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ShopServer {
    private final HttpServer server;

    public ShopServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", (HttpExchange ex) -> {
            try (InputStream body = ex.getRequestBody(); OutputStream out = ex.getResponseBody()) {
                File file = new File(folder, ex.getRequestURI().getPath());
                if (ex.getRequestMethod().equals("POST")) {
                    byte[] data = body.readAllBytes();
                    ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
                    out.write(data);
                } else if (ex.getRequestMethod().equals("GET") && file.isFile()) {
                    ex.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
                    Files.copy(file.toPath(), out);
                } else {
                    ex.sendResponseHeaders(404, -1);
                }
            }
        });
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
