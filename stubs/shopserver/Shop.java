package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The shop's data, kept in memory from the seed (one user and that user's wallet, followed markets, bookmarks and
 * chats, cities, product groups, markets, products, the users' addresses, notifications, slider and V-plus items)
 * and the accounts that sign in with a new number, and what each call does with it. Each account keeps its own
 * wallet, orders, followed markets, bookmarked products, chats and addresses; the rest is the shop's, shared by all.
 * Answers are the JSON the app's models read (snake_case keys): success 1 with user_message and the payload, or
 * success 0 with user_message when a call is refused (Refused).
 */
final class Shop {

    /** A call refused with a message for the user; the server sends it as success 0. */
    static final class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    static final int PAGE_SIZE = 10;
    /** AppConstants.RESERVE_PERCENT: the share of a reserved order paid now. */
    static final int RESERVE_PERCENT = 10;
    /** OrderRequest.paymentType: online through the bank page, or from wallet credit. */
    static final int ONLINE = 49, WALLET = 50;
    /** A location search leaves out markets farther than this from the request's coordinates. */
    static final double RADIUS_KM = 30;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String PAID = "پرداخت شده", UNPAID = "در انتظار پرداخت";

    private static final class Order {
        JsonObject results;
        int type, amount;
        boolean paid, charge;
        Account owner;
    }

    /** An account's user and what it keeps as its own. */
    private static final class Account {
        final JsonObject user;
        int balance;
        final List<JsonObject> transactions = new ArrayList<>(), chats = new ArrayList<>();
        final Set<Integer> favorites = new HashSet<>(), bookmarks = new HashSet<>();

        Account(JsonObject user) {
            this.user = user;
        }
    }

    /** A call without a token the stand-in gave: browses with no data of its own. */
    private static final Account GUEST = new Account(null);

    private final String base;
    private final String currency;
    /** The account of the call being served (see signedIn). */
    private Account me = GUEST;
    /** Accounts by mobile number; codes sent, by mobile number; accounts by the tokens given to them. */
    private final Map<String, Account> accounts = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JsonObject> cities, provinces, groups, markets, products, addresses,
            notifications, slider, vplus;
    /** Each market's comments: {market, user_name, comment, created_at}. */
    private final List<JsonObject> comments;
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Integer> reports = new ArrayList<>();

    Shop(JsonObject seed, String base) {
        this.base = base;
        currency = s(seed, "currency");
        Account owner = new Account(seed.getAsJsonObject("user"));
        accounts.put(s(owner.user, "mobile"), owner);
        cities = list(seed, "cities");
        provinces = list(seed, "provinces");
        groups = list(seed, "groups");
        markets = list(seed, "markets");
        products = list(seed, "products");
        addresses = list(seed, "addresses");
        notifications = list(seed, "notifications");
        owner.chats.addAll(list(seed, "chats"));
        slider = list(seed, "slider");
        vplus = list(seed, "vplus");
        JsonObject wallet = seed.getAsJsonObject("wallet");
        owner.balance = i(wallet, "balance");
        owner.transactions.addAll(list(wallet, "transactions"));
        for (JsonElement e : seed.getAsJsonArray("favorite_markets")) owner.favorites.add(e.getAsInt());
        for (JsonElement e : seed.getAsJsonArray("bookmarks")) owner.bookmarks.add(e.getAsInt());
        comments = list(seed, "comments");
    }

    // ---- markets, groups, products

