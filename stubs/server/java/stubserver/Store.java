/*
 * Stand-in for the app's own backend, which can't be had: the server's state, in memory. The
 * catalogue (categories, dramas, VIP products, share text) comes from seed.json; users, sessions,
 * SMS codes, watch history, follows, favourites, unlocks, orders and analytics points are made by
 * the calls. Callers hold the Store's lock (StubServer does).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    record Category(int id, String categoryName, String categoryCode, String createUser, String createDate,
                    String updateDate, int delFlag) {
    }

    /** A drama of the catalogue; its episodes 1..totalEpisodes are made from it (episodes()). */
    record Drama(long id, String sourceId, String dramaName, int totalEpisodes, int dramaSourceCode, String csjId,
                 double favoriteCount, int unlockMethod, int requiredEpisodesToUnlock, int unlockPerEpisode,
                 String keyEpisodesToUnlock, String dramaIntro, String dramaRatingCode, String onShelfDate,
                 @SerializedName("new") boolean isNew, int playCount, List<String> categories,
                 boolean carousel, boolean adSkip, double episodeDuration) {
    }

    record Product(int id, int type, int customDays, double price, String badgeText, String description,
                   int dailyPriceVisible) {
    }

    record Share(String shareContent, String shareTitle, String shareLink) {
    }

    private record Seed(List<Category> categories, List<Drama> dramas, List<Product> vipProducts, Share share) {
    }

    /** Where a user is in a drama: the episode last reported in a History point. */
    record Watch(long metaId, int metaNum) {
    }

    static final class User {
        final int id;
        final String userType;
        String nickname;
        String deviceId;
        String phone = "";
        String token = "";
        String distributorLinkId;
        long vipUntil;
        /** dramaId to the last episode watched, in the order last watched (newest last). */
        final Map<Long, Watch> history = new LinkedHashMap<>();
        /** episode id to {progress, dramaDuration} as last reported. */
        final Map<Long, double[]> progress = new HashMap<>();
        /** dramaId to the time it was followed / favoured, oldest first. */
        final Map<Long, Long> follows = new LinkedHashMap<>();
        final Map<Long, Long> favorites = new LinkedHashMap<>();
        final Set<Long> unlocked = new HashSet<>();
        int recommendCursor;

        User(int id, String userType) {
            this.id = id;
            this.userType = userType;
        }

        boolean isVip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    static final class Order {
        int id;
        String orderNo;
        int userId;
        Product product;
        int paymentMethod;
        long created;
        long expires;
        /** 0 unpaid, 1 paid, 2 cancelled (read it through status()). */
        int status;
        String transactionId;
        long paidAt;
        String phone;
    }

    static final long ORDER_LIFETIME_MS = 15 * 60_000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final List<Category> categories;
    final List<Drama> dramas;
    final Map<Long, Drama> dramaById = new HashMap<>();
    final List<Product> products;
    final Share share;

    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> touristByDevice = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Long, Integer> plays = new HashMap<>();
    final List<JsonObject> points = new ArrayList<>();
    /** The server's base URL ("http://127.0.0.1:port/"), for the picture and media links. */
    String base;
    private int nextUserId = 10001;
    private int nextOrderId = 1;
    private final SecureRandom random = new SecureRandom();

    private Store(Seed seed) {
        categories = seed.categories();
        dramas = seed.dramas();
        products = seed.vipProducts();
        share = seed.share();
        for (Drama d : dramas) dramaById.put(d.id(), d);
    }

    static Store seed(Reader json) {
        return new Store(StubServer.GSON.fromJson(json, Seed.class));
    }

    static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- users and sessions

    /** The one tourist user of this device, made on its first register. */
    User tourist(String deviceId) {
        User u = users.get(touristByDevice.getOrDefault(deviceId, 0));
        if (u == null) {
            u = new User(nextUserId++, "tourist");
            u.nickname = "游客" + u.id;
            u.deviceId = deviceId;
            users.put(u.id, u);
            touristByDevice.put(deviceId, u.id);
        }
        return u;
    }

    String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(phone, code);
        // In this stub the code is only printed to the server's standard output and no SMS is sent
        // to the phone, so a tester reads the code from the console to log in.
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The user of this phone (made on its first login) if the code is the one last sent to it. */
    User login(String phone, String code, String deviceId) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new StubServer.ApiException(400, "验证码错误");
        smsCodes.remove(phone);
        User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
        if (u == null) {
            u = new User(nextUserId++, "phone");
            u.phone = phone;
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            users.put(u.id, u);
        }
        u.deviceId = deviceId;
        u.token = randomHex(16);
        return u;
    }

    String openSession(User u) {
        String sid = randomHex(16);
        sessions.put(sid, u.id);
        return sid;
    }

    /** The user of the last live session among the cookie values, or null. */
    User sessionUser(List<String> sids) {
        User found = null;
        for (String sid : sids) {
            User u = users.get(sessions.getOrDefault(sid, 0));
            if (u != null) found = u;
        }
        return found;
    }

    void endSessions(List<String> sids) {
        sids.forEach(sessions::remove);
    }

    /** Deletes the user and everything that is theirs. */
    void delete(User u) {
        users.remove(u.id);
        sessions.values().removeIf(id -> id == u.id);
        touristByDevice.values().removeIf(id -> id == u.id);
        orders.values().removeIf(o -> o.userId == u.id);
    }

    // ---- dramas

    long metaId(Drama d, int num) {
        return d.id() * 1000 + num;
    }

    /** Free in the seed (the first requiredEpisodesToUnlock episodes) or unlocked by this user. */
    boolean isFree(User u, Drama d, int num) {
        return num <= d.requiredEpisodesToUnlock() || (u != null && u.unlocked.contains(metaId(d, num)));
    }

    /** One unlock opens unlockPerEpisode episodes (at least one), starting at the given one. */
    void unlock(User u, Drama d, int num) {
        for (int n = num; n < num + Math.max(1, d.unlockPerEpisode()) && n <= d.totalEpisodes(); n++) {
            u.unlocked.add(metaId(d, n));
        }
    }

    double favoriteCount(Drama d) {
        return d.favoriteCount() + users.values().stream().filter(u -> u.favorites.containsKey(d.id())).count();
    }

    int playCount(Drama d) {
        return d.playCount() + plays.getOrDefault(d.id(), 0);
    }

    /** Records a point; History, Follow and Favorite points also change that user's lists. */
    void point(JsonObject bean, User u, JsonObject event) {
        String type = bean.has("userEventType") ? bean.get("userEventType").getAsString() : "";
        if (!type.equals("History") && !type.equals("Follow") && !type.equals("Favorite")) {
            points.add(bean);
            return;
        }
        if (u == null) throw new StubServer.ApiException(401, "未登录");
        long dramaId = event.has("dramaId") ? event.get("dramaId").getAsLong() : 0;
        Drama d = dramaById.get(dramaId);
        if (d == null) throw new StubServer.ApiException(404, "剧集不存在");
        switch (type) {
            case "History" -> {
                int num = event.has("dramaMetaNum") ? event.get("dramaMetaNum").getAsInt() : 1;
                long metaId = event.has("dramaMetaId") ? event.get("dramaMetaId").getAsLong() : metaId(d, num);
                u.history.remove(dramaId);
                u.history.put(dramaId, new Watch(metaId, num));
                double duration = event.has("dramaDuration") ? event.get("dramaDuration").getAsDouble() : 0;
                u.progress.put(metaId, new double[]{
                        event.has("progress") ? event.get("progress").getAsDouble() : 0,
                        duration > 0 ? duration : d.episodeDuration()});
                plays.merge(dramaId, 1, Integer::sum);
            }
            case "Follow" -> set(u.follows, dramaId, event.has("followStatus") && event.get("followStatus").getAsInt() == 1);
            default -> set(u.favorites, dramaId, event.has("favoriteStatus") && event.get("favoriteStatus").getAsInt() == 1);
        }
        points.add(bean);
    }

    /** Status 1 adds the drama to the list, anything else (the client sends 2) takes it out. */
    private static void set(Map<Long, Long> list, long dramaId, boolean on) {
        if (on) list.putIfAbsent(dramaId, System.currentTimeMillis());
        else list.remove(dramaId);
    }

    // ---- orders

    Order createOrder(User u, Product p, int paymentMethod) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.created = System.currentTimeMillis();
        o.orderNo = "MDL" + TIME.format(Instant.ofEpochMilli(o.created).atZone(ZoneId.systemDefault()))
                .replaceAll("\\D", "") + String.format("%04d", o.id);
        o.userId = u.id;
        o.product = p;
        o.paymentMethod = paymentMethod;
        o.expires = o.created + ORDER_LIFETIME_MS;
        o.phone = u.phone.isEmpty() ? null : u.phone;
        orders.put(o.id, o);
        return o;
    }

    /** The order's status; an unpaid order past its expiry time is cancelled. */
    int status(Order o) {
        if (o.status == 0 && System.currentTimeMillis() >= o.expires) o.status = 2;
        return o.status;
    }

    void markPaid(String orderNoOrId) {
        Order o = orders.values().stream()
                .filter(x -> x.orderNo.equals(orderNoOrId) || String.valueOf(x.id).equals(orderNoOrId))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no order " + orderNoOrId));
        if (status(o) != 0) throw new IllegalStateException("order " + orderNoOrId + " is not unpaid");
        User u = users.get(o.userId);
        o.status = 1;
        o.paidAt = System.currentTimeMillis();
        o.transactionId = "T" + randomHex(10);
        u.vipUntil = Math.max(u.vipUntil, o.paidAt) + o.product.customDays() * 86_400_000L;
    }
}
