// Stand-in for the app's REST backend, which can't be had here: the shop's data and rules, seeded from seed.json and kept in memory; every answer is built here from that data and from what earlier calls stored.
package backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Not thread-safe: Backend calls it under a lock. Response maps carry exactly the JSON names that
 * the app's Moshi adapters read; ints are Integer and timestamps Long, so nothing is written with ".0".
 */
final class Shop {

    /** An answer other than 200: the body is a BackendError {"status":"error","error":{"code","message"}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final ZoneId KYIV = ZoneId.of("Europe/Kyiv");
    private static final DateTimeFormatter SEED_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SHOWN_DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static final Pattern HOUSE_NUMBER = Pattern.compile("^\\s*(\\d+)");
    private static final int ORDERS_PER_PAGE = 10;
    private static final int NEWS_PER_PAGE = 5;
    private static final int TRANSACTIONS_PER_PAGE = 20;
    private static final int MAIN_SCREEN_NEWS = 5;
    private static final int SIMILAR_GOODS = 4;
    private static final int PAY_ONLINE = 2;

    private final Map<String, Object> seed;
    private final String imageBase;
    private final Map<Integer, Map<String, Object>> cities;
    private final Map<Integer, Map<String, Object>> zones;
    private final Map<Integer, Map<String, Object>> streets;
    private final Map<Integer, Map<String, Object>> pickupPoints;
    private final Map<Integer, Map<String, Object>> categories;
    private final Map<Integer, Map<String, Object>> products;
    private final Map<Integer, Map<String, Object>> additionals;
    private final Map<Integer, Map<String, Object>> diets;
    private final Map<Integer, Map<String, Object>> news;
    private final Map<String, Map<String, Object>> promocodes = new HashMap<>();
    private final Map<String, Object> lottery;
    private final Set<String> employees = new TreeSet<>();

    // What earlier calls stored.
    private final List<Map<String, Object>> users = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> transactions = new ArrayList<>();
    private final List<Map<String, Object>> voiceOrders = new ArrayList<>();
    private final List<Map<String, Object>> reviews = new ArrayList<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private int nextUserId = 1;
    private int nextAddressId = 1;
    private int nextOrderId = 1;
    private int nextTransactionId = 1;
    private int nextVoiceOrderId = 1;
    private int nextReviewId = 1;
    private final SecureRandom random = new SecureRandom();
    private String baseUrl = "http://127.0.0.1/api/v2/";

    Shop(Map<String, Object> seed) {
        this.seed = seed;
        imageBase = (String) seed.get("image_base");
        cities = byId(seed.get("cities"));
        zones = byId(seed.get("zones"));
        streets = byId(seed.get("streets"));
        pickupPoints = byId(seed.get("pickup_points"));
        categories = byId(seed.get("categories"));
        products = byId(seed.get("products"));
        additionals = byId(seed.get("additionals"));
        diets = byId(seed.get("diets"));
        news = byId(seed.get("news"));
        for (Map<String, Object> promo : maps(seed.get("promocodes"))) {
            promocodes.put(((String) promo.get("code")).toUpperCase(Locale.ROOT), promo);
        }
        lottery = map(seed.get("lottery"));
        for (Object phone : list(seed.get("employees"))) employees.add((String) phone);
        loadUsersAndOrders();
    }

    private void loadUsersAndOrders() {
        for (Map<String, Object> u : maps(seed.get("users"))) {
            Map<String, Object> user = newUser(n(u.get("id")), (String) u.get("phone"));
            for (String field : List.of("first_name", "last_name", "email", "birthday")) user.put(field, u.get(field));
            user.put("gender", n(u.get("gender")));
            for (Map<String, Object> a : maps(u.get("addresses"))) {
                addresses(user).add(address(n(a.get("id")), n(a.get("city_id")), n(a.get("street_id")),
                        (String) a.get("house"), (String) a.get("floor"), (String) a.get("apartments")));
                nextAddressId = Math.max(nextAddressId, n(a.get("id")) + 1);
            }
            users.add(user);
            nextUserId = Math.max(nextUserId, n(u.get("id")) + 1);
            int welcome = n(u.get("welcome_bonus"));
            if (welcome > 0) addTransaction(user, 0, dayStart((String) u.get("registered")), welcome);
        }
        List<Map<String, Object>> seeded = new ArrayList<>(maps(seed.get("orders")));
        seeded.sort(Comparator.comparing(o -> (String) o.get("created_at")));
        for (Map<String, Object> o : seeded) {
            Map<String, Object> user = userById(n(o.get("user_id")));
            long created = LocalDateTime.parse((String) o.get("created_at"), SEED_DATE_TIME).atZone(KYIV).toEpochSecond();
            placeGoodsOrder(user, map(o.get("request")), n(o.get("id")), created, (String) o.get("status"));
            nextOrderId = Math.max(nextOrderId, n(o.get("id")) + 1);
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- catalogue ----

    Map<String, Object> categories() {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : categories.values()) {
            data.add(obj("id", n(c.get("id")), "name", c.get("name"), "icon", image((String) c.get("icon")),
                    "image_png", image((String) c.get("image_png")), "color", c.get("color"),
                    "need_sticks", bool(c.get("need_sticks")), "items", shortList(availableIn(n(c.get("id"))))));
        }
        return obj("status", "ok", "data", data);
    }

    Map<String, Object> mainScreen(Map<String, Object> user) {
        List<Object> promoItems = new ArrayList<>();
        for (Map<String, Object> item : maps(seed.get("promo_items"))) {
            promoItems.add(obj("id", n(item.get("id")), "image", image((String) item.get("image"))));
        }
        List<Object> shownCategories = new ArrayList<>();
        for (Map<String, Object> c : categories.values()) {
            if (availableIn(n(c.get("id"))).isEmpty()) continue;
            shownCategories.add(obj("id", n(c.get("id")), "name", c.get("name"),
                    "image", image((String) c.get("image_png")), "color", c.get("color")));
        }
        List<Object> latestNews = new ArrayList<>();
        for (Map<String, Object> item : newestNews()) {
            if (latestNews.size() == MAIN_SCREEN_NEWS) break;
            latestNews.add(newsShort(item));
        }
        Map<String, Object> times = map(seed.get("order_times"));
        return obj("status", "ok",
                "promo_items", obj("status", "ok", "data", promoItems),
                "delivery_zone_info", obj(), // the app's MainScreenData.DeliveryZoneInfo declares no fields
                "categories", shownCategories,
                "mainscreen_text", seed.get("mainscreen_text"),
                "news", latestNews,
                "lottery", lottery == null ? null : lotteryJson(user),
                "order_as_soon_begin", times.get("order_as_soon_begin"),
                "order_as_soon_end", times.get("order_as_soon_end"),
                "order_on_time_begin", times.get("order_on_time_begin"),
                "order_on_time_end", times.get("order_on_time_end"));
    }

    Map<String, Object> product(int id) {
        Map<String, Object> p = products.get(id);
        if (p == null) throw new ApiError(404, "Товар не знайдено");
        List<Object> components = new ArrayList<>();
        Map<String, Object> ingredientImages = map(seed.get("ingredients"));
        for (Object name : list(p.get("components"))) {
            components.add(obj("name", name, "image", image((String) ingredientImages.get(name))));
        }
        List<Object> adds = new ArrayList<>();
        for (Object addId : list(p.get("additionals"))) {
            Map<String, Object> a = additionals.get(n(addId));
            if (a == null || !bool(a.get("available"))) continue;
            adds.add(obj("id", n(a.get("id")), "name", a.get("name"), "image", image((String) a.get("image")),
                    "price", n(a.get("price")), "weight", n(a.get("weight")), "measure", a.get("measure")));
        }
        List<Map<String, Object>> suitable = new ArrayList<>();
        for (Object otherId : list(p.get("suitable_goods"))) {
            Map<String, Object> other = products.get(n(otherId));
            if (other != null && bool(other.get("available"))) suitable.add(other);
        }
        List<Map<String, Object>> similar = new ArrayList<>();
        for (Map<String, Object> other : availableIn(n(p.get("category_id")))) {
            if (n(other.get("id")) != id && similar.size() < SIMILAR_GOODS) similar.add(other);
        }
        String video = (String) p.get("video");
        Map<String, Object> goods = obj("id", id, "image_big", image((String) p.get("image")),
                "video", video == null || video.isEmpty() ? "" : image(video),
                "name", p.get("name"), "description", p.get("description"), "text", p.get("text"),
                "price", n(p.get("price")), "price_cross", n(p.get("price_cross")),
                "weight", p.get("weight"), "measure", p.get("measure"), "kkal", n(p.get("kkal")),
                "fats", d(p.get("fats")), "proteins", d(p.get("proteins")), "carbohydrates", d(p.get("carbohydrates")),
                "badge", p.get("badge"), "components", components, "additionals", adds,
                "suitable_goods", shortList(suitable), "similar_goods", shortList(similar),
                "is_image_rotate", bool(p.get("is_image_rotate")));
        return obj("status", "ok", "goods", goods);
    }

    void changeProduct(int id, int price, boolean available) {
        Map<String, Object> p = products.get(id);
        if (p == null) throw new IllegalArgumentException("No product " + id);
        p.put("price", price);
        p.put("available", available);
    }

    Map<String, Object> lastUpdate() {
        return obj("status", "ok", "important_update_timestamp", ((Number) seed.get("important_update_timestamp")).longValue());
    }

    /** What the app knows (ids with prices) against the seed: missing products, and changed prices or additionals. */
    Map<String, Object> checkAvailability(Map<String, Object> request) {
        List<Object> notAvailable = new ArrayList<>();
        List<Object> priceChanged = new ArrayList<>();
        for (Map<String, Object> line : requiredList(request, "data")) {
            int id = reqInt(line, "id");
            int knownPrice = optInt(line, "price", 0);
            Map<String, Object> p = products.get(id);
            boolean available = p != null && bool(p.get("available"));
            boolean changed = available && n(p.get("price")) != knownPrice;
            List<Object> adds = new ArrayList<>();
            for (Map<String, Object> a : maps(line.get("additionals"))) {
                int addId = reqInt(a, "id");
                int knownAddPrice = optInt(a, "price", 0);
                Map<String, Object> add = additionals.get(addId);
                boolean addAvailable = add != null && bool(add.get("available")) && p != null && allows(p, addId);
                int addPrice = add == null ? 0 : n(add.get("price"));
                if (!addAvailable || addPrice != knownAddPrice) changed = true;
                adds.add(obj("id", addId, "price", addPrice, "orderPrice", knownAddPrice, "isAvailable", addAvailable,
                        "name", add == null ? "" : add.get("name")));
            }
            Map<String, Object> entry = obj("id", id, "price", p == null ? 0 : n(p.get("price")),
                    "orderGoodsPrice", knownPrice, "isAvailable", available,
                    "image", p == null ? "" : preview(p), "image_big", p == null ? "" : image((String) p.get("image")),
                    "name", p == null ? "" : p.get("name"), "weight", p == null ? "" : p.get("weight"),
                    "measure", p == null ? "" : p.get("measure"), "components", p == null ? "" : componentsText(p),
                    "badge", p == null ? "no" : p.get("badge"),
                    "is_image_rotate", p != null && bool(p.get("is_image_rotate")), "additionals", adds);
            if (!available) notAvailable.add(entry);
            else if (changed) priceChanged.add(entry);
        }
        return obj("status", "ok", "data", obj("notAvailable", notAvailable, "priceChanged", priceChanged));
    }