    /**
     * Markets matching q (title, description) and the criteria's market, category (with its
     * subgroups), city and favorite filters. type 0 suggested, 1 newest, 2 best selling (the types
     * the home screen's chain sends, see HomePresenterImpl), 5 by commission (SORT_BY_COMMISSION);
     * the popular filter orders by followers; lat/lng keeps markets within RADIUS_KM, nearest first,
     * all of them; otherwise one page of PAGE_SIZE.
     */
    JsonObject searchMarkets(JsonObject req) {
        JsonObject c = obj(req, "criteria");
        String q = s(req, "q").trim();
        Set<Integer> ids = ids(c, "market"), city = ids(c, "city"), fav = ids(c, "favorite"), cat = ids(c, "category");
        Set<Integer> tree = cat == null ? null : subtree(cat);
        Stream<JsonObject> found = markets.stream()
                .filter(m -> q.isEmpty() || has(m, "title", q) || has(m, "brief_description", q))
                .filter(m -> ids == null || ids.contains(i(m, "id")))
                .filter(m -> tree == null || !Collections.disjoint(groupsOf(m), tree))
                .filter(m -> city == null || city.contains(i(m, "city")))
                .filter(m -> fav == null || me.favorites.contains(i(m, "id")));
        int type = opt(req, "type", -1);
        Comparator<JsonObject> order = Comparator.comparingInt(m -> i(m, "id"));
        if (type == 1) order = Comparator.comparing((JsonObject m) -> s(m, "created")).reversed();
        if (type == 2) order = Comparator.comparingInt((JsonObject m) -> sold(m)).reversed();
        if (type == 0) found = found.filter(m -> i(m, "suggested") == 1);
        if (type == 5) order = Comparator.comparingInt((JsonObject m) -> i(m, "commission")).reversed();
        if (ids(c, "popular") != null) order = Comparator.comparingInt((JsonObject m) -> i(m, "followers")).reversed();
        if (req.has("lat") && req.has("lng")) {
            double lat = req.get("lat").getAsDouble(), lng = req.get("lng").getAsDouble();
            found = found.filter(m -> km(m, lat, lng) <= RADIUS_KM);
            order = Comparator.comparingDouble(m -> km(m, lat, lng));
        }
        JsonObject pagination = new JsonObject();
        // A location search comes without a page (SubCategoryFragment's mode 2): every market in reach, unpaged.
        List<JsonObject> all = found.sorted(order).collect(Collectors.toList());
        List<JsonObject> page = req.has("lat") ? all : page(all, opt(req, "page", 1), pagination);
        return ok(null, "results", json("markets", array(page.stream().map(this::marketJson)), "pagination", pagination));
    }

    /**
     * Products matching q (name, description) and the criteria's market, category (with its
     * subgroups), city (the market's) and favorite (bookmarked) filters. type 3 discounted, most off
     * first (special sell), 2 newest, 4 best selling (the types the home screen's chain sends, see
     * HomePresenterImpl). One page of PAGE_SIZE.
     */
    JsonObject searchProducts(JsonObject req) {
        JsonObject c = obj(req, "criteria");
        String q = s(req, "q").trim();
        Set<Integer> ids = ids(c, "market"), city = ids(c, "city"), fav = ids(c, "favorite"), cat = ids(c, "category");
        Set<Integer> tree = cat == null ? null : subtree(cat);
        Stream<JsonObject> found = products.stream()
                .filter(p -> q.isEmpty() || has(p, "name", q) || has(p, "description", q))
                .filter(p -> ids == null || ids.contains(i(p, "market")))
                .filter(p -> tree == null || tree.contains(i(p, "group")))
                .filter(p -> city == null || city.contains(i(market(i(p, "market")), "city")))
                .filter(p -> fav == null || me.bookmarks.contains(i(p, "id")));
        int type = opt(req, "type", -1);
        Comparator<JsonObject> order = Comparator.comparingInt(p -> i(p, "id"));
        if (type == 3) {
            found = found.filter(p -> i(p, "discount") > 0);
            order = Comparator.comparingInt((JsonObject p) -> i(p, "discount")).reversed();
        }
        if (type == 2) order = Comparator.comparingInt((JsonObject p) -> i(p, "id")).reversed();
        if (type == 4) order = Comparator.comparingInt((JsonObject p) -> i(p, "sold")).reversed();
        JsonObject pagination = new JsonObject();
        List<JsonObject> page = page(found.sorted(order).collect(Collectors.toList()), opt(req, "page", 1), pagination);
        return ok(null, "results", json("products", array(page.stream().map(p -> productJson(p, 0))),
                "paginate_for_products", pagination));
    }

