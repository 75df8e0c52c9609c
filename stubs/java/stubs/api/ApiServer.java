package stubs.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server, which can't be had here: an HTTP server on 127.0.0.1 that
 * serves ApiInterface's ten calls under /api/ (form fields in, JSON out) and keeps users, cart
 * items, orders and queries in memory. The price list is read from stubs/prices.tsv. Point the app
 * at it with the system property RetrofitClass.BASE_URL_PROPERTY set to baseUrl().
 */
public class ApiServer {
    private final HttpServer server;
    private final List<Map<String, String>> users = new ArrayList<>();
    private final List<Map<String, String>> cart = new ArrayList<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private final List<Map<String, String>> queries = new ArrayList<>();
    private int lastId;
    private Set<String> failing = Set.of();

    /** Starts the server on the given port of 127.0.0.1, 0 for a free one. */
    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** For tests: from now on these calls, e.g. "orders", answer HTTP 500 with no body; none if empty. */
    public synchronized void fail(String... calls) {
        failing = Set.of(calls);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        String userId = form.get("user_id");
        Object reply;
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        if (failing.contains(call)) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        switch (call) {
            case "Registration/":
                reply = find(users, form.get("mobile_number"), null) == null ? user(add(users, form)) : status("0", null);
                break;
            case "Login":
                Map<String, String> user = find(users, form.get("mobile_number"), form.get("password"));
                reply = user == null ? status("0", null) : user(user);
                break;
            case "PrefixAmount":
                List<Map<String, String>> prices = new ArrayList<>();
                for (String line : Files.readAllLines(Paths.get("stubs/prices.tsv"))) {
                    String[] price = line.split("\t");
                    prices.add(Map.of("sanitization_name", price[0], "amount", price[1]));
                }
                reply = list(prices);
                break;
            case "cart":
                reply = add(cart, form);
                break;
            case "CartListing":
                reply = list(usersOwn(cart, userId));
                break;
            case "Delete":
                boolean deleted = cart.removeIf(item -> item.get("user_id").equals(userId) && item.get("id").equals(form.get("id")));
                reply = status(deleted ? "1" : "0", null);
                break;
            case "Remove2":
                cart.removeIf(item -> item.get("user_id").equals(userId));
                reply = status("1", null);
                break;
            case "orders":
                reply = add(orders, form);
                break;
            case "Orderlist":
                reply = list(usersOwn(orders, userId));
                break;
            case "contact":
                reply = status("1", add(queries, form));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Stores the record under a new id and answers it. */
    private Map<String, String> add(List<Map<String, String>> table, Map<String, String> record) {
        record.put("id", String.valueOf(++lastId));
        table.add(record);
        return record;
    }

    /** The user with this mobile number and, unless null, this password. */
    private Map<String, String> find(List<Map<String, String>> table, String mobileNumber, String password) {
        for (Map<String, String> user : table) {
            if (user.get("mobile_number").equals(mobileNumber) && (password == null || user.get("password").equals(password))) {
                return user;
            }
        }
        return null;
    }

    private List<Map<String, String>> usersOwn(List<Map<String, String>> table, String userId) {
        List<Map<String, String>> own = new ArrayList<>();
        for (Map<String, String> record : table) {
            if (record.get("user_id").equals(userId)) {
                own.add(record);
            }
        }
        return own;
    }

    /** The status, with the data unless it is null. */
    private Map<String, Object> status(String status, Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("status", status);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** The user's fields but the password, with status "1". */
    private Map<String, Object> user(Map<String, String> user) {
        Map<String, Object> reply = status("1", null);
        reply.putAll(user);
        reply.remove("password");
        return reply;
    }

    /** Status "1" with the records, or "0" when there are none. */
    private Map<String, Object> list(List<Map<String, String>> records) {
        return status(records.isEmpty() ? "0" : "1", records);
    }
}
