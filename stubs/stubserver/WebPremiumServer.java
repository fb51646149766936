// Stand-in for the web-premium functions (claim-code, subscription-status, link-account): a local JDK HTTP server on
// 127.0.0.1. It is a billing stand-in: every user is unpaid and every code and token is refused, unless a test's own
// call registered a code, a status or a token. Starting it points the "nixo.webpremium_server" setting at it.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.Json;

public final class WebPremiumServer {
    private static final String INACTIVE = "{\"active\":false}";

    public final HttpServer server;
    /** Requests answered so far. */
    public final AtomicInteger requests = new AtomicInteger();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> claimedBy = new ConcurrentHashMap<>();
    private final Map<String, String> statusByUser = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private WebPremiumServer(HttpServer server) {
        this.server = server;
    }

    public static WebPremiumServer start() throws IOException {
        WebPremiumServer stub = new WebPremiumServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        stub.server.createContext("/.netlify/functions/claim-code", stub::claimCode);
        stub.server.createContext("/.netlify/functions/subscription-status", stub::subscriptionStatus);
        stub.server.createContext("/.netlify/functions/link-account", stub::linkAccount);
        stub.server.start();
        System.setProperty("nixo.webpremium_server", "http://127.0.0.1:" + stub.server.getAddress().getPort());
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own code: claiming it gives the claimant this status (JSON as the functions send it). */
    public void registerCode(String code, String statusJson) {
        codes.put(code, statusJson);
    }

    /** A test's own subscription status for a user, as if the user had paid on the web. */
    public void registerStatus(String userId, String statusJson) {
        statusByUser.put(userId, statusJson);
    }

    /** A test's own sign-in token that link-account accepts. */
    public void registerToken(String idToken) {
        tokens.add(idToken);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text));
    }

    private static String field(JsonObject body, String name) {
        return body.containsKey(name) ? JsonElementKt.getJsonPrimitive(body.get(name)).getContent() : null;
    }

    private void answer(HttpExchange exchange, int status, String json) throws IOException {
        requests.incrementAndGet();
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 400 for an unknown code, 409 for a code another user claimed, else the code's status. */
    private void claimCode(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String code = field(body, "code");
        String userId = field(body, "userId");
        String status = code == null ? null : codes.get(code);
        if (status == null || userId == null) {
            answer(exchange, 400, "{\"error\":\"invalid_code\"}");
            return;
        }
        String owner = claimedBy.putIfAbsent(code, userId);
        if (owner != null && !owner.equals(userId)) {
            answer(exchange, 409, "{\"error\":\"code_already_claimed\"}");
            return;
        }
        statusByUser.put(userId, status);
        answer(exchange, 200, status);
    }

    private void subscriptionStatus(HttpExchange exchange) throws IOException {
        String userId = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("userId=")) userId = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
            }
        }
        answer(exchange, 200, userId == null ? INACTIVE : statusByUser.getOrDefault(userId, INACTIVE));
    }

    /** An unknown token is refused with 400. */
    private void linkAccount(HttpExchange exchange) throws IOException {
        String idToken = field(body(exchange), "idToken");
        if (idToken == null || !tokens.contains(idToken)) {
            answer(exchange, 400, "{\"error\":\"invalid_token\"}");
            return;
        }
        answer(exchange, 200, "{}");
    }
}
