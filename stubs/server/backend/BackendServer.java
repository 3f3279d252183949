/*
 * Serves every request on one in-process HttpServer. handle reads the whole body, then routes it
 * while holding the server's monitor, so requests never interleave with each other or with the
 * synchronized accessors. Routes checked before merchantOf need no token. Every later route maps
 * the bearer auth token to the merchant's mobile number, which keys all per-merchant state, and an
 * unknown token gives 401. A Failure becomes a failure envelope with status 200, any other
 * RuntimeException gives 400, and an unmatched method and path give 404. The accessors hand back
 * copies of the lists, though the JSON objects in them are the ones the server holds.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own REST backend, which can't be had here. It serves the endpoints that
 * data/ApiService and api/AuthApi call, answers in the {result_status, result_data,
 * result_message} envelope that api/ResponseConverterFactory unwraps, and keeps everything in
 * memory: merchants, OTPs, tokens, products, uploaded images, orders and broadcast templates.
 * POST /storefront/orders is its own call: a customer's order arriving from the shop's storefront.
 *
 * Start it alone with {@code main [port]}, or in-process with {@link #start(int)}.
 */
public final class BackendServer {
    /** How dates go over the wire, as the app parses them. */
    public static final String DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;

    private final Map<Long, JsonObject> merchants = new HashMap<>();
    private final Map<Long, String> otps = new HashMap<>();
    private final Set<Long> calledOtps = new HashSet<>();
    private final Map<String, Long> authTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<Long, List<JsonObject>> products = new HashMap<>();
    private final Map<Long, List<JsonObject>> orders = new HashMap<>();
    private final Map<Long, List<JsonObject>> templates = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> genericTemplates = new ArrayList<>();
    private int orderCount = 0;
    private volatile String appUpdate = "none";

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        genericTemplates.add(template(true, "Shop is open", "We are open today. Order from our catalogue and we will deliver.", null));
        genericTemplates.add(template(true, "Welcome to Business Name", "Have a look at our new products and order online.", null));
        genericTemplates.add(template(true, "Offer of the week", "This week only: ask us about our offers.", null));
    }

    /** Starts on the given port of this machine, or on a free one for 0. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** What GET v2/is_app_updated answers: "immediate", "flexible" or "none". */
    public void setAppUpdate(String type) {
        appUpdate = type;
    }

    /** The OTP last sent to the number, as the merchant reads it from the SMS. */
    public synchronized String otpOf(long mobile) {
        return otps.get(mobile);
    }

    /** Whether an OTP was given to the number by a call. */
    public synchronized boolean otpCalledTo(long mobile) {
        return calledOtps.contains(mobile);
    }

    public synchronized JsonObject merchant(long mobile) {
        return merchants.get(mobile);
    }

    public synchronized List<JsonObject> productsOf(long mobile) {
        return new ArrayList<>(products.getOrDefault(mobile, new ArrayList<JsonObject>()));
    }

    public synchronized byte[] image(String name) {
        return images.get(name);
    }

    public synchronized List<JsonObject> ordersOf(long mobile) {
        return new ArrayList<>(orders.getOrDefault(mobile, new ArrayList<JsonObject>()));
    }

    public synchronized List<JsonObject> templatesOf(long mobile) {
        return new ArrayList<>(templates.getOrDefault(mobile, new ArrayList<JsonObject>()));
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    private static final class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    private static final class Unauthorized extends Exception {
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (Unauthorized e) {
            reply = new Reply(401, envelope("failure", null, "Unauthorized"), "application/json");
        } catch (Failure e) {
            reply = new Reply(200, envelope("failure", null, e.getMessage()), "application/json");
        } catch (RuntimeException e) {
            reply = new Reply(400, envelope("failure", null, "Bad request: " + e), "application/json");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private byte[] envelope(String status, Object data, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("result_status", status);
        json.add("result_data", data instanceof JsonElement ? (JsonElement) data
                : data == null ? null : gson.toJsonTree(data));
        json.addProperty("result_message", message);
        json.addProperty("message", message);
        return gson.toJson(json).getBytes(StandardCharsets.UTF_8);
    }

    private Reply ok(Object data, String message) {
        return new Reply(200, envelope("success", data, message), "application/json");
    }

    private Reply route(HttpExchange exchange, byte[] body) throws Failure, Unauthorized {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Matcher m;
        if (method.equals("GET") && path.equals("/sms_config")) {
            JsonObject config = new JsonObject();
            config.addProperty("otp_length", 4);
            config.addProperty("sms_phrase", "Your account verification code is");
            return ok(new JsonParser().parse(new String(envelope("success", config, "SMS config"), StandardCharsets.UTF_8)), "SMS config");
        }
        if (method.equals("GET") && path.equals("/v2/is_app_updated")) {
            JsonObject update = new JsonObject();
            update.addProperty("in_app_update", appUpdate);
            return ok(update, "App update");
        }
        if ((m = match("/v2/merchant/send_otp/(\\d+)", path)).matches() && method.equals("POST")) {
            return sendOtp(Long.parseLong(m.group(1)));
        }
        if ((m = match("/v2/call_otp/(\\d+)", path)).matches() && method.equals("GET")) {
            Reply reply = sendOtp(Long.parseLong(m.group(1)));
            // The OTP is read out in a call to the number rather than sent by SMS.
            calledOtps.add(Long.parseLong(m.group(1)));
            return reply;
        }
        if (method.equals("POST") && path.equals("/v2/merchant/login")) {
            return login(json(body));
        }
        if (method.equals("POST") && path.equals("/v2/merchant/registration")) {
            return register(json(body));
        }
        if (method.equals("GET") && path.equals("/refresh_token")) {
            Long mobile = refreshTokens.get(bearer(exchange));
            if (mobile == null) {
                throw new Unauthorized();
            }
            return new Reply(200, gson.toJson(issueToken(mobile)).getBytes(StandardCharsets.UTF_8), "application/json");
        }
        if ((m = match("/images/([\\w.-]+)", path)).matches() && method.equals("GET")) {
            byte[] image = images.get(m.group(1));
            if (image == null) {
                return new Reply(404, new byte[0], "text/plain");
            }
            return new Reply(200, image, "image/jpeg");
        }
        if (method.equals("POST") && path.equals("/storefront/orders")) {
            return ok(placeOrder(json(body)), "Order placed");
        }
        long mobile = merchantOf(exchange);
        if (method.equals("PUT") && path.equals("/v2/merchant/update")) {
            JsonObject merchant = merchants.get(mobile);
            merge(merchant, json(body));
            return ok(merchant, "Merchant updated");
        }
        if (method.equals("POST") && (path.equals("/v2/product/upload_image") || path.equals("/v2/merchant/upload_profile"))) {
            JsonObject image = new JsonObject();
            image.addProperty("image_url", storeImage(exchange, body));
            return ok(image, "Image uploaded");
        }
        if (path.equals("/v2/product")) {
            List<JsonObject> list = listOf(products, mobile);
            if (method.equals("GET")) {
                return ok(list, "Products");
            }
            if (method.equals("POST")) {
                JsonObject product = json(body);
                requireText(product, "name");
                requireText(product, "category");
                product.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
                list.add(product);
                return ok(product, "Product added");
            }
        }
        if ((m = match("/v2/product/category/([^/]+)", path)).matches()) {
            String category = decode(m.group(1));
            List<JsonObject> list = listOf(products, mobile);
            if (method.equals("DELETE")) {
                int before = list.size();
                list.removeIf(p -> category.equals(text(p, "category")));
                if (list.size() == before) {
                    throw new Failure("No products in category " + category);
                }
                return ok("Category deleted", "Category deleted");
            }
            if (method.equals("PUT")) {
                String newName = text(json(body), "new_category_name");
                if (newName == null || newName.trim().isEmpty()) {
                    throw new Failure("New category name missing");
                }
                for (JsonObject p : list) {
                    if (category.equals(text(p, "category"))) {
                        p.addProperty("category", newName);
                    }
                }
                return ok("Category updated", "Category updated");
            }
        }
        if ((m = match("/v2/product/([^/]+)", path)).matches()) {
            JsonObject product = find(listOf(products, mobile), m.group(1), "product");
            if (method.equals("PUT")) {
                merge(product, json(body));
                return ok(product, "Product updated");
            }
            if (method.equals("DELETE")) {
                listOf(products, mobile).remove(product);
                return ok("Product deleted", "Product deleted");
            }
        }
        if (method.equals("POST") && path.equals("/v2/orders")) {
            return ok(ordersIn(listOf(orders, mobile), json(body)), "Orders");
        }
        if ((m = match("/v2/order/([^/]+)", path)).matches() && method.equals("PUT")) {
            JsonObject order = find(listOf(orders, mobile), m.group(1), "order");
            merge(order, json(body));
            order.addProperty("updated_date", format(new Date()));
            return ok(order, "Order updated");
        }
        if (method.equals("GET") && path.equals("/v2/broadcast_templates")) {
            return ok(templateGroups(mobile), "Templates");
        }
        if (method.equals("POST") && path.equals("/broadcast_templates")) {
            JsonObject t = json(body);
            requireText(t, "template");
            t.addProperty("is_Generic", false);
            listOf(templates, mobile).add(t);
            return ok("Template added", "Template added");
        }
        if ((m = match("/broadcast_templates/(\\d+)", path)).matches()) {
            List<JsonObject> own = listOf(templates, mobile);
            int position = Integer.parseInt(m.group(1));
            if (position >= own.size()) {
                throw new Failure("No template at " + position);
            }
            if (method.equals("DELETE")) {
                own.remove(position);
                return ok("Template deleted", "Template deleted");
            }
            if (method.equals("PUT")) {
                JsonObject t = json(body);
                requireText(t, "template");
                t.addProperty("is_Generic", false);
                own.set(position, t);
                return ok(templateGroups(mobile), "Template updated");
            }
        }
        return new Reply(404, envelope("failure", null, "No such endpoint: " + method + " " + path), "application/json");
    }

    // ---------------------------------------------------------------- merchants and OTPs

    private Reply sendOtp(long mobile) throws Failure {
        if (!merchants.containsKey(mobile)) {
            // The app sends an unknown number on to sign up when it reads this message.
            throw new Failure("Signup");
        }
        String otp = String.format(Locale.ENGLISH, "%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("[backend] OTP for " + mobile + ": " + otp);
        JsonObject timer = new JsonObject();
        timer.addProperty("message", "OTP sent");
        timer.addProperty("timer", 60);
        return ok(timer, "OTP sent");
    }

    private Reply login(JsonObject request) throws Failure {
        long mobile = request.get("mobile_number").getAsLong();
        String otp = String.format(Locale.ENGLISH, "%04d", request.get("otp").getAsInt());
        if (!merchants.containsKey(mobile)) {
            throw new Failure("Signup");
        }
        if (!otp.equals(otps.get(mobile))) {
            throw new Failure("Invalid OTP");
        }
        otps.remove(mobile);
        JsonObject response = new JsonObject();
        response.add("merchant", merchants.get(mobile));
        response.add("token", issueToken(mobile));
        return ok(response, "Login successful");
    }

    private JsonObject issueToken(long mobile) {
        String auth = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        authTokens.put(auth, mobile);
        refreshTokens.put(refresh, mobile);
        JsonObject token = new JsonObject();
        token.addProperty("auth_token", auth);
        token.addProperty("token_type", "Bearer");
        token.addProperty("refresh_token", refresh);
        return token;
    }

    private Reply register(JsonObject request) throws Failure {
        requireText(request, "name");
        long mobile = request.get("mobile_number").getAsLong();
        if (String.valueOf(mobile).length() != 10) {
            throw new Failure("Invalid mobile number");
        }
        if (merchants.containsKey(mobile)) {
            throw new Failure("Merchant already exists");
        }
        request.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        request.addProperty("created_timestamp", System.currentTimeMillis());
        request.addProperty("is_active", true);
        merchants.put(mobile, request);
        return ok(request, "Merchant registered");
    }

    private long merchantOf(HttpExchange exchange) throws Unauthorized {
        Long mobile = authTokens.get(bearer(exchange));
        if (mobile == null) {
            throw new Unauthorized();
        }
        return mobile;
    }

    private static String bearer(HttpExchange exchange) {
        for (String value : exchange.getRequestHeaders().getOrDefault("Authorization", new ArrayList<String>())) {
            if (value.startsWith("Bearer ") && value.length() > 7) {
                return value.substring(7);
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- images

    private String storeImage(HttpExchange exchange, byte[] body) throws Failure {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) {
            throw new Failure("Not a multipart upload");
        }
        byte[] part = filePart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        if (part == null || part.length == 0) {
            throw new Failure("No file in the upload");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        images.put(name, part);
        return name;
    }

    /** The bytes of the part named "file" of a multipart/form-data body. */
    private static byte[] filePart(byte[] body, byte[] boundary) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headersStart = at + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- orders

    /**
     * A customer's order from the storefront: {merchant_mobile_number, name, mobile_number,
     * address, pincode, products: [{id, qty, colors, size}]}. Prices come from the merchant's
     * products.
     */
    private JsonObject placeOrder(JsonObject request) throws Failure {
        long merchantMobile = request.get("merchant_mobile_number").getAsLong();
        JsonObject merchant = merchants.get(merchantMobile);
        if (merchant == null) {
            throw new Failure("No such shop");
        }
        requireText(request, "name");
        JsonArray details = new JsonArray();
        float itemTotal = 0f;
        for (JsonElement element : request.getAsJsonArray("products")) {
            JsonObject wanted = element.getAsJsonObject();
            JsonObject product = find(listOf(products, merchantMobile), text(wanted, "id"), "product");
            int qty = wanted.has("qty") ? wanted.get("qty").getAsInt() : 1;
            float price = product.has("selling_price") && product.get("selling_price").getAsLong() > 0
                    ? product.get("selling_price").getAsFloat() : product.get("amount").getAsFloat();
            JsonObject detail = new JsonObject();
            detail.addProperty("id", text(product, "_id"));
            detail.addProperty("name", text(product, "name"));
            detail.addProperty("qty", qty);
            detail.addProperty("product_amount", price);
            detail.addProperty("selling_price", price);
            detail.addProperty("amount", price * qty);
            detail.addProperty("total", price * qty);
            if (product.has("images") && product.getAsJsonArray("images").size() > 0) {
                detail.add("img", product.getAsJsonArray("images").get(0));
            }
            if (wanted.has("colors")) {
                detail.add("colors", wanted.get("colors"));
            }
            if (wanted.has("size")) {
                detail.add("size", wanted.get("size"));
            }
            details.add(detail);
            itemTotal += price * qty;
        }
        float shipping = 0f;
        if (merchant.has("is_apply_delivery_charge") && merchant.get("is_apply_delivery_charge").getAsBoolean()
                && merchant.has("delivery_charges") && !merchant.get("delivery_charges").isJsonNull()) {
            boolean free = merchant.has("delivery_amount_below") && !merchant.get("delivery_amount_below").isJsonNull()
                    && itemTotal >= merchant.get("delivery_amount_below").getAsFloat();
            shipping = free ? 0f : merchant.get("delivery_charges").getAsFloat();
        }
        JsonObject order = new JsonObject();
        order.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        order.addProperty("order_number", String.format(Locale.ENGLISH, "OD%05d", ++orderCount));
        order.addProperty("merchant_id", text(merchant, "_id"));
        order.addProperty("customer_id", "C" + request.get("mobile_number").getAsString());
        order.addProperty("name", text(request, "name"));
        order.add("mobile_number", request.get("mobile_number"));
        order.addProperty("address", request.has("address") ? text(request, "address") : "");
        order.addProperty("pincode", request.has("pincode") ? request.get("pincode").getAsInt() : 0);
        order.add("product_details", details);
        order.addProperty("amount", itemTotal);
        order.addProperty("gst_amount", 0f);
        order.addProperty("shipping_charges", shipping);
        order.addProperty("total", itemTotal + shipping);
        order.addProperty("status", "pending");
        order.addProperty("is_viewed", false);
        order.addProperty("is_edited", 0);
        String now = format(new Date());
        order.addProperty("created_date", now);
        order.addProperty("updated_date", now);
        listOf(orders, merchantMobile).add(order);
        return order;
    }

    /** The orders created between from_date and to_date (when given), oldest first, paged. */
    private List<JsonObject> ordersIn(List<JsonObject> all, JsonObject filter) {
        long from = filter.has("from_date") ? filter.get("from_date").getAsLong() : Long.MIN_VALUE;
        long to = filter.has("to_date") ? filter.get("to_date").getAsLong() : Long.MAX_VALUE;
        int skip = filter.has("skip") ? filter.get("skip").getAsInt() : 0;
        int limit = filter.has("limit") ? filter.get("limit").getAsInt() : Integer.MAX_VALUE;
        List<JsonObject> inRange = new ArrayList<>();
        // Oldest first, so a skip of the orders already held fetches only the newer ones.
        for (int i = 0; i < all.size(); i++) {
            long created = parse(text(all.get(i), "created_date"));
            if (created >= from && created <= to) {
                inRange.add(all.get(i));
            }
        }
        int start = Math.min(Math.max(skip, 0), inRange.size());
        return inRange.subList(start, (int) Math.min((long) start + limit, inRange.size()));
    }

    // ---------------------------------------------------------------- templates

    private JsonObject templateGroups(long mobile) {
        JsonObject groups = new JsonObject();
        groups.add("generic_templates", gson.toJsonTree(genericTemplates));
        groups.add("my_templates", gson.toJsonTree(listOf(templates, mobile)));
        return groups;
    }

    private static JsonObject template(boolean generic, String title, String text, String imageUrl) {
        JsonObject t = new JsonObject();
        t.addProperty("is_Generic", generic);
        t.addProperty("title", title);
        t.addProperty("template", text);
        t.addProperty("image_url", imageUrl);
        return t;
    }

    // ---------------------------------------------------------------- helpers

    private static Matcher match(String regex, String path) {
        return Pattern.compile(regex).matcher(path);
    }

    private static <T> List<T> listOf(Map<Long, List<T>> map, long mobile) {
        List<T> list = map.get(mobile);
        if (list == null) {
            list = new ArrayList<>();
            map.put(mobile, list);
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String id, String what) throws Failure {
        for (JsonObject item : list) {
            if (id.equals(text(item, "_id"))) {
                return item;
            }
        }
        throw new Failure("No such " + what + ": " + id);
    }

    /** Copies every non-null field of the update onto the target. */
    private static void merge(JsonObject target, JsonObject update) {
        for (Iterator<Map.Entry<String, JsonElement>> it = update.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JsonElement> e = it.next();
            if (!e.getValue().isJsonNull() && !e.getKey().equals("_id")) {
                target.add(e.getKey(), e.getValue());
            }
        }
    }

    private static void requireText(JsonObject json, String key) throws Failure {
        String value = text(json, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(key + " missing");
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject json(byte[] body) {
        JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(date);
    }

    private static long parse(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

}
