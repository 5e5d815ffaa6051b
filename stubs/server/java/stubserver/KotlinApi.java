/*
 * Stand-in for the app's own backend, which can't be had: the API that the Kotlin program calls
 * through Retrofit (com.melriza.mdl.repository.net_util.ApiService), under /app-api/. The records
 * below have the field names and types of the beans in com.melriza.mdl.model.
 *
 * Who is calling: the client never sends its login token; it keeps cookies (SimpleCookieJar) and
 * sends a userId with most calls. So a userId that names a known user wins, else the session
 * cookie set by register and login; calls that need a user and find none answer 401.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import stubserver.StubServer.ApiException;
import stubserver.StubServer.Call;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class KotlinApi {

    record TouristUserBean(int id, String nickname, String osType, String userType, String deviceId) {
    }

    record UserInfoBean(int id, String nickname, String osType, String userType, String deviceId, String phone,
                        boolean isVip, String validEndTime, String token) {
    }

    record DramaCategory(int dramaCategoryId, String categoryCode, String categoryName, int dramaId) {
    }

    record DramaMeta(long id, long dramaId, String dramaMetaUrl, int dramaMetaNum, String dramaMetaTitle,
                     int isFree, double progress, double dramaDuration) {
    }

    record DramaSeriesBean(long id, String sourceId, String dramaName, int totalEpisodes, int dramaSourceCode,
                           String csjId, double favoriteCount, int unlockMethod, int requiredEpisodesToUnlock,
                           int unlockPerEpisode, String keyEpisodesToUnlock, String dramaIntro,
                           String dramaRatingCode, String onShelfDate, String dramaPictureUrl, String dramaCategory,
                           List<DramaCategory> dramaCategorys, List<DramaMeta> dramaMetas,
                           @SerializedName("new") boolean isNew, boolean isFavoriteDrama, boolean isFollowDrama,
                           int playCount, int userWatchHistoryNum, int presentIndex) {
    }

    record PageLoadBean(int total, List<?> data) {
    }

    record OrderBean(int id, String orderNo, String expireTime, int orderStatus, String orderCreateTime,
                     double orderAmount, int type, int customDays, String description, String iosProductId,
                     String phone, String transactionId, Integer paymentMethod, String paymentTime) {
    }

    record PrePayResultBean(String orderStr, int orderId) {
    }

    record PrePayBean(String appid, String partnerId, String prepayId, String packageVal, String nonceStr,
                      String timestamp, String sign) {
    }

    static final String SESSION = "MDLSESSION";
    private static final String P = "/app-api/";

    private final Store store;

    KotlinApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        // user-base
        s.route("POST", P + "user-base/register", this::registerTourist);
        s.route("GET", P + "user-base/sendValidateCode", c -> {
            String phone = c.query("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiException(400, "手机号格式不正确");
            store.sendCode(phone);
            return null;
        });
        s.route("POST", P + "user-base/login", this::login);
        s.route("POST", P + "user-base/loadUserBaseInfo", c -> userInfo(need(sessionUser(c))));
        s.route("POST", P + "user-base/logOut", c -> {
            need(sessionUser(c));
            store.endSessions(c.cookies(SESSION));
            return null;
        });
        s.route("POST", P + "user-base/invalidUserBase", c -> {
            store.delete(need(sessionUser(c)));
            return null;
        });
        // catalogue
        s.route("GET", P + "drama-category/list", c ->
                store.categories.stream().filter(x -> x.delFlag() == 0).toList());
        s.route("POST", P + "drama/getAllDramas", c ->
                page(store.dramas, c.queryInt("pageNum", 1), c.queryInt("pageSize", 15)).stream()
                        .map(d -> series(d, user(c, c.queryInt("userId", 0)))).toList());
        s.route("POST", P + "drama/page", this::searchPage);
        s.route("GET", P + "drama/getRecommendations", this::recommendations);
        s.route("POST", P + "drama/getPopularDramas", c -> store.dramas.stream()
                .sorted(Comparator.comparingInt(store::playCount).reversed()).limit(10)
                .map(d -> series(d, user(c, c.queryInt("userId", 0)))).toList());
        s.route("POST", P + "drama/getHomeCarouselDramas", c -> store.dramas.stream()
                .filter(Store.Drama::carousel).map(d -> series(d, user(c, c.queryInt("userId", 0)))).toList());
        s.route("GET", P + "drama/getDramaMetas", c -> {
            Store.Drama d = drama(c.query("dramaId"));
            Store.User u = user(c, c.queryInt("userId", 0));
            List<DramaMeta> metas = new ArrayList<>();
            for (int n = 1; n <= d.totalEpisodes(); n++) metas.add(meta(d, n, u));
            return metas;
        });
        s.route("GET", P + "drama/hasAdSkipOption", c -> drama(c.query("dramaId")).adSkip());
        s.route("POST", P + "drama/unlockDramaEpisodes", c -> {
            JsonObject b = c.json();
            Store.User u = need(user(c, intOf(b, "userId")));
            Store.Drama d = drama(String.valueOf(longOf(b, "dramaId")));
            int num = intOf(b, "dramaMetaNum");
            if (num < 1 || num > d.totalEpisodes()) num = (int) (longOf(b, "dramaMetaId") - d.id() * 1000);
            if (num < 1 || num > d.totalEpisodes()) throw new ApiException(404, "剧集不存在");
            store.unlock(u, d, num);
            return null;
        });
        s.route("POST", P + "drama/getHistoryDramas", c -> userList(c, u -> reversed(u.history.keySet())));
        s.route("POST", P + "drama/getFollowDramas", c -> userList(c, u -> reversed(u.follows.keySet())));
        s.route("POST", P + "drama/getFavoriteDramas", c -> userList(c, u -> reversed(u.favorites.keySet())));
        s.route("POST", P + "userEvent/point", c -> {
            JsonObject b = c.json();
            JsonObject event;
            try {
                event = JsonParser.parseString(b.has("eventJson") ? b.get("eventJson").getAsString() : "{}")
                        .getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiException(400, "eventJson 不是有效的 JSON");
            }
            store.point(b, user(c, intOf(b, "userId")), event);
            return null;
        });
        s.route("GET", P + "shareContent/getShareContent", c -> store.share);
        // VIP and orders
        s.route("GET", P + "vip/detailsPage", c ->
                page(store.products, c.queryInt("pageNum", 1), c.queryInt("pageSize", 30)));
        s.route("GET", P + "vip/minPrice", c ->
                store.products.stream().map(Store.Product::price).min(Double::compare).orElse(null));
        s.route("POST", P + "order/createOrder", c -> {
            Store.User u = need(sessionUser(c));
            int vipId = intOf(c.json(), "vipId");
            Store.Product p = store.products.stream().filter(x -> x.id() == vipId).findFirst()
                    .orElseThrow(() -> new ApiException(404, "会员商品不存在"));
            Store.Order o = store.createOrder(u, p, paymentMethod(c.json()));
            return new PrePayResultBean(payString(o), o.id);
        });
        s.route("GET", P + "order/orderPage", c -> {
            Store.User u = need(sessionUser(c));
            List<Store.Order> mine = store.orders.values().stream().filter(o -> o.userId == u.id).toList();
            return page(reversed(mine), c.queryInt("pageNum", 1), c.queryInt("pageSize", 30)).stream()
                    .map(this::orderBean).toList();
        });
        s.route("GET", P + "order/orderDetail/{id}", c -> orderBean(order(c, o -> String.valueOf(o.id).equals(c.pathParam("id")))));
        s.route("POST", P + "order/prePay", c -> {
            String orderNo = c.json().has("orderNo") ? c.json().get("orderNo").getAsString() : "";
            Store.Order o = order(c, x -> x.orderNo.equals(orderNo));
            if (store.status(o) == 1) throw new ApiException(400, "订单已支付");
            if (store.status(o) == 2) throw new ApiException(400, "订单已取消");
            o.paymentMethod = paymentMethod(c.json());
            return payString(o);
        });
        s.route("GET", P + "order/existUnPayOrder", c -> {
            Store.User u = need(sessionUser(c));
            return store.orders.values().stream().anyMatch(o -> o.userId == u.id && store.status(o) == 0);
        });
    }

    // ---- identity

    private Store.User sessionUser(Call c) {
        return store.sessionUser(c.cookies(SESSION));
    }

    /** The user a call sends as userId if the server knows it, else the session's user, else null. */
    private Store.User user(Call c, int sentUserId) {
        Store.User u = store.users.get(sentUserId);
        return u != null ? u : sessionUser(c);
    }

    private static Store.User need(Store.User u) {
        if (u == null) throw new ApiException(401, "未登录");
        return u;
    }

    /** Opens a new session for the user; the sessions the client still presents end. */
    private void startSession(Call c, Store.User u) {
        store.endSessions(c.cookies(SESSION));
        c.setCookie(SESSION, store.openSession(u));
        String link = c.header("X-DistributorLink-Id");
        if (link != null && !link.isEmpty() && u.distributorLinkId == null) u.distributorLinkId = link;
    }

    private Object registerTourist(Call c) {
        String deviceId = stringOf(c.json(), "deviceId");
        if (deviceId.isEmpty()) throw new ApiException(400, "deviceId 不能为空");
        Store.User u = store.tourist(deviceId);
        startSession(c, u);
        return new TouristUserBean(u.id, u.nickname, "Android", u.userType, u.deviceId);
    }

    private Object login(Call c) {
        JsonObject b = c.json();
        Store.User u = store.login(stringOf(b, "phone"), stringOf(b, "code"), stringOf(b, "deviceId"));
        startSession(c, u);
        return userInfo(u);
    }

    private UserInfoBean userInfo(Store.User u) {
        return new UserInfoBean(u.id, u.nickname, "Android", u.userType, u.deviceId, u.phone, u.isVip(),
                u.vipUntil == 0 ? "" : Store.time(u.vipUntil), u.token);
    }

    // ---- dramas

    private Store.Drama drama(String id) {
        try {
            Store.Drama d = store.dramaById.get(Long.parseLong(id));
            if (d != null) return d;
        } catch (NumberFormatException ignored) {
            // falls through to not found
        }
        throw new ApiException(404, "剧集不存在");
    }

    private DramaMeta meta(Store.Drama d, int num, Store.User u) {
        long id = store.metaId(d, num);
        double[] watched = u == null ? null : u.progress.get(id);
        return new DramaMeta(id, d.id(), store.base + "media/" + d.id() + "/" + num + ".mp4", num, "第" + num + "集",
                store.isFree(u, d, num) ? 1 : 0, watched == null ? 0 : watched[0],
                watched == null ? d.episodeDuration() : watched[1]);
    }

    /** A drama as this user sees it; dramaMetas holds the one episode to play: the last watched, else the first. */
    private DramaSeriesBean series(Store.Drama d, Store.User u) {
        Store.Watch w = u == null ? null : u.history.get(d.id());
        List<Store.Category> cats = store.categories.stream().filter(x -> d.categories().contains(x.categoryCode())).toList();
        return new DramaSeriesBean(d.id(), d.sourceId(), d.dramaName(), d.totalEpisodes(), d.dramaSourceCode(),
                d.csjId(), store.favoriteCount(d), d.unlockMethod(), d.requiredEpisodesToUnlock(),
                d.unlockPerEpisode(), d.keyEpisodesToUnlock(), d.dramaIntro(), d.dramaRatingCode(), d.onShelfDate(),
                store.base + "img/" + d.id() + ".png",
                cats.stream().map(Store.Category::categoryName).collect(Collectors.joining("/")),
                cats.stream().map(x -> new DramaCategory(x.id(), x.categoryCode(), x.categoryName(), (int) d.id())).toList(),
                List.of(meta(d, w == null ? 1 : w.metaNum(), u)), d.isNew(),
                u != null && u.favorites.containsKey(d.id()), u != null && u.follows.containsKey(d.id()),
                store.playCount(d), w == null ? 0 : w.metaNum(), 1);
    }

    /** Filters by name (contains) and by category codes (any of them; none given = all). */
    private Object searchPage(Call c) {
        JsonObject b = c.json();
        String name = stringOf(b, "dramaName");
        Set<String> codes = b.has("dramaCategoryCodes") && b.get("dramaCategoryCodes").isJsonArray()
                ? b.getAsJsonArray("dramaCategoryCodes").asList().stream().map(e -> e.getAsString())
                .filter(x -> !x.isEmpty()).collect(Collectors.toSet())
                : Set.of();
        List<Store.Drama> found = store.dramas.stream()
                .filter(d -> d.dramaName().contains(name))
                .filter(d -> codes.isEmpty() || d.categories().stream().anyMatch(codes::contains)).toList();
        Store.User u = user(c, intOf(b, "userId"));
        return new PageLoadBean(found.size(),
                page(found, intOf(b, "pageNum"), intOf(b, "pageSize")).stream().map(d -> series(d, u)).toList());
    }

    /** The catalogue by play count, handed out pageSize at a time, going round for each user. */
    private Object recommendations(Call c) {
        Store.User u = user(c, c.queryInt("userId", 0));
        List<Store.Drama> ranked = store.dramas.stream()
                .sorted(Comparator.comparingInt(store::playCount).reversed()).toList();
        int n = Math.min(Math.max(c.queryInt("pageSize", 10), 1), ranked.size());
        int from = u == null ? 0 : u.recommendCursor % ranked.size();
        if (u != null) u.recommendCursor = from + n;
        return Stream.concat(ranked.stream(), ranked.stream()).skip(from).limit(n).map(d -> series(d, u)).toList();
    }

    private Object userList(Call c, Function<Store.User, List<Long>> ids) {
        JsonObject b = c.json();
        Store.User u = need(user(c, intOf(b, "userId")));
        List<Long> all = ids.apply(u);
        return new PageLoadBean(all.size(), page(all, intOf(b, "pageNum"), intOf(b, "pageSize")).stream()
                .map(store.dramaById::get).map(d -> series(d, u)).toList());
    }

    // ---- orders

    private Store.Order order(Call c, Predicate<Store.Order> which) {
        Store.User u = need(sessionUser(c));
        return store.orders.values().stream().filter(o -> o.userId == u.id && which.test(o)).findFirst()
                .orElseThrow(() -> new ApiException(404, "订单不存在"));
    }

    private OrderBean orderBean(Store.Order o) {
        Store.Product p = o.product;
        return new OrderBean(o.id, o.orderNo, Store.time(o.expires), store.status(o), Store.time(o.created),
                p.price(), p.type(), p.customDays(), p.description(), null, o.phone, o.transactionId,
                o.paymentMethod, o.status == 1 ? Store.time(o.paidAt) : null);
    }

    private static int paymentMethod(JsonObject b) {
        int m = intOf(b, "paymentMethod");
        if (m != 1 && m != 2) throw new ApiException(400, "不支持的支付方式");
        return m;
    }

    /** What the pay SDK is handed: WeChat (1) a JSON of PrePayBean fields, Alipay (2) an order string. */
    private String payString(Store.Order o) {
        if (o.paymentMethod == 1) {
            String nonce = store.randomHex(8);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepayId = "wx" + o.orderNo;
            // In this stub appid and partnerId are fixed strings, prepayId is made from the order
            // number, and sign is an unkeyed SHA-256 hex of prepayId, nonce and timestamp. WeChat
            // Pay issues its own prepay ids and signs with the merchant's key, so the WeChat SDK
            // cannot complete a real payment with these fields.
            return StubServer.GSON.toJson(new PrePayBean("stub-wechat-app", "stub-merchant", prepayId, "Sign=WXPay",
                    nonce, timestamp, sign(prepayId + nonce + timestamp)));
        }
        // This order string has only three fields and a plain SHA-256 sign. Alipay's own order
        // string also carries app_id, method and biz_content, and is signed with the merchant's
        // RSA private key, so the Alipay SDK cannot pay it for real.
        String fields = "out_trade_no=" + o.orderNo + "&total_amount=" + o.product.price()
                + "&subject=" + URLEncoder.encode(o.product.description(), StandardCharsets.UTF_8);
        return fields + "&sign=" + sign(fields);
    }

    private static String sign(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers

    /** Page pageNum (from 1) of pageSize items (15 when not sent). */
    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 15;
        int from = Math.min((Math.max(pageNum, 1) - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static <T> List<T> reversed(Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    private static int intOf(JsonObject b, String name) {
        try {
            return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsInt() : 0;
        } catch (RuntimeException e) {
            throw new ApiException(400, name + " 格式不正确");
        }
    }

    private static long longOf(JsonObject b, String name) {
        try {
            return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsLong() : 0;
        } catch (RuntimeException e) {
            throw new ApiException(400, name + " 格式不正确");
        }
    }

    private static String stringOf(JsonObject b, String name) {
        return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsString() : "";
    }
}
