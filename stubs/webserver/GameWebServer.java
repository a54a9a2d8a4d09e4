// Stand-in for the game's web server (api.example and backend.example), which no machine here reaches.
// It answers both hosts over HTTPS on 127.0.0.1:443, with the key in the PKCS12 file that the system
// properties server.keystore and server.keystore.password name; the JVM's hosts file points the two
// names here and its trust store holds the key's certificate (see pom.xml). Each request it serves is
// logged under its class's name.
package webserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameWebServer {
    private final HttpsServer server;

    private GameWebServer(HttpsServer server) {
        this.server = server;
    }

    public static GameWebServer start() throws Exception {
        char[] password = System.getProperty("server.keystore.password").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/game/demo", GameWebServer::demo);
        server.createContext("/frontendAPI.do", GameWebServer::token);
        server.start();
        return new GameWebServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    // Redirects to the game's demo page; the Location carries the id and an x parameter for the token.
    private static void demo(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Log.i("GameWebServer", "demo " + query);
        exchange.getResponseHeaders().set("Location", "https://api.example/game/play?" + query + "&x=");
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    // Answers a posted action=2 with a fresh token in a small JSON body.
    private static void token(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Log.i("GameWebServer", exchange.getRequestMethod() + " " + form);
        boolean known = "POST".equals(exchange.getRequestMethod()) && "action=2".equals(form);
        byte[] body = (known ? "{\"data\":[{\"x\":\"" + UUID.randomUUID() + "\"}]}" : "{}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(known ? 200 : 400, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