    /** A level's groups (data.group), a group's descendants (data.product_group) or a market's groups (data.results). */
    JsonObject groups(JsonObject req) {
        JsonObject data = new JsonObject();
        if (req.has("level")) {
            data.add("group", node(children(i(req, "level")), null));
        } else if (req.has("group_id")) {
            int id = i(req, "group_id");
            JsonObject group = byId(groups, id);
            if (group == null) throw new Refused("دسته‌بندی پیدا نشد");
            List<JsonObject> all = subtree(List.of(id)).stream().skip(1).map(g -> byId(groups, g)).collect(Collectors.toList());
            data.add("product_group", node(children(id), all.isEmpty() ? List.of(group) : all));
        } else {
            JsonObject c = obj(req, "criteria");
            Set<Integer> ids = ids(c, "market") != null ? ids(c, "market") : ids(c, "id");
            if (ids == null) throw new Refused("بازارچه مشخص نشده است");
            Set<Integer> own = products.stream().filter(p -> ids.contains(i(p, "market")))
                    .map(p -> i(p, "group")).collect(Collectors.toSet());
            List<JsonObject> list = groups.stream().filter(g -> own.contains(i(g, "id"))).collect(Collectors.toList());
            data.add("results", node(list, list));
        }
        return ok(null, "data", data);
    }

    JsonObject product(int id) {
        JsonObject p = byId(products, id);
        if (p == null) throw new Refused("محصول پیدا نشد");
        return ok(null, "data", json("product", productJson(p, 0)));
    }

    JsonObject toggleBookmark(int productId) {
        if (byId(products, productId) == null) throw new Refused("محصول پیدا نشد");
        boolean on = !me.bookmarks.remove(productId) && me.bookmarks.add(productId);
        return ok(on ? "به علاقه‌مندی‌ها افزوده شد" : "از علاقه‌مندی‌ها حذف شد", "data", json("is_bookmarked", on ? 1 : 0));
    }

    JsonObject toggleFavorite(int marketId) {
        JsonObject m = market(marketId);
        if (m == null) throw new Refused("بازارچه پیدا نشد");
        boolean on = !me.favorites.remove(marketId) && me.favorites.add(marketId);
        m.addProperty("followers", i(m, "followers") + (on ? 1 : -1));
        return ok(on ? "بازارچه دنبال شد" : "بازارچه از دنبال‌شده‌ها حذف شد", "data", json("is_favorite", on ? 1 : 0));
    }

