/*
 * Keeps a table from "METHOD path-regex" keys to handlers, filled in the constructor before the
 * server starts. handle reads the body, query and bearer token into a Req, then runs the first
 * route, in insertion order, whose regex matches the whole path and whose method matches. It
 * answers 405 when only another method's route matched the path, 404 when none did, and 400 on any
 * RuntimeException. api turns a handler's JsonObject into a 200 JSON reply and a Shop.Refused into
 * Shop.refused's body. mine wraps that route so a request without a token gets 401, and all state
 * lives in the one Shop.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's server (https://shop.example/api/ in the app's AppModule), which can't be
 * had here. Serves every call of the app's ApiInterface under /api/ with the same verbs and paths,
 * over data kept in memory (Shop) and loaded from seed.json beside this file: system property
 * shop.seed, default stubs/shopserver/seed.json relative to the working directory, else
 * shopserver/seed.json on the class path. Users: the seed's, and each new number that signs in with a
 * code; a call is its token's user (Authorization: Bearer token). A call on an account's own data
 * (profile, wallet, orders, addresses, followed markets, bookmarks, chats) without a token it gave is
 * refused with 401; browsing needs none. The code sent for a number is read by a test's own
 * GET /auth/test/code?mobile=N only, where the real service texts it.
 * Also serves the bank page that an online order's bank_url points at (/bank/pay?order=N), which
 * answers unpaid until a test marks the payment paid, and placeholder images under /img/.
 * Binds 127.0.0.1 only; port from system property shop.port (default 8080). Logs a line per request
 * to stderr.
 */
