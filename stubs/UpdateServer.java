/*
 * Stand-in for the shop's update API, which can't be had here: a small HTTP server on localhost.
 * GET on the path of the app's update URL (app_update_url) answers the update info built from the
 * arguments; any other request gets 404.
 *
 *     java stubs/UpdateServer.java PORT MIN DOWNLOAD_URL
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class UpdateServer {
    public static final String PATH = "/api/app_update";

    public static HttpServer start(int port, int min, String downloadUrl) throws IOException {
        String json = "{\"updateInfo\":{\"min\":" + min + ",\"downloadUrl\":\""
                + downloadUrl.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals(PATH)) {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2]);
        System.out.println("Update server: http://localhost:" + args[0] + PATH);
    }
}
