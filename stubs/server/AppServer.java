// Stand-in for the app's server, which cannot be had here: getConfig and sbuLog on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import crypto.CryptoUtil;

/**
 * getConfig decrypts the device info it is sent and answers with the config in the given file,
 * encrypted in {"data": ...}; sbuLog decrypts each ad report and keeps it. Point the app at it with
 * the system property mengguodj.api.base = baseUrl().
 */
public class AppServer {
    public final List<String> devices = new CopyOnWriteArrayList<>();
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final Path configFile;

    public AppServer(int port, Path configFile) throws IOException {
        this.configFile = configFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/adDeviceInfo/getConfig", exchange -> {
            devices.add(decryptBody(exchange));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("data", CryptoUtil.encrypt(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8)));
            reply(exchange, answer);
        });
        http.createContext("/xuanshangLog/sbuLog", exchange -> {
            reports.add(decryptBody(exchange));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            reply(exchange, answer);
        });
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static String decryptBody(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String text = CryptoUtil.decrypt(new Gson().fromJson(body, JsonObject.class).get("encryptData").getAsString());
        System.out.println("AppServer " + exchange.getRequestURI() + ": " + text);
        return text;
    }

    private static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