public final class ShopServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 1x1 opaque light blue (#CFE2F3) PNG answered for every image that was not uploaded. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4/+gzAAUoAqUVLuY1AAAAAElFTkSuQmCC");

    private static final class Req {
        Matcher path;
        Map<String, String> query;
        byte[] body;
        String type;
        boolean signedIn;

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        int id() {
            return Integer.parseInt(path.group(1));
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Map<String, Function<Req, Reply>> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final Shop shop;

    public static void main(String[] args) throws IOException {
        ShopServer server = start(Integer.getInteger("shop.port", 8080));
        System.err.println("shop stand-in listening on http://127.0.0.1:" + server.port() + "/api/");
    }

    /** Starts a server with fresh seed data; port 0 takes any free port (see port()). */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests only: stands for the market answering in its chat (the push that follows is the test's). */
    public void answerChat(int marketId, String text) {
        shop.answerChat(marketId, text);
    }

    private ShopServer(int port) throws IOException {
        JsonObject seed = seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        shop = new Shop(seed, "http://127.0.0.1:" + port());
        mine("POST", "products/(\\d+)/bookmark", r -> shop.toggleBookmark(r.id()));
        mine("POST", "markets/(\\d+)/favorite", r -> shop.toggleFavorite(r.id()));
        api("POST", "groups/search", r -> shop.groups(r.json()));
        api("POST", "markets/search", r -> shop.searchMarkets(r.json()));
        mine("GET", "profile/menu", r -> shop.appMenu());
        api("POST", "cart", r -> shop.cart(r.json()));
        mine("POST", "chats/list", r -> shop.chatList(r.json()));
        api("GET", "notifications", r -> shop.notifications());
        mine("GET", "orders/(\\d+)", r -> shop.order(r.id()));
        mine("GET", "orders", r -> shop.orders());
        mine("POST", "orders/(\\d+)/rate", r -> shop.rate(r.id(), r.query.getOrDefault("comment", ""),
                JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray()));
        api("GET", "products/(\\d+)", r -> shop.product(r.id()));
        api("POST", "products/search", r -> shop.searchProducts(r.json()));
        mine("GET", "profile", r -> shop.profile());
        api("GET", "slider", r -> shop.slider());
        api("GET", "categories/(\\d+)/items", r -> shop.vplus(r.id()));
        mine("GET", "wallet/transactions", r -> shop.transactions());
        mine("POST", "chats/report/(\\d+)", r -> shop.report(r.id()));
        mine("POST", "chats/send", r -> shop.sendChat(r.json()));
        mine("GET", "chats", r -> shop.conversations());
        mine("POST", "profile", this::updateProfile);
        mine("GET", "addresses", r -> shop.addresses(Integer.parseInt(r.query.getOrDefault("market_id", "0"))));
        mine("POST", "addresses", r -> shop.saveAddress(Integer.parseInt(r.query.getOrDefault("id", "0")),
                r.query.getOrDefault("address", ""), Integer.parseInt(r.query.getOrDefault("city_id", "0"))));
        mine("POST", "orders", r -> shop.createOrder(r.json()));
        mine("GET", "wallet", r -> shop.wallet());
        mine("POST", "wallet/charge", r -> shop.charge(r.query.getOrDefault("amount", "")));
        api("GET", "cities", r -> shop.cities());
        mine("POST", "profile/city/(\\d+)", r -> shop.changeCity(r.id()));
        api("POST", "auth/code", r -> shop.sendCode(r.query.getOrDefault("mobile", "")));
        api("POST", "auth/verify", r -> shop.verify(r.query.getOrDefault("mobile", ""), r.query.getOrDefault("code", ""),
                r.query.get("first_name"), r.query.get("last_name")));
        api("GET", "markets/(\\d+)/comments", r -> shop.comments(r.id()));
        routes.put("GET /bank/pay", r -> {
            String page = shop.bankPage(Integer.parseInt(r.query.getOrDefault("order", "0")));
            return page == null ? text(404, "no such online order")
                    : new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        // For tests only: stands for the bank confirming a payment. Nothing else marks an order paid.
        routes.put("POST /bank/test/pay", r -> shop.testPay(Integer.parseInt(r.query.getOrDefault("order", "0")))
                ? json(Shop.ok("paid", null, null)) : text(404, "no such online order"));
        // For tests only: stands for the text message that brings the code. Nothing else reads it.
        routes.put("GET /auth/test/code", r -> {
            String code = shop.testCode(r.query.getOrDefault("mobile", ""));
            return code == null ? text(404, "no code sent") : text(200, code);
        });
        routes.put("GET /img/([^/]+)\\.png", r -> {
            byte[] upload = shop.upload(r.path.group(1));
            return new Reply(200, "image/png", upload != null ? upload : PNG);
        });
        http.createContext("/", this::handle);
        http.start();
    }

    private void api(String method, String path, Function<Req, JsonObject> call) {
        routes.put(method + " /api/" + path, r -> {
            try {
                return json(call.apply(r));
            } catch (Shop.Refused e) {
                return json(Shop.refused(e.getMessage()));
            }
        });
    }

    /** A call on the account's own data: refused with 401 without a token that the stand-in gave. */
    private void mine(String method, String path, Function<Req, JsonObject> call) {
        api(method, path, call);
        Function<Req, Reply> served = routes.get(method + " /api/" + path);
        routes.put(method + " /api/" + path, r -> r.signedIn ? served.apply(r) : text(401, "sign in first"));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            Req req = new Req();
            req.body = in.readAllBytes();
            req.type = ex.getRequestHeaders().getFirst("Content-Type");
            req.query = query(ex.getRequestURI().getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            req.signedIn = shop.signedIn(auth == null ? "" : auth.replaceFirst("^Bearer ", ""));
            reply = null;
            boolean pathKnown = false;
            for (Map.Entry<String, Function<Req, Reply>> route : routes.entrySet()) {
                String[] key = route.getKey().split(" ", 2);
                Matcher m = Pattern.compile(key[1]).matcher(ex.getRequestURI().getPath());
                if (!m.matches()) continue;
                pathKnown = true;
                if (!key[0].equals(ex.getRequestMethod())) continue;
                req.path = m;
                reply = route.getValue().apply(req);
                break;
            }
            if (reply == null) reply = pathKnown ? text(405, "method not allowed") : text(404, "not found");
        } catch (RuntimeException e) {
            reply = text(400, "bad request: " + e);
        }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The profile update is multipart/form-data: text parts are stored on the user, file parts (avatar, cover) kept. */
    private JsonObject updateProfile(Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type == null ? "" : r.type);
        if (!b.find()) throw new IllegalArgumentException("not multipart/form-data");
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                if (bytes.length > 0) files.put(name.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return shop.updateProfile(fields, files);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static Reply json(JsonObject body) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int status, String message) {
        return new Reply(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject seed() throws IOException {
        Path path = Paths.get(System.getProperty("shop.seed", "stubs/shopserver/seed.json"));
        if (Files.isRegularFile(path)) return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new FileNotFoundException(path.toAbsolutePath() + " (nor shopserver/seed.json on the class path)");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