    /** Cart lines with today's data, and per line whether it needs sticks (from its category). */
    Map<String, Object> cart(Map<String, Object> request) {
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> line : requiredList(request, "data")) {
            int id = reqInt(line, "id");
            int qtt = optInt(line, "qtt", 1);
            Map<String, Object> p = products.get(id);
            List<Object> adds = new ArrayList<>();
            StringBuilder modifiedId = new StringBuilder(String.valueOf(id));
            for (Map<String, Object> a : maps(line.get("additionals"))) {
                int addId = reqInt(a, "id");
                int addQtt = optInt(a, "qtt", 1);
                Map<String, Object> add = additionals.get(addId);
                modifiedId.append('_').append(addId).append('x').append(addQtt);
                adds.add(obj("id", addId, "name", add == null ? "" : add.get("name"),
                        "price", add == null ? 0 : n(add.get("price")), "qtt", addQtt,
                        "isAvailable", add != null && bool(add.get("available")) && p != null && allows(p, addId)));
            }
            if (p == null) { // no longer sold: an unavailable line without product data
                goods.add(obj("id", id, "image", "", "image_big", "", "name", "", "price", 0, "price_cross", 0, "weight", "",
                        "measure", "", "components", "", "badge", "no", "is_image_rotate", false, "need_sticks", false,
                        "qtt", qtt, "modifiedId", modifiedId.toString(), "additionals", adds, "isAvailable", false));
                continue;
            }
            goods.add(obj("id", id, "image", preview(p), "image_big", image((String) p.get("image")), "name", p.get("name"),
                    "price", n(p.get("price")), "price_cross", n(p.get("price_cross")), "weight", p.get("weight"),
                    "measure", p.get("measure"), "components", componentsText(p), "badge", p.get("badge"),
                    "is_image_rotate", bool(p.get("is_image_rotate")), "need_sticks", needsSticks(p), "qtt", qtt,
                    "modifiedId", modifiedId.toString(), "additionals", adds, "isAvailable", bool(p.get("available"))));
        }
        return obj("status", "ok", "goods", goods);
    }

    // ---- diets ----

    Map<String, Object> diets() {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> diet : diets.values()) {
            data.add(obj("id", n(diet.get("id")), "name", diet.get("name"), "image", image((String) diet.get("image")),
                    "price1", dietPrice(diet, "prices", 1), "kkal", n(diet.get("kkal"))));
        }
        return obj("status", "ok", "data", data);
    }

    Map<String, Object> diet(int id) {
        Map<String, Object> diet = diets.get(id);
        if (diet == null) throw new ApiError(404, "Програму харчування не знайдено");
        Map<String, Object> data = obj("id", id, "name", diet.get("name"), "description", diet.get("description"),
                "image", image((String) diet.get("image")), "kkal", n(diet.get("kkal")), "proteins", n(diet.get("proteins")),
                "fats", n(diet.get("fats")), "carbohydrates", n(diet.get("carbohydrates")));
        for (int days : new int[] {1, 3, 7, 10, 30}) data.put("price" + days, dietPrice(diet, "prices", days));
        for (int days : new int[] {1, 3, 7, 10, 30}) data.put("price" + days + "_old", dietPrice(diet, "old_prices", days));
        List<Object> days = new ArrayList<>();
        for (Object day : list(diet.get("days"))) {
            List<Object> meals = new ArrayList<>();
            for (Map<String, Object> meal : maps(day)) {
                meals.add(obj("name", meal.get("name"), "image", image((String) meal.get("image")), "description", meal.get("description")));
            }
            days.add(meals);
        }
        data.put("days", days);
        return obj("status", "ok", "diet", data);
    }

    /** The test-drive offer, one price per programme; null once this user has ordered a test drive. */
    Map<String, Object> testDrive(Map<String, Object> user) {
        if (hasTestDrive(user)) return obj("status", "ok", "diet", null);
        Map<String, Object> offer = map(seed.get("testdrive"));
        List<Object> prices = new ArrayList<>();
        for (Map<String, Object> diet : diets.values()) {
            prices.add(obj("id", n(diet.get("id")), "name", diet.get("name"), "price1", n(diet.get("testdrive_price")),
                    "price1_old", dietPrice(diet, "prices", 1), "kkal", n(diet.get("kkal"))));
        }
        return obj("status", "ok", "diet", obj("name", offer.get("name"), "description", offer.get("description"),
                "image", image((String) offer.get("image")), "prices", prices));
    }

    // ---- geography ----

    Map<String, Object> cities() {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : cities.values()) data.add(obj("id", n(c.get("id")), "name", c.get("name")));
        return obj("status", "ok", "data", data);
    }

    Map<String, Object> streets(Integer cityId) {
        if (cityId != null && !cities.containsKey(cityId)) throw new ApiError(404, "Місто не знайдено");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> s : streets.values()) {
            if (cityId == null || n(s.get("city_id")) == cityId) data.add(obj("id", n(s.get("id")), "name", s.get("name")));
        }
        return obj("status", "ok", "data", data);
    }

    Map<String, Object> zones(Integer cityId) {
        if (cityId != null && !cities.containsKey(cityId)) throw new ApiError(404, "Місто не знайдено");
        List<Object> data = new ArrayList<>();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>");
        for (Map<String, Object> city : cities.values()) {
            if (cityId != null && n(city.get("id")) != cityId) continue;
            StringBuilder items = new StringBuilder();
            for (Map<String, Object> zone : zones.values()) {
                if (n(zone.get("city_id")) != n(city.get("id"))) continue;
                data.add(zoneJson(zone));
                items.append("<li><span style=\"color:").append(zone.get("color")).append("\">&#9632;</span> ")
                        .append(zone.get("name")).append(": доставка ").append(n(zone.get("delivery_price")))
                        .append(" ₴, мінімальне замовлення ").append(n(zone.get("min_price")))
                        .append(" ₴, безкоштовно від ").append(n(zone.get("price_for_free_delivery"))).append(" ₴</li>");
            }
            html.append("<h3>").append(city.get("name")).append("</h3>");
            html.append(items.length() == 0 ? "<p>Доставки поки немає</p>" : "<ul>" + items + "</ul>");
        }
        html.append("</body></html>");
        return obj("status", "ok", "html", html.toString(), "data", data);
    }

    /** The zone that serves this house of the street, or 404 (the app shows "unknown address"). */
    Map<String, Object> geocode(int cityId, int streetId, String house) {
        Map<String, Object> street = streets.get(streetId);
        if (street == null || n(street.get("city_id")) != cityId) throw new ApiError(404, "Вулицю не знайдено в цьому місті");
        Integer number = houseNumber(house);
        if (number == null) throw new ApiError(422, "Вкажіть номер будинку");
        Map<String, Object> zone = zoneFor(street, number);
        if (zone == null) throw new ApiError(404, "Адреса поза зоною доставки");
        double[] point = locate(street, number);
        return obj("status", "ok", "lat", coordinate(point[0]), "lng", coordinate(point[1]), "delivery_zone_info", zoneJson(zone));
    }

    Map<String, Object> pickupPoints() {
        List<Object> data = new ArrayList<>();
        int index = 0;
        for (Map<String, Object> point : pickupPoints.values()) {
            // additionalInfoInt is the row's position: the checkout list reports it on a tap and
            // the view model looks the point up by that position.
            data.add(obj("id", n(point.get("id")), "name", pickupName(point), "additionalInfoInt", index++,
                    "address", address(n(point.get("id")), n(point.get("city_id")), n(point.get("street_id")),
                            (String) point.get("house"), "", ""),
                    "lat", d(point.get("lat")), "lng", d(point.get("lng"))));
        }
        return obj("status", "ok", "data", data);
    }

    // ---- sign-in and the user ----

    /** Makes a fresh 4-digit code (the OTP view's default length) for the phone and returns it. */
    String sendSmsCode(String rawPhone) {
        String phone = normalizePhone(rawPhone);
        if (phone.length() != 12 || !phone.startsWith("380")) throw new ApiError(422, "Невірний номер телефону");
        String code = String.format("%04d", random.nextInt(10_000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        return code;
    }

    String lastCode(String phone) {
        return lastCodes.get(normalizePhone(phone));
    }

    Map<String, Object> login(String rawPhone, String code) {
        String phone = normalizePhone(rawPhone);
        String expected = pendingCodes.get(phone);
        if (expected == null || !expected.equals(code.trim())) throw new ApiError(422, "Невірний код з SMS");
        pendingCodes.remove(phone);
        Map<String, Object> user = userByPhone(phone);
        if (user == null) {
            user = newUser(nextUserId++, phone);
            users.add(user);
        }
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), n(user.get("id")));
        return obj("status", "ok", "token", token.toString());
    }

    Map<String, Object> userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    Map<String, Object> userInfo(Map<String, Object> user) {
        List<Map<String, Object>> list = addresses(user);
        return obj("status", "ok", "user", obj("birthday", user.get("birthday"), "email", user.get("email"),
                "first_name", user.get("first_name"), "gender", user.get("gender"), "id", user.get("id"),
                "last_name", user.get("last_name"), "phone", user.get("phone"),
                "address", list.isEmpty() ? null : list.get(list.size() - 1)));
    }

    /** PATCH user: only the fields sent change (Retrofit leaves out null fields). */
    Map<String, Object> updateUser(Map<String, Object> user, Map<String, String> form) {
        for (String field : List.of("first_name", "last_name")) {
            if (form.containsKey(field)) user.put(field, form.get(field).trim());
        }
        if (form.containsKey("email")) {
            String email = form.get("email").trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "Невірний email");
            user.put("email", email);
        }
        if (form.containsKey("gender")) {
            int gender;
            try {
                gender = Integer.parseInt(form.get("gender").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(422, "Поле gender має бути числом");
            }
            if (gender < 0 || gender > 2) throw new ApiError(422, "Невідоме значення статі");
            user.put("gender", gender);
        }
        if (form.containsKey("birthday")) {
            String birthday = form.get("birthday").trim();
            if (!birthday.isEmpty()) {
                try {
                    LocalDate.parse(birthday);
                } catch (DateTimeParseException e) {
                    throw new ApiError(422, "Дата народження має бути у форматі РРРР-ММ-ДД");
                }
            }
            user.put("birthday", birthday);
        }
        return userInfo(user);
    }

    Map<String, Object> setOneSignalId(Map<String, Object> user, String playerId) {
        user.put("onesignal_player_id", playerId);
        return ok();
    }

    Map<String, Object> isEmployee(String phone) {
        return obj("status", "ok", "is_employee", employees.contains(normalizePhone(phone)));
    }

    Map<String, Object> userAddresses(Map<String, Object> user) {
        return obj("status", "ok", "addresses", new ArrayList<>(addresses(user)));
    }

    /** PATCH user/address: adds a new address and answers with the user, whose address is the new one. */
    Map<String, Object> addAddress(Map<String, Object> user, Map<String, String> form) {
        Map<String, Object> added = addressFromForm(nextAddressId, form);
        nextAddressId++;
        addresses(user).add(added);
        return userInfo(user);
    }

    Map<String, Object> editAddress(Map<String, Object> user, int id, Map<String, String> form) {
        List<Map<String, Object>> list = addresses(user);
        for (int i = 0; i < list.size(); i++) {
            if (n(list.get(i).get("id")) == id) {
                Map<String, Object> edited = addressFromForm(id, form);
                list.set(i, edited);
                return obj("status", "ok", "address", edited);
            }
        }
        throw new ApiError(404, "Адресу не знайдено");
    }

    Map<String, Object> deleteAddress(Map<String, Object> user, int id) {
        if (!addresses(user).removeIf(a -> n(a.get("id")) == id)) throw new ApiError(404, "Адресу не знайдено");
        return ok();
    }

    // ---- promo codes ----

    /** placeKey is "regions" (placeId = delivery zone) or "pickup_points" (placeId = pickup point). */
    Map<String, Object> checkPromo(String code, String phone, String placeKey, int placeId) {
        Map<String, Object> promo = promocodes.get(code.trim().toUpperCase(Locale.ROOT));
        if (promo == null) throw new ApiError(404, "Промокод не знайдено");
        String state = promoState(promo, normalizePhone(phone), placeKey, placeId);
        return obj("status", "ok", "promotion", obj("type", promo.get("type"), "pcent", n(promo.get("pcent")),
                "gift_id", n(promo.get("gift_id")), "state", state));
    }

    /** "valid"; "wrong_zone" when the code is not for this zone or pickup point; "unknown" when this phone already used a one-time code. */
    private String promoState(Map<String, Object> promo, String phone, String placeKey, int placeId) {
        if (bool(promo.get("once_per_phone")) && promoUsed((String) promo.get("code"), phone)) return "unknown";
        for (Object allowed : list(promo.get(placeKey))) {
            if (n(allowed) == placeId) return "valid";
        }
        return "wrong_zone";
    }

    private boolean promoUsed(String code, String phone) {
        for (Map<String, Object> order : orders) {
            if (code.equalsIgnoreCase((String) order.get("promocode")) && phone.equals(order.get("phone"))
                    && !"deleted".equals(order.get("status"))) return true;
        }
        return false;
    }

    // ---- orders ----

    Map<String, Object> createOrder(Map<String, Object> user, Map<String, Object> request) {
        Map<String, Object> order = placeGoodsOrder(user, request, nextOrderId, now(), null);
        nextOrderId++;
        return orderResponse(order);
    }

    /**
     * Prices a goods order from the seed: products and additionals times quantities, the zone's
     * delivery price (free above its threshold), then the employee discount, the promo code and
     * the bonuses; amount is what is left to pay.
     */
    private Map<String, Object> placeGoodsOrder(Map<String, Object> user, Map<String, Object> request, int id,
                                                long created, String seededStatus) {
        String deliveryType = optStr(request, "deliveryType");
        if (!"delivery".equals(deliveryType) && !"pickup".equals(deliveryType)) {
            throw new ApiError(422, "deliveryType має бути delivery або pickup");
        }
        int payType = payType(request);
        String phone = orderPhone(user, request);
        List<Map<String, Object>> items = orderItems(maps(request.get("goods")));
        if (items.isEmpty()) throw new ApiError(422, "Кошик порожній");
        int goodsPrice = 0;
        for (Map<String, Object> item : items) goodsPrice += lineTotal(item);

        Place place = "pickup".equals(deliveryType) ? pickupPlace(request) : deliveryPlace(request);
        int deliveryPrice = 0;
        if (place.zone != null) {
            int minPrice = n(place.zone.get("min_price"));
            if (goodsPrice < minPrice) {
                throw new ApiError(422, "Мінімальна сума замовлення для зони «" + place.zone.get("name") + "» — " + minPrice + " ₴");
            }
            deliveryPrice = goodsPrice > n(place.zone.get("price_for_free_delivery")) ? 0 : n(place.zone.get("delivery_price"));
        }
        int employeeDiscount = employees.contains(phone)
                ? (goodsPrice + deliveryPrice) * n(seed.get("employee_discount_pcent")) / 100 : 0;

        String code = optStr(request, "promocode");
        code = code == null || code.isBlank() ? null : code.trim().toUpperCase(Locale.ROOT);
        int promoDiscount = 0;
        if (code != null) {
            Map<String, Object> promo = promocodes.get(code);
            if (promo == null) throw new ApiError(422, "Промокод " + code + " не знайдено");
            String state = place.pickupPoint != null
                    ? promoState(promo, phone, "pickup_points", n(place.pickupPoint.get("id")))
                    : promoState(promo, phone, "regions", n(place.zone.get("id")));
            if (!state.equals("valid")) throw new ApiError(422, "Промокод " + code + " не діє для цього замовлення");
            switch ((String) promo.get("type")) {
                case "pcent_discount" ->
                        promoDiscount = (goodsPrice + deliveryPrice - employeeDiscount) * n(promo.get("pcent")) / 100;
                case "free_product" -> promoDiscount = freeProductDiscount(items);
                case "gift_product" -> items.add(obj("id", n(promo.get("gift_id")), "qtt", 1, "price", 0, "additionals", new ArrayList<>()));
                default -> { }
            }
        }
        int beforeBonuses = goodsPrice + deliveryPrice - employeeDiscount - promoDiscount;
        int bonuses = optInt(request, "bonuses", 0);
        if (bonuses < 0) throw new ApiError(422, "Кількість бонусів не може бути від'ємною");
        int bonusDiscount = Math.min(bonuses, Math.min(bonusBalance(user), beforeBonuses));

        Map<String, Object> order = newOrder(id, "goods", user, created, payType, phone, place, request,
                seededStatus != null ? seededStatus : payType == PAY_ONLINE ? "pay_procesing" : "new");
        order.put("items", items);
        order.put("goodsPrice", goodsPrice);
        order.put("deliveryPrice", deliveryPrice);
        order.put("bonusDiscount", bonusDiscount);
        order.put("promoDiscount", promoDiscount + employeeDiscount); // Order has one discount field for both
        order.put("employee_discount", employeeDiscount);
        order.put("promocode", code);
        order.put("amount", beforeBonuses - bonusDiscount);
        order.put("iphone_promo_count", lotteryTickets(items));
        return saveOrder(order, user, bonusDiscount);
    }

    /** POST diets/{diet}: the programme's price for the chosen number of days; delivery is included. */
    Map<String, Object> createDietOrder(Map<String, Object> user, int dietId, Map<String, Object> request) {
        Map<String, Object> diet = diets.get(dietId);
        if (diet == null) throw new ApiError(404, "Програму харчування не знайдено");
        int duration = reqInt(request, "duration");
        Object price = map(diet.get("prices")).get(String.valueOf(duration));
        if (price == null) throw new ApiError(422, "Тривалість курсу: 1, 3, 7, 10 або 30 днів");
        Map<String, Object> order = dietOrder("diet", user, diet, duration, n(price), request);
        return orderResponse(order);
    }

    /** POST diets/testdrive: one day of a programme at the test-drive price, once per user (else 404). */
    Map<String, Object> createTestDriveOrder(Map<String, Object> user, Map<String, Object> request) {
        if (hasTestDrive(user)) throw new ApiError(404, "Тест-драйв уже замовлено");
        Map<String, Object> diet = diets.get(reqInt(request, "diet_id"));
        if (diet == null) throw new ApiError(422, "Програму харчування не знайдено");
        Map<String, Object> order = dietOrder("testdrive", user, diet, 1, n(diet.get("testdrive_price")), request);
        return orderResponse(order);
    }

    private Map<String, Object> dietOrder(String kind, Map<String, Object> user, Map<String, Object> diet, int duration,
                                          int price, Map<String, Object> request) {
        String startDate = optStr(request, "start_date");
        if (startDate == null || startDate.isBlank()) throw new ApiError(422, "Вкажіть дату початку курсу");
        int payType = payType(request);
        // The diet requests carry an address only for delivery; without one the course is picked up.
        Place place = request.get("city_id") != null ? deliveryPlace(request) : new Place(null, null, null, null, "", "", "", "Самовивіз");
        Map<String, Object> order = newOrder(nextOrderId++, kind, user, now(), payType, orderPhone(user, request), place, request,
                payType == PAY_ONLINE ? "pay_procesing" : "new");
        order.put("items", new ArrayList<>());
        order.put("goodsPrice", price);
        order.put("deliveryPrice", 0);
        order.put("bonusDiscount", 0);
        order.put("promoDiscount", 0);
        order.put("amount", price);
        order.put("iphone_promo_count", 0);
        order.put("diet_id", n(diet.get("id")));
        order.put("duration", duration);
        order.put("start_date", startDate);
        return saveOrder(order, user, 0);
    }

    private Map<String, Object> newOrder(int id, String kind, Map<String, Object> user, long created, int payType, String phone,
                                         Place place, Map<String, Object> request, String status) {
        return obj("id", id, "kind", kind, "user_id", user.get("id"), "status", status, "created_ts", created,
                "phone", phone, "first_name", optStr(request, "first_name"), "address", place.text,
                "deliveryType", place.pickupPoint != null || place.zone == null ? "pickup" : "delivery",
                "pickupPointId", place.pickupPoint == null ? null : n(place.pickupPoint.get("id")),
                "zone_id", place.zone == null ? null : n(place.zone.get("id")),
                "city_id", place.cityId, "street_id", place.streetId, "house", place.house, "floor", place.floor, "flat", place.flat,
                "pay_type", payType, "request", request);
    }

    /** Stores the order and books its bonuses: the ones spent, and base_rate % of the amount earned. */
    private Map<String, Object> saveOrder(Map<String, Object> order, Map<String, Object> user, int bonusesSpent) {
        orders.add(order);
        long created = (Long) order.get("created_ts");
        int id = n(order.get("id"));
        if (bonusesSpent > 0) addTransaction(user, id, created, -bonusesSpent);
        int earned = n(order.get("amount")) * n(seed.get("loyalty_base_rate")) / 100;
        if (earned > 0 && !"deleted".equals(order.get("status"))) addTransaction(user, id, created, earned);
        return order;
    }

    private Map<String, Object> orderResponse(Map<String, Object> order) {
        boolean online = n(order.get("pay_type")) == PAY_ONLINE;
        return obj("status", "ok", "order_id", order.get("id"), "pay_online", online, "pay_form", online ? payForm(order) : "");
    }

    /** The page the app shows in its WebView; it watches for links ending in /payApproved or /payDeclined. */
    private String payForm(Map<String, Object> order) {
        String prefix = baseUrl + "orders/" + order.get("id");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Оплата замовлення №" + order.get("id") + "</title></head><body>"
                + "<h2>Оплата замовлення №" + order.get("id") + "</h2>"
                + "<p>До сплати: " + order.get("amount") + " ₴</p>"
                + "<p><a id=\"approve\" href=\"" + prefix + "/payApproved\">Сплатити " + order.get("amount") + " ₴</a></p>"
                + "<p><a id=\"decline\" href=\"" + prefix + "/payDeclined\">Відмовитися від оплати</a></p>"
                + "</body></html>";
    }

    /** GET orders?page: this user's orders, newest first, in the app's Order shape. */
    Map<String, Object> orderHistory(Map<String, Object> user, int page) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (order.get("user_id").equals(user.get("id"))) mine.add(order);
        }
        mine.sort(Comparator.comparing((Map<String, Object> o) -> (Long) o.get("created_ts"))
                .thenComparing(o -> n(o.get("id"))).reversed());
        int currentPage = Math.max(page, 1);
        int lastPage = Math.max(1, (mine.size() + ORDERS_PER_PAGE - 1) / ORDERS_PER_PAGE);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> order : slice(mine, (currentPage - 1) * ORDERS_PER_PAGE, ORDERS_PER_PAGE)) {
            data.add(orderJson(order));
        }
        return obj("status", "ok", "data", data, "meta", obj("current_page", currentPage, "last_page", lastPage,
                "per_page", ORDERS_PER_PAGE, "total", mine.size()));
    }

    private Map<String, Object> orderJson(Map<String, Object> order) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : maps(order.get("items"))) {
            Map<String, Object> p = products.get(n(item.get("id")));
            List<Object> adds = new ArrayList<>();
            for (Map<String, Object> a : maps(item.get("additionals"))) {
                Map<String, Object> add = additionals.get(n(a.get("id")));
                adds.add(obj("id", a.get("id"), "name", add.get("name"), "price", n(add.get("price")), "qtt", a.get("qtt"),
                        "isAvailable", bool(add.get("available")) && allows(p, n(a.get("id")))));
            }
            items.add(obj("id", item.get("id"), "orderGoodsPrice", item.get("price"), "orderQtt", item.get("qtt"),
                    "image", preview(p), "image_big", image((String) p.get("image")), "name", p.get("name"),
                    "weight", p.get("weight"), "measure", p.get("measure"), "components", componentsText(p),
                    "badge", p.get("badge"), "additionals", adds, "isAvailable", bool(p.get("available")),
                    "price", n(p.get("price"))));
        }
        int payType = n(order.get("pay_type"));
        return obj("id", order.get("id"), "status", order.get("status"),
                "created_at", Instant.ofEpochSecond((Long) order.get("created_ts")).atZone(KYIV).format(SHOWN_DATE_TIME),
                "goodsPrice", order.get("goodsPrice"), "deliveryPrice", order.get("deliveryPrice"),
                "bonusDiscount", order.get("bonusDiscount"), "promoDiscount", order.get("promoDiscount"),
                "amount", order.get("amount"), "phone", order.get("phone"), "address", order.get("address"),
                "street_id", order.get("street_id") == null ? 0 : order.get("street_id"),
                "house", orEmpty(order.get("house")), "floor", orEmpty(order.get("floor")), "flat", orEmpty(order.get("flat")),
                "pay_type", payType, "pay_type_str", payTypeText(payType), "items", items,
                "iphone_promo_count", order.get("iphone_promo_count"), "deliveryType", order.get("deliveryType"),
                "pickupPointId", order.get("pickupPointId"));
    }

    Map<String, Object> voiceOrder(Map<String, Object> user, Backend.Multipart body) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (Map<String, Object> file : body.files) {
            if (((String) file.get("part")).startsWith("audio[")) files.add(file);
        }
        if (files.isEmpty()) throw new ApiError(422, "Немає аудіозаписів");
        voiceOrders.add(obj("id", nextVoiceOrderId++, "user_id", user.get("id"), "phone", user.get("phone"),
                "created_ts", now(), "files", files));
        return ok();
    }

    Map<String, Object> review(Map<String, Object> user, Backend.Multipart body) {
        int orderId = formNumber(body.fields, "purchase_id");
        boolean own = false;
        for (Map<String, Object> order : orders) {
            if (n(order.get("id")) == orderId && order.get("user_id").equals(user.get("id"))) own = true;
        }
        if (!own) throw new ApiError(404, "Замовлення не знайдено");
        Map<String, Object> review = obj("id", nextReviewId++, "user_id", user.get("id"), "purchase_id", orderId);
        for (String rate : List.of("rate_1", "rate_2", "rate_3")) {
            int value = formNumber(body.fields, rate);
            if (value < 1 || value > 5) throw new ApiError(422, "Оцінка має бути від 1 до 5");
            review.put(rate, value);
        }
        review.put("comment", body.fields.getOrDefault("comment", ""));
        Map<String, Object> photo = null;
        for (Map<String, Object> file : body.files) {
            if ("photo".equals(file.get("part"))) photo = file;
        }
        review.put("photo", photo);
        reviews.add(review);
        return ok();
    }

    // ---- loyalty ----

    Map<String, Object> loyalty(Map<String, Object> user) {
        return obj("bonuses", bonusBalance(user), "base_rate", n(seed.get("loyalty_base_rate")));
    }

    /** Newest first, TRANSACTIONS_PER_PAGE from the offset (the count the app already holds). */
    Map<String, Object> transactions(Map<String, Object> user, int offset) {
        List<Map<String, Object>> mine = transactionsOf(user);
        mine.sort(Comparator.comparing((Map<String, Object> t) -> (Long) t.get("time"))
                .thenComparing(t -> n(t.get("id"))).reversed());
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> t : slice(mine, Math.max(offset, 0), TRANSACTIONS_PER_PAGE)) {
            page.add(obj("id", ((Number) t.get("id")).longValue(), "order_id", ((Number) t.get("order_id")).longValue(),
                    "time", t.get("time"), "summ", t.get("summ")));
        }
        return obj("total", mine.size(), "transactions", page);
    }

    private int bonusBalance(Map<String, Object> user) {
        int sum = 0;
        for (Map<String, Object> t : transactionsOf(user)) sum += n(t.get("summ"));
        return sum;
    }

    private List<Map<String, Object>> transactionsOf(Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> t : transactions) {
            if (t.get("user_id").equals(user.get("id"))) mine.add(t);
        }
        return mine;
    }

    private void addTransaction(Map<String, Object> user, int orderId, long time, int summ) {
        transactions.add(obj("id", nextTransactionId++, "user_id", user.get("id"), "order_id", orderId, "time", time, "summ", summ));
    }

    // ---- news and the lottery ----

    Map<String, Object> news(int page) {
        List<Map<String, Object>> all = newestNews();
        int currentPage = Math.max(page, 1);
        int lastPage = Math.max(1, (all.size() + NEWS_PER_PAGE - 1) / NEWS_PER_PAGE);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> item : slice(all, (currentPage - 1) * NEWS_PER_PAGE, NEWS_PER_PAGE)) data.add(newsShort(item));
        int from = data.isEmpty() ? 0 : (currentPage - 1) * NEWS_PER_PAGE + 1;
        int to = data.isEmpty() ? 0 : from + data.size() - 1;
        String path = baseUrl + "news";
        return obj("data", data,
                "links", obj("first", path + "?page=1", "last", path + "?page=" + lastPage,
                        "next", currentPage < lastPage ? path + "?page=" + (currentPage + 1) : null,
                        "prev", currentPage > 1 ? path + "?page=" + (currentPage - 1) : null),
                "meta", obj("current_page", currentPage, "from", from, "last_page", lastPage, "path", path,
                        "per_page", NEWS_PER_PAGE, "to", to, "total", all.size()),
                "status", "ok");
    }

    Map<String, Object> newsItem(int id) {
        Map<String, Object> item = news.get(id);
        if (item == null) throw new ApiError(404, "Новину не знайдено");
        Map<String, Object> single = newsShort(item);
        single.put("text", item.get("text"));
        return obj("news", single, "status", "ok");
    }

    Map<String, Object> lottery(Map<String, Object> user) {
        if (lottery == null) throw new ApiError(404, "Розіграшу зараз немає");
        return obj("data", lotteryJson(user));
    }

    /** tickets_qtt: the user's tickets over all orders; published_at in seconds (the app multiplies by 1000). */
    private Map<String, Object> lotteryJson(Map<String, Object> user) {
        int tickets = 0;
        if (user != null) {
            for (Map<String, Object> order : orders) {
                if (order.get("user_id").equals(user.get("id")) && !"deleted".equals(order.get("status"))) {
                    tickets += n(order.get("iphone_promo_count"));
                }
            }
        }
        List<Object> excluded = new ArrayList<>();
        for (Object id : list(lottery.get("not_choose_categories"))) excluded.add(n(id));
        return obj("id", n(lottery.get("id")), "name", lottery.get("name"), "text", lottery.get("text"),
                "image", image((String) lottery.get("image")), "published_at", dayStart((String) lottery.get("published")),
                "not_choose_categories", excluded, "tickets_qtt", tickets);
    }

    /** One ticket per ticket_price of the order's lines, leaving out the excluded categories. */
    private int lotteryTickets(List<Map<String, Object>> items) {
        if (lottery == null) return 0;
        int counted = 0;
        for (Map<String, Object> item : items) {
            int category = n(products.get(n(item.get("id"))).get("category_id"));
            boolean excluded = false;
            for (Object id : list(lottery.get("not_choose_categories"))) excluded |= n(id) == category;
            if (!excluded) counted += lineTotal(item);
        }
        return counted / n(lottery.get("ticket_price"));
    }

    // ---- read access for tests ----

    List<Map<String, Object>> users() {
        return users;
    }

    List<Map<String, Object>> orders() {
        return orders;
    }

    List<Map<String, Object>> voiceOrders() {
        return voiceOrders;
    }

    List<Map<String, Object>> reviews() {
        return reviews;
    }

    // ---- helpers: places, items, users ----

    /** Where an order goes: a zone (delivery) or a pickup point, and the address text shown in the history. */
    private static final class Place {
        final Map<String, Object> zone;
        final Map<String, Object> pickupPoint;
        final Integer cityId;
        final Integer streetId;
        final String house;
        final String floor;
        final String flat;
        final String text;

        Place(Map<String, Object> zone, Map<String, Object> pickupPoint, Integer cityId, Integer streetId,
              String house, String floor, String flat, String text) {
            this.zone = zone;
            this.pickupPoint = pickupPoint;
            this.cityId = cityId;
            this.streetId = streetId;
            this.house = house;
            this.floor = floor;
            this.flat = flat;
            this.text = text;
        }
    }

    private Place pickupPlace(Map<String, Object> request) {
        Integer id = optInt(request, "pickupPointId");
        Map<String, Object> point = id == null ? null : pickupPoints.get(id);
        if (point == null) throw new ApiError(422, "Оберіть точку самовивозу");
        return new Place(null, point, null, null, "", "", "", "Самовивіз: " + pickupName(point));
    }

    /** The zone comes from city, street and house; failing that, from region_id (a zone the user picked on the map). */
    private Place deliveryPlace(Map<String, Object> request) {
        Integer cityId = optInt(request, "city_id");
        Integer streetId = optInt(request, "street_id");
        String house = orEmpty(optStr(request, "house"));
        String floor = orEmpty(optStr(request, "floor"));
        String flat = orEmpty(optStr(request, "flat"));
        Map<String, Object> street = streetId == null ? null : streets.get(streetId);
        if (street != null && cityId != null && n(street.get("city_id")) != cityId) street = null;
        Map<String, Object> zone = null;
        Integer number = houseNumber(house);
        if (street != null && number != null) zone = zoneFor(street, number);
        Integer regionId = optInt(request, "region_id");
        if (zone == null && regionId != null) zone = zones.get(regionId);
        if (zone == null) throw new ApiError(422, "Адреса поза зоною доставки");
        List<String> parts = new ArrayList<>();
        Map<String, Object> city = cities.get(cityId != null ? cityId : n(zone.get("city_id")));
        if (city != null) parts.add((String) city.get("name"));
        if (street != null) parts.add((String) street.get("name"));
        if (!house.isEmpty()) parts.add(house);
        if (!floor.isEmpty()) parts.add("поверх " + floor);
        if (!flat.isEmpty()) parts.add("кв. " + flat);
        return new Place(zone, null, cityId, streetId, house, floor, flat, String.join(", ", parts));
    }

    private List<Map<String, Object>> orderItems(List<Map<String, Object>> goods) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> line : goods) {
            int id = reqInt(line, "id");
            int qtt = optInt(line, "qtt", 1);
            if (qtt < 1) throw new ApiError(422, "Кількість товару має бути більше нуля");
            Map<String, Object> p = products.get(id);
            if (p == null) throw new ApiError(422, "Товар #" + id + " не знайдено");
            if (!bool(p.get("available"))) throw new ApiError(422, "Товару «" + p.get("name") + "» немає в наявності");
            List<Object> adds = new ArrayList<>();
            for (Map<String, Object> a : maps(line.get("additionals"))) {
                int addId = reqInt(a, "id");
                int addQtt = optInt(a, "qtt", 1);
                Map<String, Object> add = additionals.get(addId);
                if (add == null || !allows(p, addId) || !bool(add.get("available")) || addQtt < 1) {
                    throw new ApiError(422, "Добавка #" + addId + " недоступна до «" + p.get("name") + "»");
                }
                adds.add(obj("id", addId, "qtt", addQtt, "price", n(add.get("price"))));
            }
            items.add(obj("id", id, "qtt", qtt, "price", n(p.get("price")), "additionals", adds));
        }
        return items;
    }

    /** (product + additionals × their count) × count, as the app's cart adds it up. */
    private static int lineTotal(Map<String, Object> item) {
        int unit = n(item.get("price"));
        for (Map<String, Object> a : maps(item.get("additionals"))) unit += n(a.get("price")) * n(a.get("qtt"));
        return unit * n(item.get("qtt"));
    }

    /** free_product: with at least three units, the cheapest line's product (its additionals still paid) is free. */
    private int freeProductDiscount(List<Map<String, Object>> items) {
        int units = 0;
        Map<String, Object> cheapest = null;
        int cheapestPrice = Integer.MAX_VALUE;
        for (Map<String, Object> item : items) {
            units += n(item.get("qtt"));
            int price = n(item.get("price"));
            for (Map<String, Object> a : maps(item.get("additionals"))) price += n(a.get("price"));
            if (price < cheapestPrice) {
                cheapestPrice = price;
                cheapest = item;
            }
        }
        return units >= 3 && cheapest != null ? n(cheapest.get("price")) : 0;
    }

    private boolean hasTestDrive(Map<String, Object> user) {
        for (Map<String, Object> order : orders) {
            if ("testdrive".equals(order.get("kind")) && order.get("user_id").equals(user.get("id"))
                    && !"deleted".equals(order.get("status"))) return true;
        }
        return false;
    }

    private static int payType(Map<String, Object> request) {
        int payType = optInt(request, "pay_type", 0);
        if (payType < 0 || payType > 2) throw new ApiError(422, "Оберіть спосіб оплати");
        return payType;
    }

    private static String payTypeText(int payType) {
        return switch (payType) {
            case 0 -> "Готівкою";
            case 1 -> "Карткою при отриманні";
            default -> "Онлайн-оплата";
        };
    }

    private static String orderPhone(Map<String, Object> user, Map<String, Object> request) {
        String phone = normalizePhone(optStr(request, "phone"));
        return phone.isEmpty() ? (String) user.get("phone") : phone;
    }

    private Map<String, Object> zoneFor(Map<String, Object> street, int number) {
        for (Map<String, Object> range : maps(street.get("houses"))) {
            if (number >= n(range.get("from")) && number <= n(range.get("to"))) return zones.get(n(range.get("zone_id")));
        }
        return null;
    }

    /** A point along the street: its seed point moved a little for each house number. */
    private static double[] locate(Map<String, Object> street, int number) {
        return new double[] {d(street.get("lat")) + number * 0.00011, d(street.get("lng")) + number * 0.00007};
    }

    private static Integer houseNumber(String house) {
        if (house == null) return null;
        Matcher m = HOUSE_NUMBER.matcher(house);
        return m.find() ? Integer.valueOf(m.group(1)) : null;
    }

    private Map<String, Object> zoneJson(Map<String, Object> zone) {
        return obj("color", zone.get("color"), "delivery_price", n(zone.get("delivery_price")),
                "delivery_time", zone.get("delivery_time"), "id", n(zone.get("id")), "min_price", n(zone.get("min_price")),
                "name", zone.get("name"), "price_for_free_delivery", n(zone.get("price_for_free_delivery")));
    }

    private String pickupName(Map<String, Object> point) {
        return streets.get(n(point.get("street_id"))).get("name") + ", " + point.get("house");
    }

    private Map<String, Object> addressFromForm(int id, Map<String, String> form) {
        int cityId = formNumber(form, "city_id");
        int streetId = formNumber(form, "street_id");
        String house = form.getOrDefault("house", "").trim();
        if (house.isEmpty()) throw new ApiError(422, "Вкажіть номер будинку");
        Map<String, Object> street = streets.get(streetId);
        if (!cities.containsKey(cityId) || street == null || n(street.get("city_id")) != cityId) {
            throw new ApiError(422, "Вулицю не знайдено в цьому місті");
        }
        return address(id, cityId, streetId, house, form.getOrDefault("floor", ""), form.getOrDefault("apartments", ""));
    }

    /** The app's UserAddress shape. */
    private Map<String, Object> address(int id, int cityId, int streetId, String house, String floor, String apartments) {
        return obj("id", id, "city_id", cityId, "city", cities.get(cityId).get("name"), "street_id", streetId,
                "street", streets.get(streetId).get("name"), "house", house, "floor", orEmpty(floor), "apartments", orEmpty(apartments));
    }

    private Map<String, Object> newUser(int id, String phone) {
        return obj("id", id, "phone", phone, "first_name", "", "last_name", "", "email", "", "gender", 0, "birthday", "",
                "onesignal_player_id", null, "addresses", new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> addresses(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.get("addresses");
    }

    private Map<String, Object> userById(int id) {
        for (Map<String, Object> user : users) {
            if (n(user.get("id")) == id) return user;
        }
        return null;
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users) {
            if (phone.equals(user.get("phone"))) return user;
        }
        return null;
    }

    /** Digits only, as the app sends them: "380XXXXXXXXX"; a local "0XXXXXXXXX" gets the country code. */
    static String normalizePhone(String raw) {
        if (raw == null) return "";
        String digits = raw.replaceAll("\\D", "");
        if (digits.length() == 10 && digits.startsWith("0")) return "38" + digits;
        if (digits.length() == 9) return "380" + digits;
        return digits;
    }

    // ---- helpers: catalogue ----

    private List<Map<String, Object>> availableIn(int categoryId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : products.values()) {
            if (n(p.get("category_id")) == categoryId && bool(p.get("available"))) found.add(p);
        }
        return found;
    }

    private List<Object> shortList(List<Map<String, Object>> list) {
        List<Object> shorts = new ArrayList<>();
        for (Map<String, Object> p : list) {
            shorts.add(obj("id", n(p.get("id")), "image", preview(p), "image_big", image((String) p.get("image")),
                    "name", p.get("name"), "price", n(p.get("price")), "price_cross", n(p.get("price_cross")),
                    "weight", p.get("weight"), "measure", p.get("measure"), "components", componentsText(p),
                    "badge", p.get("badge"), "is_image_rotate", bool(p.get("is_image_rotate"))));
        }
        return shorts;
    }

    private static String componentsText(Map<String, Object> p) {
        List<String> names = new ArrayList<>();
        for (Object name : list(p.get("components"))) names.add((String) name);
        return String.join(", ", names);
    }

    private boolean needsSticks(Map<String, Object> p) {
        Map<String, Object> category = categories.get(n(p.get("category_id")));
        return category != null && bool(category.get("need_sticks"));
    }

    private static boolean allows(Map<String, Object> p, int additionalId) {
        for (Object id : list(p.get("additionals"))) {
            if (n(id) == additionalId) return true;
        }
        return false;
    }

    private String preview(Map<String, Object> p) {
        return image("small/" + p.get("image"));
    }

    private String image(String path) {
        return path == null || path.isEmpty() ? "" : imageBase + path;
    }

    private static int dietPrice(Map<String, Object> diet, String key, int days) {
        return n(map(diet.get(key)).get(String.valueOf(days)));
    }

    private List<Map<String, Object>> newestNews() {
        List<Map<String, Object>> all = new ArrayList<>(news.values());
        all.sort(Comparator.comparing((Map<String, Object> item) -> (String) item.get("published"))
                .thenComparing(item -> n(item.get("id"))).reversed());
        return all;
    }

    /** The app's News shape; published_at is Unix seconds (its UnixTimeAdapter reads an Int). */
    private Map<String, Object> newsShort(Map<String, Object> item) {
        return obj("id", n(item.get("id")), "image", image((String) item.get("image")), "name", item.get("name"),
                "published_at", (int) dayStart((String) item.get("published")));
    }

    // ---- helpers: JSON values ----

    static Map<String, Object> ok() {
        return obj("status", "ok");
    }

    static Map<String, Object> errorBody(int code, String message) {
        return obj("status", "error", "error", obj("code", code, "message", message == null ? "" : message));
    }

    /** An ordered map from name, value pairs. */
    static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) m.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value == null ? List.of() : (List<Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object value) {
        if (value == null) return List.of();
        if (!(value instanceof List)) throw new ApiError(422, "Очікувався список");
        return (List<Map<String, Object>>) value;
    }

    private static Map<Integer, Map<String, Object>> byId(Object value) {
        Map<Integer, Map<String, Object>> index = new LinkedHashMap<>();
        for (Map<String, Object> item : maps(value)) index.put(n(item.get("id")), item);
        return index;
    }

    private static <T> List<T> slice(List<T> all, int from, int count) {
        if (from >= all.size()) return List.of();
        return all.subList(from, Math.min(all.size(), from + count));
    }

    private static int n(Object value) {
        return ((Number) value).intValue();
    }

    private static double d(Object value) {
        return ((Number) value).doubleValue();
    }

    private static boolean bool(Object value) {
        return Boolean.TRUE.equals(value);
    }

    private static String orEmpty(Object value) {
        return value == null ? "" : value.toString();
    }

    private static Integer optInt(Map<String, Object> m, String key) {
        Object value = m.get(key);
        if (value == null) return null;
        if (value instanceof Number number) return number.intValue();
        if (value instanceof String text && !text.isBlank()) {
            try {
                return Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(422, "Поле " + key + " має бути числом");
            }
        }
        if (value instanceof String) return null;
        throw new ApiError(422, "Поле " + key + " має бути числом");
    }

    private static int optInt(Map<String, Object> m, String key, int fallback) {
        Integer value = optInt(m, key);
        return value == null ? fallback : value;
    }

    private static int reqInt(Map<String, Object> m, String key) {
        Integer value = optInt(m, key);
        if (value == null) throw new ApiError(422, "Поле " + key + " обов'язкове");
        return value;
    }

    private static String optStr(Map<String, Object> m, String key) {
        Object value = m.get(key);
        if (value instanceof Double number && number == Math.rint(number)) return String.valueOf(number.longValue());
        return value == null ? null : value.toString();
    }

    private static List<Map<String, Object>> requiredList(Map<String, Object> m, String key) {
        if (!(m.get(key) instanceof List)) throw new ApiError(422, "Поле " + key + " обов'язкове");
        return maps(m.get(key));
    }

    private static int formNumber(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.isBlank()) throw new ApiError(422, "Поле " + key + " обов'язкове");
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Поле " + key + " має бути числом");
        }
    }

    private static String coordinate(double value) {
        return String.format(Locale.ROOT, "%.6f", value);
    }

    private static long dayStart(String isoDate) {
        return LocalDate.parse(isoDate).atTime(10, 0).atZone(KYIV).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
