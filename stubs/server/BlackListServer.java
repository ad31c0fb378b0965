/*
 * Stand-in for the maker's black-list server: a small HTTP server on 127.0.0.1 that answers the
 * app's black-list call (remote.api.BlackListService) with the names of a file it is given, one
 * name a line. The body is {"data": coded} where coded is Base64 of the UTF-8 text of
 * {"data_apps": {"black_list": [names]}}: the same plain coding as security.crypto.Crypto.
 * Run by the start command and the tests: new BlackListServer(port, namesFile).start().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

public final class BlackListServer {
    private final HttpServer server;

    public BlackListServer(int port, File namesFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JsonArray names = new JsonArray();
            for (String line : Files.readAllLines(namesFile.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) names.add(line.trim());
            }
            JsonObject apps = new JsonObject();
            apps.add("black_list", names);
            JsonObject payload = new JsonObject();
            payload.add("data_apps", apps);
            JsonObject body = new JsonObject();
            body.addProperty("data", Base64.getEncoder().encodeToString(
                    payload.toString().getBytes(StandardCharsets.UTF_8)));
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public BlackListServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves the names file given as the second argument on the port given as the first, until stopped. */
    public static void main(String[] args) throws IOException {
        new BlackListServer(Integer.parseInt(args[0]), new File(args[1])).start();
    }
}