    /** The market's comments, newest first. */
    JsonObject comments(int marketId) {
        if (market(marketId) == null) throw new Refused("بازارچه پیدا نشد");
        return ok(null, "results", json("comments", array(comments.stream().filter(c -> i(c, "market") == marketId)
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "created_at")).reversed()).map(JsonObject::deepCopy))));
    }

    // ---- basket, addresses, orders, bank

    JsonObject cart(JsonObject req) {
        return ok(null, "results", json("cart", price(req.getAsJsonArray("items"))));
    }

    JsonObject addresses(int marketId) {
        JsonObject m = market(marketId);
        return ok(null, "results", json("address", array(myAddresses().stream().map(a -> addressJson(a, m)))));
    }

    /** Adds (id 0) or edits one of the user's addresses; a user's first address is the default. */
    JsonObject saveAddress(int id, String text, int cityId) {
        if (text.isBlank()) throw new Refused("متن آدرس را وارد کنید");
        if (byId(cities, cityId) == null) throw new Refused("شهر را انتخاب کنید");
        JsonObject a = id == 0 ? null : byId(myAddresses(), id);
        if (id != 0 && a == null) throw new Refused("آدرس پیدا نشد");
        if (a == null) {
            a = json("id", addresses.stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1,
                    "is_default", myAddresses().isEmpty() ? 1 : 0, "mobile", s(me.user, "mobile"));
            addresses.add(a);
        }
        a.addProperty("address", text.trim());
        a.addProperty("city", cityId);
        return ok("آدرس ذخیره شد", "results", json("address", array(myAddresses().stream().map(x -> addressJson(x, null)))));
    }

    /** Prices the products, adds the delivery cost, and charges the wallet or leaves the order to the bank page. */
    JsonObject createOrder(JsonObject req) {
        JsonObject cart = price(req.getAsJsonArray("products"));
        if (cart.getAsJsonArray("products").size() == 0) throw new Refused("سبد خرید خالی است");
        int type = i(req, "payment_type");
        if (type != ONLINE && type != WALLET) throw new Refused("روش پرداخت نامعتبر است");
        JsonObject m = market(i(cart.getAsJsonObject("market"), "id"));
        JsonObject address = byId(myAddresses(), i(req, "address_id"));
        int delivery = 0;
        if (i(m, "have_delivery") == 1) {
            if (address == null) throw new Refused("ابتدا یک آدرس انتخاب کنید");
            delivery = deliveryCost(m, address);
            if (delivery < 0) throw new Refused("این بازارچه به این آدرس ارسال ندارد");
        }
        int total = Integer.parseInt(s(cart, "total_price")) + delivery;
        int discount = Integer.parseInt(s(cart, "total_discount"));
        int amount = (int) ((long) (total - discount) * (i(req, "reserve") == 1 ? RESERVE_PERCENT : 100) / 100);
        if (type == WALLET && me.balance < amount) throw new Refused("موجودی کیف پول کافی نیست");

        Order o = new Order();
        int id = orders.size() + 1;
        JsonArray lines = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("products")) {
            lines.add(json("product", e, "count", i(e.getAsJsonObject(), "count"), "rate", 0));
        }
        JsonObject order = json("id", id, "order_detail", lines, "market", marketJson(m), "description", s(req, "description"),
                "created_at", LocalDateTime.now().format(TIME), "status", json("title", UNPAID),
                "address", address == null ? null : addressJson(address, m), "tracking_code", "SY" + (100000 + id));
        o.results = json("order", order, "factor_details", json("total_price", String.valueOf(total),
                "payable_price", String.valueOf(total - discount), "total_discount", String.valueOf(discount)));
        o.type = type;
        o.amount = amount;
        o.owner = me;
        orders.put(id, o);
        if (type == WALLET) {
            me.balance -= amount;
            me.transactions.add(json("amount", -amount, "description", "پرداخت سفارش " + s(order, "tracking_code"),
                    "created_at", s(order, "created_at")));
            setPaid(o);
            return ok("سفارش ثبت و از کیف پول پرداخت شد", "results", o.results);
        }
        o.results.addProperty("bank_url", base + "/bank/pay?order=" + id);
        return ok("سفارش ثبت شد؛ پرداخت را در درگاه بانک انجام دهید", "results", o.results);
    }

    JsonObject order(int id) {
        Order o = orders.get(id);
        if (o == null || o.owner != me) throw new Refused("سفارش پیدا نشد");
        return ok(null, "results", o.results);
    }

    /** The account's orders (wallet top-ups left out), newest first, each as order() gives it. */
    JsonObject orders() {
        List<Order> all = new ArrayList<>(orders.values());
        Collections.reverse(all);
        return ok(null, "results", array(all.stream().filter(o -> !o.charge && o.owner == me).map(o -> o.results)));
    }

    /** Keeps the rate of each sent line on the order's line of the same product, and the user's comment on the order. */
    JsonObject rate(int id, String comment, JsonArray lines) {
        Order o = orders.get(id);
        if (o == null || o.charge || o.owner != me) throw new Refused("سفارش پیدا نشد");
        JsonObject order = o.results.getAsJsonObject("order");
        for (JsonElement sent : lines)
            for (JsonElement line : order.getAsJsonArray("order_detail"))
                if (i(obj(line.getAsJsonObject(), "product"), "id") == i(obj(sent.getAsJsonObject(), "product"), "id"))
                    line.getAsJsonObject().addProperty("rate", i(sent.getAsJsonObject(), "rate"));
        order.add("comment", json("user_comment", comment));
        return ok("امتیاز و نظر شما ثبت شد", "results", o.results);
    }

    /** A wallet top-up: left to the bank page like an online order; the wallet is credited once the bank pays it. */
    JsonObject charge(String amount) {
        if (!amount.matches("\\d{1,9}") || Integer.parseInt(amount) == 0) throw new Refused("مبلغ شارژ نامعتبر است");
        Order o = new Order();
        int id = orders.size() + 1;
        o.results = json("order", json("id", id, "status", json("title", UNPAID), "tracking_code", "SY" + (100000 + id)),
                "bank_url", base + "/bank/pay?order=" + id);
        o.type = ONLINE;
        o.amount = Integer.parseInt(amount);
        o.charge = true;
        o.owner = me;
        orders.put(id, o);
        return ok("پرداخت را در درگاه بانک انجام دهید", "results", o.results);
    }

    /** The bank page of an online order: it never pays by itself, it only reports the payment's state. Null: no such order. */
    String bankPage(int id) {
        Order o = orders.get(id);
        if (o == null || o.type != ONLINE) return null;
        String message = o.paid ? "پرداخت با موفقیت انجام شد" : "پرداخت انجام نشده است";
        String back = "syvoto://payment?success=" + (o.paid ? 1 : 0) + "&status=" + (o.paid ? "paid" : "unpaid")
                + "&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8).replace("+", "%20");
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>Bank (stand-in)</title></head><body>"
                + "<h1>Order " + s(o.results.getAsJsonObject("order"), "tracking_code") + "</h1>"
                + "<p>Amount: " + o.amount + " " + currency + "</p>"
                + "<p>Status: " + (o.paid ? "PAID" : "UNPAID") + " (" + message + ")</p>"
                + "<p><a id=\"back\" href=\"" + back.replace("&", "&amp;") + "\">" + back.replace("&", "&amp;") + "</a></p>"
                + "</body></html>";
    }

    /** For tests only: marks an online order paid, as the bank would. False: no such online order. */
    boolean testPay(int id) {
        Order o = orders.get(id);
        if (o == null || o.type != ONLINE) return false;
        setPaid(o);
        return true;
    }

    // ---- sign-in

    /** Serves the call as the account that the token was given to; says whether it was one (else GUEST). */
    boolean signedIn(String token) {
        me = tokens.getOrDefault(token, GUEST);
        return me != GUEST;
    }

    /** A new random code for the number, which the real service texts (here only testCode reads it); says whether the number has an account. */
    JsonObject sendCode(String mobile) {
        if (!mobile.matches("09\\d{9}")) throw new Refused("شماره موبایل معتبر نیست");
        codes.put(mobile, String.format("%05d", RANDOM.nextInt(100000)));
        return ok("کد تایید ارسال شد", "registered", new JsonPrimitive(accounts.containsKey(mobile) ? 1 : 0));
    }

    /** The code last sent to the number, good once: gives a new token and the user, a new account (in the first city) for a new number. */
    JsonObject verify(String mobile, String code, String firstName, String lastName) {
        if (!code.equals(codes.get(mobile))) throw new Refused("کد تایید درست نیست");
        codes.remove(mobile);
        JsonObject city = cities.get(0);
        me = accounts.computeIfAbsent(mobile, m -> new Account(json("first_name", firstName, "last_name", lastName, "mobile", m,
                "province", i(city, "province"), "city", i(city, "id"), "gender", "", "bio", "")));
        String token = UUID.randomUUID().toString();
        tokens.put(token, me);
        return ok(null, "data", json("token", token, "user", userJson()));
    }

    String testCode(String mobile) {
        return codes.get(mobile);
    }

    // ---- wallet, profile, notifications

    JsonObject wallet() {
        JsonObject r = ok(null, "data", profileInfo());
        r.add("result", json("credit", me.balance));
        return r;
    }

    JsonObject transactions() {
        List<JsonObject> newest = new ArrayList<>(me.transactions);
        Collections.reverse(newest);
        return ok(null, "data", json("balance", me.balance, "transactions", array(newest.stream())));
    }

    JsonObject appMenu() {
        return ok(null, "data", profileInfo());
    }

    JsonObject profile() {
        return ok(null, "data", userJson());
    }

    JsonObject cities() {
        return ok(null, "data", array(cities.stream().map(c -> place(cities, i(c, "id")))));
    }

    /** Moves the user to the city (and its province); answers the profile like the app menu. */
    JsonObject changeCity(int id) {
        JsonObject city = byId(cities, id);
        if (city == null) throw new Refused("شهر پیدا نشد");
        me.user.addProperty("city", id);
        me.user.addProperty("province", i(city, "province"));
        return appMenu();
    }

    /** Stores the text parts on the user; an avatar or cover file is kept and served under /img/. */
    JsonObject updateProfile(Map<String, String> fields, Map<String, byte[]> files) {
        fields.forEach(me.user::addProperty);
        files.forEach((name, bytes) -> {
            uploads.put("upload-" + name, bytes);
            me.user.addProperty(name, "upload-" + name);
        });
        return ok("اطلاعات شما ذخیره شد", "data", userJson());
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    /** Lists the notifications, newest first, and marks them read. */
    JsonObject notifications() {
        List<JsonObject> list = new ArrayList<>(notifications);
        list.sort(Comparator.comparingInt((JsonObject n) -> i(n, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : list) {
            JsonObject copy = n.deepCopy();
            copy.remove("read");
            out.add(copy);
            n.addProperty("read", 1);
        }
        return ok(null, "results", json("notifications", out));
    }

    // ---- chats, home slider, V-plus

    /** Newest first: the app lists them from the bottom up. */
    JsonObject chatList(JsonObject req) {
        JsonArray all = chat(req).getAsJsonArray("messages"), newest = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
        return ok(null, "results", json("messages", newest));
    }

    /** For tests only: the market's worker answers in its chat with the account of the last call. */
    void answerChat(int marketId, String text) {
        chat(json("support_id", marketId)).getAsJsonArray("messages")
                .add(json("the_side", "other", "message", text, "created_at", LocalDateTime.now().format(TIME)));
    }

    JsonObject sendChat(JsonObject req) {
        String text = s(req, "message").trim();
        if (text.isEmpty()) throw new Refused("متن پیام خالی است");
        chat(req).getAsJsonArray("messages").add(json("the_side", "me", "message", text, "created_at", LocalDateTime.now().format(TIME)));
        return ok("پیام ارسال شد", null, null);
    }

    JsonObject report(int workerId) {
        if (market(workerId) == null) throw new Refused("بازارچه پیدا نشد");
        reports.add(workerId);
        return ok("گزارش شما ثبت شد", null, null);
    }

    /** The chats with a message, the latest message first: the other side (the market, or support) and the last message. */
    JsonObject conversations() {
        return ok(null, "results", array(me.chats.stream().filter(c -> c.getAsJsonArray("messages").size() > 0)
                .sorted(Comparator.comparing((JsonObject c) -> s(last(c), "created_at")).reversed())
                .map(c -> {
                    JsonObject m = market(i(c, "market"));
                    return json("id", i(c, "id"), "market_id", i(c, "market"), "title", m == null ? "پشتیبانی" : s(m, "title"),
                            "logo", m == null ? null : img("m" + i(m, "id")), "last_message", s(last(c), "message"),
                            "created_at", s(last(c), "created_at"));
                })));
    }

    private static JsonObject last(JsonObject chat) {
        JsonArray messages = chat.getAsJsonArray("messages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    JsonObject slider() {
        return items(slider.stream());
    }

    JsonObject vplus(int categoryId) {
        return items(vplus.stream().filter(v -> i(v, "category") == categoryId));
    }

    // ---- JSON the models read

    private JsonObject marketJson(JsonObject m) {
        if (m == null) return null;
        int id = i(m, "id");
        return json("id", id, "title", s(m, "title"), "cover", img("m" + id), "brief_description", s(m, "brief_description"),
                "address", s(m, "address"), "followers_count", i(m, "followers"),
                "comments_count", comments.stream().filter(c -> i(c, "market") == id).count(),
                "products_count", products.stream().filter(p -> i(p, "market") == id).count(),
                "is_favorite", me.favorites.contains(id) ? 1 : 0, "is_open", m.get("open").getAsBoolean(),
                "have_delivery", i(m, "have_delivery"), "lat", m.get("lat"), "lng", m.get("lng"));
    }

    private JsonObject productJson(JsonObject p, int count) {
        int id = i(p, "id");
        String description = s(p, "description");
        JsonObject price = json("discount_percent", i(p, "discount"), "sale_price", String.valueOf(i(p, "price")),
                "sale_price_with_tax_and_discount", String.valueOf(finalPrice(p)));
        JsonArray images = new JsonArray();
        for (int k = 1; k <= 2; k++) images.add(json("id", id * 10 + k, "path", img("p" + id + "-" + k)));
        return json("id", id, "name", s(p, "name"), "cover", img("p" + id), "description", description,
                "brief_description", description.length() > 40 ? description.substring(0, 40) + "…" : description,
                "count", count, "is_bookmarked", me.bookmarks.contains(id) ? 1 : 0, "full_price", price,
                "market", marketJson(market(i(p, "market"))), "images", images);
    }

    private JsonObject groupJson(JsonObject g) {
        int id = i(g, "id");
        Set<Integer> tree = subtree(List.of(id));
        JsonArray images = new JsonArray();
        if (g.has("images")) for (JsonElement e : g.getAsJsonArray("images")) images.add(json("id", images.size() + 1, "path", img(e.getAsString())));
        return json("id", id, "name", s(g, "name"), "cover", img("g" + id), "direct_children_count", children(id).size(),
                "markets_count", markets.stream().filter(m -> !Collections.disjoint(groupsOf(m), tree)).count(), "images", images);
    }

    private JsonObject node(List<JsonObject> children, List<JsonObject> all) {
        JsonObject n = new JsonObject();
        n.add("children", array(children.stream().map(this::groupJson)));
        if (all != null) n.add("all_children", array(all.stream().map(this::groupJson)));
        return n;
    }

    /** Totals of the given {product_id, count} lines; the basket's market is its first product's. */
    private JsonObject price(JsonArray items) {
        int count = 0, total = 0, discount = 0;
        JsonArray lines = new JsonArray();
        JsonObject market = null;
        if (items != null) for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = byId(products, i(item, "product_id"));
            int n = i(item, "count");
            if (p == null) throw new Refused("محصول " + i(item, "product_id") + " پیدا نشد");
            if (n <= 0) continue;
            count += n;
            total += i(p, "price") * n;
            discount += (i(p, "price") - finalPrice(p)) * n;
            lines.add(productJson(p, n));
            if (market == null) market = market(i(p, "market"));
        }
        return json("total_count", count, "payable", String.valueOf(total - discount), "total_price", String.valueOf(total),
                "total_discount", String.valueOf(discount), "date", LocalDate.now().toString(), "market", marketJson(market),
                "products", lines);
    }

    private List<JsonObject> myAddresses() {
        return addresses.stream().filter(a -> s(a, "mobile").equals(s(me.user, "mobile"))).collect(Collectors.toList());
    }

    private JsonObject addressJson(JsonObject a, JsonObject m) {
        return json("id", i(a, "id"), "address", s(a, "address"), "city", i(a, "city"), "is_default", i(a, "is_default"),
                "delivery_cost", m == null ? 0 : deliveryCost(m, a), "selected", false);
    }

    /** -1: the market does not deliver there (no delivery, or another city). */
    private static int deliveryCost(JsonObject m, JsonObject a) {
        return i(m, "have_delivery") == 1 && i(m, "city") == i(a, "city") ? i(m, "delivery_cost") : -1;
    }

    private JsonObject profileInfo() {
        return json("user", userJson(), "address", json("city", place(cities, i(me.user, "city"))),
                "currency", json("name", currency), "wallet", me.balance,
                "unread_count", notifications.stream().filter(n -> i(n, "read") == 0).count());
    }

    private JsonObject userJson() {
        JsonObject u = me.user.deepCopy();
        u.add("city", place(cities, i(me.user, "city")));
        u.add("province", place(provinces, i(me.user, "province")));
        u.addProperty("avatar", img(s(me.user, "avatar")));
        if (me.user.has("cover")) u.addProperty("cover", img(s(me.user, "cover")));
        return u;
    }

    private JsonObject items(Stream<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(v -> out.add(json("title", s(v, "title"), "image", img(s(v, "image")), "image_url", img(s(v, "image")),
                "link", s(v, "url"), "url", s(v, "url"))));
        JsonObject r = ok(null, null, null);
        r.add("items", out);
        return r;
    }

    private JsonObject chat(JsonObject req) {
        int chatId = i(req, "chat_id"), marketId = i(req, "support_id");
        boolean support = req.has("is_support") && req.get("is_support").getAsBoolean();
        if (!support && chatId != 0) {
            JsonObject c = byId(me.chats, chatId);
            if (c == null) throw new Refused("گفتگو پیدا نشد");
            return c;
        }
        if (!support && market(marketId) == null) throw new Refused("بازارچه پیدا نشد");
        int with = support ? 0 : marketId;
        for (JsonObject c : me.chats) if (i(c, "market") == with) return c;
        JsonObject c = json("id", me.chats.stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1, "market", with, "messages", new JsonArray());
        me.chats.add(c);
        return c;
    }

    private void setPaid(Order o) {
        if (o.charge && !o.paid) {
            o.owner.balance += o.amount;
            o.owner.transactions.add(json("amount", o.amount, "description", "شارژ کیف پول", "created_at", LocalDateTime.now().format(TIME)));
        }
        o.paid = true;
        o.results.getAsJsonObject("order").add("status", json("title", PAID));
    }

    // ---- helpers

    private JsonObject market(int id) {
        return byId(markets, id);
    }

    private List<JsonObject> children(int parent) {
        return groups.stream().filter(g -> i(g, "parent") == parent).collect(Collectors.toList());
    }

    /** The given groups and all their descendants, each group before its children. */
    private Set<Integer> subtree(Collection<Integer> roots) {
        Set<Integer> out = new LinkedHashSet<>();
        Deque<Integer> todo = new ArrayDeque<>(roots);
        while (!todo.isEmpty()) {
            int id = todo.pop();
            if (out.add(id)) {
                List<JsonObject> kids = children(id);
                for (int k = kids.size() - 1; k >= 0; k--) todo.push(i(kids.get(k), "id"));
            }
        }
        return out;
    }

    /** A market's own groups (services) and the groups of its products. */
    private Set<Integer> groupsOf(JsonObject m) {
        Set<Integer> out = new HashSet<>();
        if (m.has("groups")) for (JsonElement e : m.getAsJsonArray("groups")) out.add(e.getAsInt());
        for (JsonObject p : products) if (i(p, "market") == i(m, "id")) out.add(i(p, "group"));
        return out;
    }

    private int sold(JsonObject m) {
        return products.stream().filter(p -> i(p, "market") == i(m, "id")).mapToInt(p -> i(p, "sold")).sum();
    }

    private static int finalPrice(JsonObject p) {
        return (int) ((long) i(p, "price") * (100 - i(p, "discount")) / 100);
    }

    private static double km(JsonObject m, double lat, double lng) {
        double dLat = Math.toRadians(m.get("lat").getAsDouble() - lat), dLng = Math.toRadians(m.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(m.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static <T> List<T> page(List<T> all, int page, JsonObject pagination) {
        int p = Math.max(1, page);
        pagination.addProperty("current_page", p);
        pagination.addProperty("last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** The ids of one filter of the criteria; null when it is absent or selects nothing (0 selects nothing). */
    private static Set<Integer> ids(JsonObject criteria, String key) {
        JsonObject f = obj(criteria, key);
        if (f == null || !f.has("ids") || !f.get("ids").isJsonArray()) return null;
        Set<Integer> out = new HashSet<>();
        for (JsonElement e : f.getAsJsonArray("ids")) if (!e.isJsonNull() && e.getAsInt() != 0) out.add(e.getAsInt());
        return out.isEmpty() ? null : out;
    }

    private JsonObject place(List<JsonObject> list, int id) {
        JsonObject p = byId(list, id);
        if (p == null) return null;
        return json("id", id, "title", s(p, "title"));
    }

    /** An object of the given key, value pairs; a null value is left out of the JSON. */
    static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keyValues.length; k += 2) {
            String key = (String) keyValues[k];
            Object v = keyValues[k + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    private String img(String name) {
        return name.isEmpty() ? null : base + "/img/" + name + ".png";
    }

    static JsonObject ok(String message, String key, JsonElement payload) {
        JsonObject o = json("success", 1, "user_message", message);
        if (key != null) o.add(key, payload);
        return o;
    }

    static JsonObject refused(String message) {
        return json("success", 0, "user_message", message);
    }

    private static JsonArray array(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (i(o, "id") == id) return o;
        return null;
    }

    private static boolean has(JsonObject o, String key, String q) {
        return s(o, key).toLowerCase().contains(q.toLowerCase());
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static int opt(JsonObject o, String key, int otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : otherwise;
    }

    private static int i(JsonObject o, String key) {
        return o == null ? 0 : opt(o, key, 0);
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
