// Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1 that answers the calls of ProductsApi, UserApi and NewsApi (routing, auth, body parsing; the shop itself is in Shop.java).
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage in tests: {@code Backend b = new Backend(); String baseUrl = b.start(0); ... b.stop();}
 * and point Retrofit at baseUrl. Alone: {@code java -cp <moshi, okio, kotlin-stdlib>:<classes> backend.Backend 8080}.
 *
 * Requests carrying a {@code No-Auth} header need no token; all others need
 * {@code Authorization: Bearer <token>} with a token issued by POST login, else 401.
 */
public class Backend {

    static final String PREFIX = "/api/v2/";
    static final String DEFAULT_SEED = "stubs/backend/seed.json";
    private static final String HOST = "127.0.0.1";

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private final Shop shop;
    private HttpServer server;
    private ExecutorService executor;

    public Backend() {
        this(DEFAULT_SEED);
    }

    @SuppressWarnings("unchecked")
    public Backend(String seedPath) {
        try {
            Object seed = json.fromJson(Files.readString(Path.of(seedPath), StandardCharsets.UTF_8));
            shop = new Shop((Map<String, Object>) seed);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read seed " + seedPath, e);
        }
    }

    /** Starts serving; port 0 picks a free port. Returns the base URL, e.g. http://127.0.0.1:8080/api/v2/. */
    public synchronized String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot bind " + HOST + ":" + port, e);
        }
        server.createContext(PREFIX, this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        String baseUrl = "http://" + HOST + ":" + server.getAddress().getPort() + PREFIX;
        synchronized (shop) {
            shop.setBaseUrl(baseUrl);
        }
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ---- read methods for tests ----

    /** The last SMS code sent to this phone (digits as the app sends them, e.g. "380501112233"), or null. */
    public String lastCode(String phone) {
        synchronized (shop) {
            return shop.lastCode(phone);
        }
    }

    /** Users with their stored fields (id, phone, names, email, gender, birthday, onesignal_player_id, addresses). */
    public List<Map<String, Object>> users() {
        synchronized (shop) {
            return new ArrayList<>(shop.users());
        }
    }

    /** All orders (goods, diet and test-drive, kind tells which), oldest first, each with the raw "request" it was made from. */
    public List<Map<String, Object>> orders() {
        synchronized (shop) {
            return new ArrayList<>(shop.orders());
        }
    }

    /** Voice orders: user_id, phone, created_at, files [{part, filename, content_type, size}]. */
    public List<Map<String, Object>> voiceOrders() {
        synchronized (shop) {
            return new ArrayList<>(shop.voiceOrders());
        }
    }

    /** Reviews: user_id, purchase_id, rate_1..rate_3, comment, photo ({filename, content_type, size} or null). */
    public List<Map<String, Object>> reviews() {
        synchronized (shop) {
            return new ArrayList<>(shop.reviews());
        }
    }

    // ---- changes for tests ----

    /** The shop changes a product between a user's visits: its price, and whether it is on sale. */
    public void changeProduct(int id, int price, boolean available) {
        synchronized (shop) {
            shop.changeProduct(id, price, available);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        Request request = new Request(exchange);
        int status;
        byte[] out;
        synchronized (shop) { // answers may share maps with the stored state, so they are written under the lock too
            Object answer;
            try {
                answer = route(request);
                status = 200;
            } catch (Shop.ApiError e) {
                status = e.code;
                answer = Shop.errorBody(e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = Shop.errorBody(500, "Internal error: " + e);
            }
            out = json.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
        System.out.println("[backend] " + method + " " + uri + " -> " + status);
    }

    private Object route(Request r) {
        Map<String, Object> user = shop.userByToken(r.bearerToken());
        // The cart asks for the zones' minimum order and the sticks question before anyone signs in,
        // and the home screen's lottery promo opens the lottery for anyone (a guest has 0 tickets)
        boolean openToAll = r.is("GET", "geography") || r.is("POST", "cart") || r.is("GET", "lottery");
        if (!r.noAuth() && user == null && !openToAll) {
            throw new Shop.ApiError(401, "Unauthenticated.");
        }

        // ProductsApi
        if (r.is("GET", "categories")) return shop.categories();
        if (r.is("GET", "mainscreen")) return shop.mainScreen(user);
        if (r.is("GET", "goods/{}")) return shop.product(r.intArg(0));
        if (r.is("GET", "diets")) return shop.diets();
        if (r.is("GET", "diets/testdrive")) return shop.testDrive(required(user));
        if (r.is("GET", "diets/{}")) return shop.diet(r.intArg(0));
        if (r.is("GET", "getLastImportantUpdateTimestamp")) return shop.lastUpdate();
        if (r.is("POST", "checkPriceAndAvailableByIds")) return shop.checkAvailability(r.jsonObject());
        if (r.is("GET", "geography")) return shop.zones(null);
        if (r.is("GET", "geography/{}")) return shop.zones(r.intArg(0));
        if (r.is("POST", "cart")) return shop.cart(r.jsonObject());

        // UserApi
        if (r.is("GET", "get-smscode")) {
            String code = shop.sendSmsCode(r.query("phone"));
            System.out.println("[backend] SMS code for " + Shop.normalizePhone(r.query("phone")) + ": " + code);
            return Shop.ok();
        }
        if (r.is("POST", "login")) return shop.login(r.form("phone"), r.form("code"));
        if (r.is("POST", "geography/geocode")) {
            return shop.geocode(r.formInt("city_id"), r.formInt("street_id"), r.form("house"));
        }
        if (r.is("GET", "user/address")) return shop.userAddresses(required(user));
        if (r.is("PATCH", "user/address")) return shop.addAddress(required(user), r.form());
        if (r.is("PATCH", "user/address/{}")) return shop.editAddress(required(user), r.intArg(0), r.form());
        if (r.is("DELETE", "user/address/{}")) return shop.deleteAddress(required(user), r.intArg(0));
        if (r.is("POST", "promo/check-use/pickup")) {
            return shop.checkPromo(r.form("promocode"), r.form("phone"), "pickup_points", r.formInt("pickupPointId"));
        }
        if (r.is("POST", "promo/check-use")) {
            return shop.checkPromo(r.form("promocode"), r.form("phone"), "regions", r.formInt("region_id"));
        }
        if (r.is("POST", "orders/audio")) return shop.voiceOrder(required(user), r.multipart());
        if (r.is("POST", "orders")) return shop.createOrder(required(user), r.jsonObject());
        if (r.is("POST", "diets/testdrive")) return shop.createTestDriveOrder(required(user), r.jsonObject());
        if (r.is("POST", "diets/{}")) return shop.createDietOrder(required(user), r.intArg(0), r.jsonObject());
        if (r.is("GET", "pickuppoints")) return shop.pickupPoints();
        if (r.is("POST", "user/onesignal")) return shop.setOneSignalId(required(user), r.form("onesignalPlayerId"));
        if (r.is("PATCH", "user")) return shop.updateUser(required(user), r.form());
        if (r.is("GET", "user")) return shop.userInfo(required(user));
        if (r.is("POST", "review")) return shop.review(required(user), r.multipart());
        if (r.is("GET", "cities")) return shop.cities();
        if (r.is("GET", "streets")) return shop.streets(null);
        if (r.is("GET", "streets/{}")) return shop.streets(r.intArg(0));
        if (r.is("GET", "user/is_employee")) return shop.isEmployee(r.query("phone"));
        if (r.is("GET", "orders")) return shop.orderHistory(required(user), r.queryInt("page", 1));
        if (r.is("GET", "user/loyalty/transactions")) return shop.transactions(required(user), r.queryInt("offset", 0));
        if (r.is("GET", "user/loyalty")) return shop.loyalty(required(user));

        // NewsApi
        if (r.is("GET", "news")) return shop.news(r.queryInt("page", 1));
        if (r.is("GET", "news/{}")) return shop.newsItem(r.intArg(0));
        if (r.is("GET", "lottery")) return shop.lottery(user);

        throw new Shop.ApiError(404, "No route for " + r.method + " " + r.path);
    }

    private static Map<String, Object> required(Map<String, Object> user) {
        if (user == null) throw new Shop.ApiError(401, "Unauthenticated.");
        return user;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        String baseUrl = new Backend(seed).start(port);
        System.out.println("Backend stand-in serving " + baseUrl);
    }

    /** One incoming call: method, path below /api/v2/, query, headers and the raw body. */
    private final class Request {
        final String method;
        final String path;
        final String[] segments;
        final List<String> args = new ArrayList<>();
        final Map<String, String> query;
        final String contentType;
        final String authorization;
        final boolean noAuth;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            String raw = exchange.getRequestURI().getRawPath().substring(PREFIX.length());
            path = raw.endsWith("/") ? raw.substring(0, raw.length() - 1) : raw;
            segments = path.isEmpty() ? new String[0] : path.split("/");
            query = decodeForm(exchange.getRequestURI().getRawQuery());
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            noAuth = exchange.getRequestHeaders().containsKey("No-Auth");
            body = exchange.getRequestBody().readAllBytes();
        }

        boolean noAuth() {
            return noAuth;
        }

        /** The token of "Bearer <token>"; the app sends "Bearer null" or "Bearer " when logged out. */
        String bearerToken() {
            if (authorization == null || !authorization.startsWith("Bearer ")) return null;
            String token = authorization.substring("Bearer ".length()).trim();
            return token.isEmpty() || token.equals("null") ? null : token;
        }

        /** Matches method and a pattern like "goods/{}"; each {} segment is captured into args. */
        boolean is(String wantedMethod, String pattern) {
            String[] wanted = pattern.split("/");
            if (!method.equals(wantedMethod) || wanted.length != segments.length) return false;
            List<String> captured = new ArrayList<>();
            for (int i = 0; i < wanted.length; i++) {
                String segment = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
                if (wanted[i].equals("{}")) captured.add(segment);
                else if (!wanted[i].equals(segment)) return false;
            }
            args.clear();
            args.addAll(captured);
            return true;
        }

        int intArg(int index) {
            try {
                return Integer.parseInt(args.get(index));
            } catch (NumberFormatException e) {
                throw new Shop.ApiError(404, "Not found: " + path);
            }
        }

        String query(String name) {
            String value = query.get(name);
            if (value == null) throw new Shop.ApiError(422, "Параметр " + name + " обов'язковий");
            return value;
        }

        int queryInt(String name, int fallback) {
            String value = query.get(name);
            if (value == null || value.isBlank()) return fallback;
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Shop.ApiError(422, "Параметр " + name + " має бути числом");
            }
        }

        /** application/x-www-form-urlencoded body (@FormUrlEncoded); Retrofit leaves out null fields. */
        Map<String, String> form() {
            return decodeForm(new String(body, StandardCharsets.UTF_8));
        }

        String form(String name) {
            String value = form().get(name);
            if (value == null) throw new Shop.ApiError(422, "Поле " + name + " обов'язкове");
            return value;
        }

        int formInt(String name) {
            try {
                return Integer.parseInt(form(name).trim());
            } catch (NumberFormatException e) {
                throw new Shop.ApiError(422, "Поле " + name + " має бути числом");
            }
        }

        /** JSON body (@Body): numbers arrive as Double. */
        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObject() {
            try {
                Object parsed = json.fromJson(new String(body, StandardCharsets.UTF_8));
                if (parsed instanceof Map) return (Map<String, Object>) parsed;
            } catch (IOException | JsonDataException e) {
                throw new Shop.ApiError(400, "Некоректний JSON: " + e.getMessage());
            }
            throw new Shop.ApiError(400, "Очікувався JSON-об'єкт");
        }

        /** multipart/form-data body (@Body MultipartBody); the boundary comes from Content-Type. */
        Multipart multipart() {
            String boundary = parameter(contentType, "boundary");
            if (contentType == null || !contentType.startsWith("multipart/") || boundary == null) {
                throw new Shop.ApiError(400, "Очікувався multipart/form-data");
            }
            return Multipart.parse(body, boundary);
        }
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** A parameter of a header value such as {@code multipart/form-data; boundary=abc} or {@code form-data; name="x"}. */
    static String parameter(String headerValue, String name) {
        if (headerValue == null) return null;
        for (String part : headerValue.split(";")) {
            String p = part.trim();
            if (p.regionMatches(true, 0, name + "=", 0, name.length() + 1)) {
                String value = p.substring(name.length() + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    /** The parts of a multipart/form-data body: text fields by name, and file parts by name with file name, type and size. */
    static final class Multipart {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Map<String, Object>> files = new ArrayList<>();

        static Multipart parse(byte[] body, String boundary) {
            Multipart result = new Multipart();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
                start += 2; // CRLF after the delimiter
                int headersEnd = indexOf(body, headerEnd, start);
                if (headersEnd < 0) break;
                int contentStart = headersEnd + headerEnd.length;
                int contentEnd = indexOf(body, nextDelimiter, contentStart);
                if (contentEnd < 0) throw new Shop.ApiError(400, "Обірваний multipart");

                String disposition = null;
                String partType = null;
                for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String header = line.substring(0, colon).trim();
                    if (header.equalsIgnoreCase("Content-Disposition")) disposition = line.substring(colon + 1).trim();
                    if (header.equalsIgnoreCase("Content-Type")) partType = line.substring(colon + 1).trim();
                }
                String name = parameter(disposition, "name");
                String filename = parameter(disposition, "filename");
                if (name != null) {
                    if (filename != null) {
                        Map<String, Object> file = new LinkedHashMap<>();
                        file.put("part", name);
                        file.put("filename", filename);
                        file.put("content_type", partType);
                        file.put("size", contentEnd - contentStart);
                        result.files.add(file);
                    } else {
                        result.fields.put(name, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
                    }
                }
                pos = contentEnd + 2; // at the "--boundary" that follows the CRLF
            }
            return result;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
