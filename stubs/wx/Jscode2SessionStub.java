// Stand-in for WeChat's jscode2session sign-in service, which this machine cannot reach.
// Not the real service: it accepts any code and derives a stable openid from it.
// Start: java stubs/wx/Jscode2SessionStub.java [port], then point the program at it with
// -Dwx.jscode2session.url=http://localhost:<port>/sns/jscode2session
package wx;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public class Jscode2SessionStub {

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("jscode2session stand-in on http://localhost:" + server.getAddress().getPort() + "/sns/jscode2session");
    }

    /** Starts the stand-in on the port (0 for a free one) and returns it running. */
    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/sns/jscode2session", exchange -> {
            String code = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("js_code=")) {
                    code = URLDecoder.decode(pair.substring(8), "UTF-8");
                }
            }
            String body;
            // The program sends the text "null" when the mini-program gave no code.
            if (code == null || code.isEmpty() || code.equals("null")) {
                body = "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
            } else {
                byte[] hash = sha256(code);
                String openid = "o" + Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 27);
                String sessionKey = Base64.getEncoder().encodeToString(sha256("session:" + code)).substring(0, 24);
                body = "{\"openid\":\"" + openid + "\",\"session_key\":\"" + sessionKey + "\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
