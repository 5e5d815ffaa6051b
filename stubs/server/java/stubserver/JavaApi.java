/*
 * Stand-in for the backend of the app's Java version (com.melriza.mljcaz.http.Api.http and
 * OkHttpManager): no such server can be had, so this loopback replacement answers its endpoints
 * at the root of the stub server (the Kotlin program's API lives under /app-api/). State is kept
 * in memory, seeded from stubserver/java-seed.json; the app's string table is
 * stubserver/java-strings.json. VIP orders and WeChat payouts stay unpaid unless a test calls
 * markOrderPaid / markWithdrawalPaid; WeChat login takes only codes handed out by wxAuthCode, as
 * WeChat would after the user agrees.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

public class JavaApi {

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final JsonObject strings;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private String baseUrl;

    // state
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> deviceUids = new HashMap<>();
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> vestWorks = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, String> wxNames = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> points = new ArrayList<>();
    private final List<JsonObject> adReports = new ArrayList<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final List<JsonObject> ltv = new ArrayList<>();
    private int nextUid = 100001;
    private int nextOrder = 1;
    private Integer pendingBinding;

    static final class User {
        final String uid;
        String token, openId, userName = "", imgUrl = "";
        long gold, cashFen;
        boolean firstClaimed;
        Integer boundVid;
        final Set<Integer> likes = new HashSet<>(), favorites = new HashSet<>(), vestLikes = new HashSet<>();
        final Map<Integer, Set<Integer>> unlocked = new HashMap<>();
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final Set<Integer> boughtVids = new HashSet<>();
        final Map<String, Long> chestNext = new HashMap<>();
        String signDate = "";
        int signDays;
        int experience, level;
        boolean levelUp;
        long memberEnd;
        int memberLevel;
        boolean giftPending;
        int txAds;
        // per day
        String day = "";
        int videoNum, advNum, signNum, chestVideos, bxOpened;
        boolean withdrewToday;
        final Set<Integer> ladderDone = new HashSet<>();
        final Map<String, int[]> tasks = new HashMap<>(); // id -> {totalReward, seeTimes, joined}
        final Map<String, Set<String>> claimed = new HashMap<>();

        User(String uid) {
            this.uid = uid;
        }
    }

    static final class Order {
        String orderNumber, uid, planId, createTime, payTime, paymentNumber;
        int payMethod, status = 1; // 1 unpaid, 2 paid, 3 closed
        long created;
        Integer vid;
    }

    public JavaApi() {
        seed = read("stubserver/java-seed.json");
        strings = read("stubserver/java-strings.json");
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            videos.put(v.get("vid").getAsInt(), v);
        }
        for (JsonElement e : seed.getAsJsonObject("vest").getAsJsonArray("works")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            w.addProperty("videoShoucangNum", 0);
            vestWorks.put(w.get("vid").getAsInt(), w);
        }
        routes();
    }

    private static JsonObject read(String resource) {
        InputStream in = JavaApi.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("missing " + resource);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Registers the Java version's paths, at the root, on the stub server's router. */
    void register(StubServer server) {
        baseUrl = server.baseUrl();
        for (String path : routes.keySet()) {
            server.rawRoute("GET", "/" + path, call -> answer(path, call));
            server.rawRoute("POST", "/" + path, call -> answer(path, call));
        }
        server.rawRoute("GET", "/md-customer/image/{file}", call -> {
            byte[] img;
            synchronized (this) {
                img = images.get(call.pathParam("file"));
            }
            if (img == null) call.reply(404, "text/plain", new byte[0]);
            else call.reply(200, "image/jpeg", img);
        });
    }

    // ---------------------------------------------------------------- test-only calls (in-JVM)

    /** Plays WeChat: the user with this openId agrees, and the app receives the returned code. */
    public synchronized String wxAuthCode(String openId, String nickname) {
        String code = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        wxCodes.put(code, openId);
        wxNames.put(openId, nickname);
        return code;
    }

    /** Plays the ad platform's attribution: the next new install is bound to this drama. */
    public synchronized void bindNextInstall(int vid) {
        pendingBinding = vid;
    }

    /** Publishes a new app version: the update endpoint answers with it from now on. */
    public synchronized void publishVersion(int versionCode, String versionName) {
        JsonObject v = seed.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
    }

    /** Plays the operator: sets a remote switch (md-app/getAppSwitch) for the next starts; returns the one it replaces. */
    public synchronized String appSwitch(String key, String value) {
        JsonObject switches = seed.getAsJsonObject("appSwitch");
        String old = switches.has(key) ? switches.get(key).getAsString() : null;
        switches.addProperty(key, value);
        return old;
    }

    /** Plays the payment provider: the order is paid and its membership granted. */
    public synchronized boolean markOrderPaid(String orderNumber) {
        Order o = orders.get(orderNumber);
        if (o == null || expire(o).status != 1) return false;
        o.status = 2;
        o.payTime = now();
        o.paymentNumber = "42000" + System.currentTimeMillis();
        User u = users.get(o.uid);
        JsonObject plan = plan(o.planId);
        if (u != null && plan != null) {
            int days = plan.get("days").getAsInt();
            if (plan.get("rechargeLevel").getAsInt() == 6) {
                if (o.vid != null) u.boughtVids.add(o.vid);
            } else {
                u.memberEnd = Math.max(System.currentTimeMillis(), u.memberEnd) + days * 86400000L;
                u.memberLevel = plan.get("rechargeLevel").getAsInt();
                u.giftPending = true;
            }
        }
        return true;
    }

    /** Plays WeChat Pay's transfer: the user's pending withdrawals are paid out. */
    public synchronized int markWithdrawalPaid(String uid) {
        User u = users.get(uid);
        int n = 0;
        if (u != null) {
            for (JsonObject w : u.withdrawals) {
                if ("0".equals(w.get("status").getAsString())) {
                    w.addProperty("status", "1");
                    n++;
                }
            }
        }
        return n;
    }

    public synchronized JsonObject user(String uid) {
        User u = users.get(uid);
        if (u == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("token", u.token);
        o.addProperty("openId", u.openId);
        o.addProperty("gold", u.gold);
        o.addProperty("cash", yuan(u.cashFen));
        o.addProperty("level", u.level);
        o.addProperty("experience", u.experience);
        o.addProperty("signDays", u.signDays);
        o.addProperty("member", u.memberEnd > System.currentTimeMillis());
        o.add("likes", gson.toJsonTree(u.likes));
        o.add("favorites", gson.toJsonTree(u.favorites));
        o.add("vestLikes", gson.toJsonTree(u.vestLikes));
        o.add("unlocked", gson.toJsonTree(u.unlocked));
        o.add("history", gson.toJsonTree(u.history));
        o.add("withdrawals", gson.toJsonTree(u.withdrawals));
        o.add("feedback", gson.toJsonTree(u.feedback));
        return o;
    }

    public synchronized List<JsonObject> orders(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.uid.equals(uid)) list.add(orderJson(expire(o)));
        return list;
    }

    public synchronized List<JsonObject> points() {
        return new ArrayList<>(points);
    }

    public synchronized List<JsonObject> adReports() {
        return new ArrayList<>(adReports);
    }

    public synchronized List<JsonObject> locations() {
        return new ArrayList<>(locations);
    }

    /** The viewing reports as received (md-sj-videoltv/addLtv and successVideo, with their path). */
    public synchronized List<JsonObject> viewingReports() {
        return new ArrayList<>(ltv);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Req {
        String path, method, uidHeader = "", token = "", ip;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        byte[] file;

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(p(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private void answer(String path, StubServer.Call call) throws IOException {
        Req r = new Req();
        r.path = path;
        r.ip = call.exchange.getRemoteAddress().getAddress().getHostAddress();
        String h = call.header("uid");
        r.uidHeader = h == null ? "" : h;
        h = call.header("token");
        r.token = h == null ? "" : h;
        r.params.putAll(call.query);
        String type = call.header("Content-Type");
        if (call.bytes.length > 0 && type != null) {
            if (type.startsWith("application/json")) {
                JsonElement e = JsonParser.parseString(call.body);
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : r.json.entrySet()) {
                        if (en.getValue().isJsonPrimitive()) r.params.put(en.getKey(), en.getValue().getAsString());
                    }
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(call.body, r.params);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type, call.bytes, r);
            }
        }
        JsonObject out;
        synchronized (this) {
            try {
                out = routes.get(path).apply(r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = fail(String.valueOf(e));
            }
        }
        call.reply(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // multipart bodies are split as ISO-8859-1 text, which keeps every byte as one char
    private static void parseMultipart(String type, byte[] body, Req r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            if (headers.contains("filename=")) {
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                r.params.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "操作成功");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = ok((JsonElement) null);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject fail(String message) {
        return fail(500, message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String url(String path) {
        return path.startsWith("http") ? path : baseUrl + path;
    }

    /** The caller: uid from the query or body, else the uid header; a uid not yet known gets a fresh account. */
    private User user(Req r) {
        String uid = r.p("uid");
        if (uid.isEmpty() || "null".equals(uid)) uid = r.uidHeader;
        if (uid.isEmpty() || "null".equals(uid)) return null;
        User u = users.computeIfAbsent(uid, User::new);
        roll(u);
        return u;
    }

    private static boolean loggedIn(User u, Req r) {
        return u != null && u.token != null && u.token.equals(r.token);
    }

    private void roll(User u) {
        String d = today();
        if (d.equals(u.day)) return;
        u.day = d;
        u.videoNum = u.advNum = u.signNum = u.chestVideos = u.bxOpened = 0;
        u.withdrewToday = false;
        u.ladderDone.clear();
        u.tasks.clear();
        u.claimed.clear();
    }

    private User newUser(String device) {
        User u = new User(String.valueOf(nextUid++));
        roll(u);
        if (pendingBinding != null) {
            u.boundVid = pendingBinding;
            pendingBinding = null;
        }
        users.put(u.uid, u);
        if (device != null) deviceUids.put(device, u.uid);
        return u;
    }

    private User byDevice(String device) {
        String uid = deviceUids.get(device);
        User u = uid == null ? null : users.get(uid);
        if (u == null) u = newUser(device);
        roll(u);
        return u;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // start: uid per device, switches, string table, entrances, update
        routes.put("ttXinxi/azGetUid", r -> {
            String androidId = r.p("androidId"), oaid = r.p("oaid");
            // a device that names no id gets a new account each time
            User u = !androidId.isEmpty() && !"null".equals(androidId) ? byDevice("android:" + androidId)
                    : !oaid.isEmpty() && !"null".equals(oaid) ? byDevice("oaid:" + oaid) : newUser(null);
            JsonObject data = new JsonObject();
            data.addProperty("uid", u.uid);
            if (u.boundVid != null && videos.containsKey(u.boundVid)) {
                JsonObject v = videos.get(u.boundVid);
                data.addProperty("vid", u.boundVid);
                data.addProperty("freeNum", v.get("freeNum").getAsInt());
                data.addProperty("ggnum", v.get("ggnum").getAsInt());
            }
            return ok(data);
        });
        routes.put("ttXinxi/oaidGetUid", r -> {
            String oaid = r.p("oaid");
            User u = oaid.isEmpty() || "null".equals(oaid) ? newUser(null) : byDevice("oaid:" + oaid);
            return ok(new com.google.gson.JsonPrimitive(u.uid));
        });
        routes.put("md-app/getStringJson", r -> ok(strings));
        routes.put("md-app/getAppSwitch", r -> ok(seed.getAsJsonObject("appSwitch")));
        routes.put("md-app/versionUpdate", r -> {
            JsonObject v = seed.getAsJsonObject("version");
            int code = v.get("versionCode").getAsInt();
            JsonObject o = ok((JsonElement) null);
            o.addProperty("versionCode", code);
            o.addProperty("versionName", v.get("versionName").getAsString());
            return o;
        });
        routes.put("md-activity/queryActivityEntrances", this::entrances);
        routes.put("md-user/getUserBindingVideo", r -> {
            User u = user(r);
            if (u == null) return fail("用户不存在");
            return ok(u.boundVid == null || !videos.containsKey(u.boundVid) ? null : video(videos.get(u.boundVid), u));
        });

        // analytics
        routes.put("md-point/point", r -> record(points, r));
        routes.put("md-point/postADInfo", r -> {
            User u = user(r);
            String type = r.p("adType");
            if (u != null && type.endsWith("_TX")) u.txAds++;
            return record(adReports, r);
        });
        routes.put("ttXinxi/putGg", r -> record(adReports, r));
        routes.put("appManage/updateAdv", r -> record(adReports, r));
        routes.put("md-point/post_location", r -> record(locations, r));
        routes.put("md-point/post_region", r -> record(locations, r));
        routes.put("md-point/getLocal_FromIP", r -> {
            String ip = r.ip;
            JsonObject o = ok((JsonElement) null);
            o.addProperty("ip", ip);
            JsonObject region = seed.getAsJsonObject("regions").getAsJsonObject(ip);
            if (region != null) for (Map.Entry<String, JsonElement> e : region.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });

        // dramas
        routes.put("video/getFenlei", r -> ok(seed.get("categories")));
        routes.put("video/query", this::query);
        routes.put("video/getOne", r -> {
            JsonObject v = videos.get(r.i("vid", -1));
            return v == null ? fail("该短剧已失效") : ok(video(v, user(r)));
        });
        routes.put("video/getBackRecommend", r -> {
            int vid = r.i("videoId", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : byHeat()) if (v.get("vid").getAsInt() != vid) list.add(v);
            return ok(page(list, r.i("pageNum", 1), r.i("pageSize", 10), user(r)));
        });
        routes.put("md-video-epsode/all", this::episodes);
        routes.put("md-video-epsode/unlock", r -> {
            User u = user(r);
            JsonObject v = videos.get(r.i("vid", -1));
            if (u == null || v == null) return fail("参数错误");
            int from = Math.max(1, r.i("vnum", 1)), n = Math.max(1, r.i("unLockNum", 1));
            Set<Integer> set = u.unlocked.computeIfAbsent(v.get("vid").getAsInt(), k -> new HashSet<>());
            for (int i = from; i < from + n && i <= v.get("episode").getAsInt(); i++) set.add(i);
            return ok("解锁成功");
        });
        routes.put("md-likes/like", r -> toggle(r, "vid", "like", true));
        routes.put("md-favorites/deal", r -> toggle(r, "itemId", "favorite", false));
        routes.put("md-history/insert_his", r -> {
            User u = user(r);
            JsonObject v = videos.get(r.i("vid", -1));
            if (u == null || v == null) return fail("参数错误");
            u.history.removeIf(h -> h.get("vid").getAsInt() == v.get("vid").getAsInt());
            JsonObject h = new JsonObject();
            h.addProperty("vid", v.get("vid").getAsInt());
            h.addProperty("videoNum", String.valueOf(Math.max(1, r.i("videoNum", 1))));
            h.addProperty("seeTime", Math.max(0, r.i("seeTime", 0)));
            h.addProperty("totalTime", Math.max(0, r.i("totalTime", 0)));
            h.addProperty("updateTime", now());
            u.history.add(0, h);
            return ok((JsonElement) null);
        });
        routes.put("md-history/queue_his", r -> {
            User u = user(r);
            if (u == null) return fail("用户不存在");
            int pageNum = Math.max(1, r.i("pageNum", 1)), pageSize = Math.max(1, r.i("pageSize", 10));
            JsonArray records = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(u.history.size(), pageNum * pageSize); i++) {
                JsonObject h = u.history.get(i).deepCopy();
                JsonObject v = videos.get(h.get("vid").getAsInt());
                h.addProperty("vname", v.get("vname").getAsString());
                h.addProperty("videoImg", cover(v));
                h.addProperty("isCsj", v.get("isCsj").getAsInt());
                records.add(h);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("total", u.history.size());
            data.addProperty("current", pageNum);
            data.addProperty("size", pageSize);
            return ok(data);
        });
        routes.put("md-sj-videoltv/addLtv", r -> record(ltv, r));
        routes.put("md-sj-videoltv/successVideo", r -> {
            User u = user(r);
            if (u != null) u.chestVideos++;
            return record(ltv, r);
        });

        // welfare
        routes.put("md-fl1/fl", this::fl);
        routes.put("md-activity/getUserActivityList", this::activityList);
        routes.put("md-activity/getJoinActivityGold", this::joinActivity);
        routes.put("md-activity/make_fetchCoin", r -> {
            User u = user(r);
            JsonObject act = activity(r.p("joinActivityId"));
            if (u == null || act == null) return fail("活动不存在");
            String coin = r.p("coin");
            boolean listed = false;
            for (JsonElement c : act.getAsJsonArray("cycleRedItems")) listed |= c.getAsString().equals(coin);
            Set<String> got = u.claimed.computeIfAbsent(act.get("id").getAsString(), k -> new HashSet<>());
            if (!listed) return fail("奖励不存在");
            if (got.contains(coin)) return fail("奖励已领取");
            if (task(u, act)[0] < Integer.parseInt(coin)) return fail("还未达到领取条件");
            got.add(coin);
            u.gold += Integer.parseInt(coin);
            return ok("领取成功");
        });
        routes.put("md-sign/getSignInMsg", r -> {
            User u = user(r);
            return u == null ? fail("用户不存在") : ok(signMsg(u));
        });
        routes.put("md-sign/signIn", r -> {
            User u = user(r);
            if (u == null) return fail("用户不存在");
            signStreak(u);
            if (u.signDate.equals(today())) return fail("今日已签到");
            if (!r.p("signId").equals(String.valueOf(u.signDays + 1))) return fail("签到信息已过期，请刷新");
            JsonObject day = seed.getAsJsonArray("signIn").get(u.signDays).getAsJsonObject();
            credit(u, day.get("rewardType1").getAsInt(), day.get("rewardValue1").getAsInt());
            credit(u, day.get("rewardType2").getAsInt(), day.get("rewardValue2").getAsInt());
            u.signDays++;
            u.signDate = today();
            addExperience(u, day.get("experience").getAsInt());
            return ok("签到成功");
        });

        // withdrawals and level
        routes.put("md-user-tx/getPayNumber", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement t : seed.getAsJsonArray("goldTiers")) a.add(t.getAsJsonObject().get("amount"));
            return ok(a);
        });
        routes.put("md-user-tx/getAdCount", r -> {
            User u = user(r);
            JsonObject tier = tier(r.p("goldNum"));
            if (u == null || tier == null) return fail("提现金额不存在");
            JsonObject data = new JsonObject();
            data.addProperty("viewCountSum", tier.get("ads").getAsInt());
            data.addProperty("hxGkCount", Math.max(0, tier.get("ads").getAsInt() - u.txAds));
            return ok(data);
        });
        routes.put("md-user-tx/wxtx", this::withdraw);
        routes.put("md-user-tx/jl", r -> {
            User u = user(r);
            if (u == null) return fail("用户不存在");
            String type = r.p("type").isEmpty() ? "0" : r.p("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : u.withdrawals) if (w.get("type").getAsString().equals(type)) list.add(w);
            int pageNum = Math.max(1, r.i("pageNum", 1)), pageSize = Math.max(1, r.i("pageSize", 20));
            JsonArray a = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) a.add(list.get(i));
            JsonObject o = ok(a);
            o.addProperty("total", list.size());
            return o;
        });
        routes.put("md-user-tx/getWxStatus", r -> {
            User u = user(r);
            if (u == null || u.withdrawals.isEmpty()) return fail("暂无提现记录");
            JsonObject data = new JsonObject();
            data.addProperty("status", u.withdrawals.get(0).get("status").getAsInt());
            return ok(data);
        });
        routes.put("live-table/getLiveTable", r -> {
            User u = user(r);
            return u == null ? fail("用户不存在") : ok(liveTable(u));
        });
        routes.put("live-table/updateTask", r -> {
            User u = user(r);
            if (u == null) return fail("用户不存在");
            int type = r.i("taskType", 0);
            int count = type == 1 ? ++u.videoNum : type == 2 ? ++u.advNum : type == 3 ? (u.signNum = 1) : -1;
            if (count < 0) return fail("任务类型错误");
            for (JsonElement e : seed.getAsJsonArray("ladder")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("taskType").getAsInt() == type && count >= t.get("taskNumber").getAsInt() && u.ladderDone.add(type)) {
                    addExperience(u, t.get("taskExperience").getAsInt());
                }
            }
            return ok((JsonElement) null);
        });

        // VIP and orders
        routes.put("member/getUserMemberInfo", r -> {
            User u = user(r);
            return u == null ? fail("用户不存在") : ok(memberInfo(u));
        });
        routes.put("member/fetchMemberGift", r -> {
            User u = user(r);
            if (u == null || u.memberEnd <= System.currentTimeMillis() || !u.giftPending) return fail("暂无可领取的会员礼包");
            u.giftPending = false;
            u.gold += seed.get("memberGift").getAsInt();
            return ok("领取成功");
        });
        routes.put("member/getMemberPayList", r -> {
            int place = r.i("showPlace", 2);
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("memberPlans")) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement s : p.getAsJsonArray("showPlace")) {
                    if (s.getAsInt() == place) a.add(planJson(p));
                }
            }
            return ok(a);
        });
        routes.put("member/prepay", this::prepay);
        routes.put("member/rePrepay", r -> {
            User u = user(r);
            Order o = orders.get(r.p("orderNumber"));
            if (o == null || u == null || !o.uid.equals(u.uid)) return fail("订单不存在");
            if (expire(o).status == 2) return fail("订单已支付");
            if (o.status == 3) return fail("订单已关闭");
            return ok(payParams(o));
        });
        routes.put("member/listUserOrder", r -> {
            User u = user(r);
            if (u == null) return fail("用户不存在");
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) if (o.uid.equals(u.uid)) mine.add(expire(o));
            Collections.reverse(mine);
            int pageNum = Math.max(1, r.i("pageNum", 1)), pageSize = Math.max(1, r.i("pageSize", 20));
            JsonArray a = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) a.add(orderJson(mine.get(i)));
            return ok(a);
        });
        routes.put("member/getByOrderNumber", r -> {
            User u = user(r);
            Order o = orders.get(r.p("orderNumber"));
            if (o == null || u == null || !o.uid.equals(u.uid)) return fail("订单不存在");
            return ok(orderJson(expire(o)));
        });
        routes.put("md-user/getUserVideoPermission", r -> {
            User u = user(r);
            if (u == null) return fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("permissionType", permitted(u, r.i("vid", -1)) ? 2 : 1);
            return ok(data);
        });

        // account
        routes.put("manage/md-login/azwxLoginHj", this::wxLogin);
        routes.put("manage/md-login/loginOut", r -> {
            String token = r.p("token");
            for (User u : users.values()) {
                if (!token.isEmpty() && token.equals(u.token)) {
                    u.token = null;
                    return ok("退出成功");
                }
            }
            return fail("未登录");
        });
        routes.put("md-user/unregister", r -> {
            User u = user(r);
            if (!loggedIn(u, r)) return fail(401, "请先登录");
            users.remove(u.uid);
            deviceUids.values().removeIf(uid -> uid.equals(u.uid));
            orders.values().removeIf(o -> o.uid.equals(u.uid));
            return ok("注销成功");
        });

        // customer service
        routes.put("md-customer/uploadImageFile", r -> {
            if (r.file == null || r.file.length == 0) return fail("图片为空");
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            images.put(name, r.file);
            return ok(new com.google.gson.JsonPrimitive(url("md-customer/image/" + name)));
        });
        routes.put("md-customer/insert", r -> {
            User u = user(r);
            if (u == null || r.json == null) return fail("用户不存在");
            if (r.p("description").trim().isEmpty() || r.p("feedbackType").isEmpty()) return fail("请填写反馈内容");
            // the app sends one flag a type ("001000"); the list shows the chosen types' names joined by "，"
            List<String> types = new ArrayList<>();
            JsonArray names = seed.getAsJsonArray("feedbackTypes");
            for (int i = 0; i < Math.min(r.p("feedbackType").length(), names.size()); i++) {
                if (r.p("feedbackType").charAt(i) == '1') types.add(names.get(i).getAsString());
            }
            if (types.isEmpty()) return fail("请选择咨询反馈类型");
            JsonObject f = new JsonObject();
            f.addProperty("description", r.p("description"));
            f.addProperty("feedbackType", String.join("，", types));
            f.addProperty("phoneNumber", r.p("phoneNumber"));
            f.add("imageUrl", r.json.has("imageUrl") ? r.json.get("imageUrl") : new JsonArray());
            f.addProperty("createTime", now());
            f.addProperty("updateTime", now());
            f.addProperty("customerReply", "");
            u.feedback.add(0, f);
            return ok("提交成功");
        });
        routes.put("md-customer/get/feedbackList", r -> {
            User u = user(r);
            return u == null ? fail("用户不存在") : ok(gson.toJsonTree(u.feedback));
        });

        // the review build's art gallery
        routes.put("md-vest-bag/queryVideo", r -> ok(works(user(r), w -> w.get("type").getAsInt() == 1, null)));
        routes.put("md-vest-bag/queryType", r -> {
            JsonArray a = vest().getAsJsonArray("artists").deepCopy();
            for (JsonElement e : a) e.getAsJsonObject().addProperty("url", url(e.getAsJsonObject().get("url").getAsString()));
            return ok(a);
        });
        routes.put("md-vest-bag/getArtistMsg", r -> {
            JsonObject a = vest().getAsJsonObject("artist").deepCopy();
            a.addProperty("img", url(a.get("img").getAsString()));
            return ok(a);
        });
        routes.put("md-vest-bag/queryTypeImg", r -> {
            String name = r.p("name");
            String sort = r.p("type2").equals("1") ? "likeCount" : r.p("type3").equals("1") ? "seeCount" : "vid";
            return ok(works(user(r), w -> w.get("artistName").getAsString().equals(name), sort));
        });
        routes.put("md-vest-bag/queryLikeList", r -> {
            User u = user(r);
            return u == null ? fail("用户不存在") : ok(works(u, w -> u.vestLikes.contains(w.get("vid").getAsInt()), null));
        });
        routes.put("md-vest-bag/addLike", r -> {
            User u = user(r);
            JsonObject w = work(r.i("vid", -1));
            if (u == null || w == null) return fail("作品不存在");
            int vid = w.get("vid").getAsInt();
            boolean on = u.vestLikes.add(vid);
            if (!on) u.vestLikes.remove(vid);
            w.addProperty("likeCount", Math.max(0, w.get("likeCount").getAsInt() + (on ? 1 : -1)));
            return ok(on ? "点赞成功" : "取消点赞");
        });
        routes.put("md-vest-bag/addSeeTime", r -> {
            JsonObject w = work(r.i("vid", -1));
            if (w == null) return fail("作品不存在");
            w.addProperty("seeCount", w.get("seeCount").getAsInt() + 1);
            return ok((JsonElement) null);
        });
        routes.put("md-vest-bag/art/find", r -> {
            // one entry per kind of work, with its works
            Map<String, JsonArray> kinds = new LinkedHashMap<>();
            for (JsonObject w : vestWorks.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("vname", w.get("vname").getAsString());
                item.addProperty("img", workImg(w));
                kinds.computeIfAbsent(w.get("typeName").getAsString(), k -> new JsonArray()).add(item);
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonArray> e : kinds.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("typeName", e.getKey());
                c.add("artClas", e.getValue());
                a.add(c);
            }
            return ok(a);
        });
        routes.put("md-vest-bag/art/find/details", r -> ok(works(user(r), w -> w.get("typeName").getAsString().equals(r.p("typeName")), null)));
        routes.put("md-vest-bag/art/search", r -> {
            String name = r.p("name").trim();
            return ok(works(user(r), w -> !name.isEmpty() && (w.get("vname").getAsString().contains(name)
                    || w.get("artistName").getAsString().contains(name) || w.get("typeName").getAsString().contains(name)), null));
        });
        routes.put("md-vest-bag/art/exhibition", r -> {
            JsonArray a = vest().getAsJsonArray("exhibitions").deepCopy();
            for (JsonElement e : a) e.getAsJsonObject().addProperty("img", url(e.getAsJsonObject().get("img").getAsString()));
            return ok(a);
        });
        routes.put("md-vest-bag/queryThreePaint", r -> {
            Set<Integer> ids = new HashSet<>();
            for (JsonElement e : vest().getAsJsonArray("paints")) ids.add(e.getAsInt());
            return ok(works(user(r), w -> ids.contains(w.get("vid").getAsInt()), null));
        });
    }

    // ---------------------------------------------------------------- review build (art)

    private JsonObject vest() {
        return seed.getAsJsonObject("vest");
    }

    private JsonObject work(int vid) {
        return vestWorks.get(vid);
    }

    private String workImg(JsonObject w) {
        return url("img/java-art-" + w.get("vid").getAsInt() + ".png");
    }

    private JsonArray works(User u, java.util.function.Predicate<JsonObject> filter, String sortDesc) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : vestWorks.values()) if (filter.test(w)) list.add(w);
        if (sortDesc != null) list.sort((a, b) -> Integer.compare(b.get(sortDesc).getAsInt(), a.get(sortDesc).getAsInt()));
        JsonArray a = new JsonArray();
        for (JsonObject w : list) {
            JsonObject o = w.deepCopy();
            int vid = w.get("vid").getAsInt();
            o.addProperty("img", workImg(w));
            o.addProperty("url", w.get("type").getAsInt() == 1 ? url("media/java-art-" + vid + "/1.mp4") : workImg(w));
            o.addProperty("isLike", u != null && u.vestLikes.contains(vid) ? 1 : 0);
            o.addProperty("isFavorite", u != null && u.favorites.contains(vid) ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    private JsonObject record(List<JsonObject> into, Req r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : new TreeMap<>(r.params).entrySet()) o.addProperty(e.getKey(), e.getValue());
        if (!o.has("uid")) o.addProperty("uid", r.uidHeader);
        o.addProperty("path", r.path);
        o.addProperty("time", now());
        into.add(o);
        return ok((JsonElement) null);
    }

    // ---------------------------------------------------------------- dramas

    private String cover(JsonObject v) {
        return url("img/java-cover-" + v.get("vid").getAsInt() + ".png");
    }

    private String episodeUrl(JsonObject v, int n) {
        return url("media/java-" + v.get("vid").getAsInt() + "/" + n + ".mp4");
    }

    private String categoryName(int id) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("categoryId").getAsInt() == id) return e.getAsJsonObject().get("categoryName").getAsString();
        }
        return "";
    }

    private JsonObject video(JsonObject v, User u) {
        int vid = v.get("vid").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("vid", vid);
        o.addProperty("vname", v.get("vname").getAsString());
        o.addProperty("categories", categoryName(v.get("csjcateId").getAsInt()));
        o.addProperty("csjcateId", v.get("csjcateId").getAsInt());
        o.addProperty("csjcateChildrenId", 0);
        o.addProperty("isCsj", v.get("isCsj").getAsInt());
        o.addProperty("episode", v.get("episode").getAsInt());
        o.addProperty("videoNum", v.get("episode").getAsInt());
        o.addProperty("freeNum", v.get("freeNum").getAsInt());
        o.addProperty("ggnum", v.get("ggnum").getAsInt());
        o.addProperty("freeType", 0);
        o.addProperty("isEnd", 1);
        o.addProperty("isShelves", 1);
        o.addProperty("eid", 1);
        o.addProperty("kid", 0);
        o.addProperty("videoImg", cover(v));
        o.addProperty("videoUrl", episodeUrl(v, 1));
        o.addProperty("desp", v.get("desp").getAsString());
        o.addProperty("maleFemale", v.get("maleFemale").getAsString());
        o.addProperty("heatScore", v.get("heatScore").getAsString());
        o.addProperty("likeNum", v.get("likeNum").getAsLong());
        o.addProperty("likeCount", v.get("likeNum").getAsInt());
        o.addProperty("videoLikeNum", v.get("likeNum").getAsInt());
        o.addProperty("videoShoucangNum", v.get("videoShoucangNum").getAsInt());
        o.addProperty("seeNum", v.get("seeNum").getAsLong());
        o.addProperty("videoLive", v.get("seeNum").getAsString());
        o.addProperty("videoSharaNum", 0);
        o.addProperty("updateBy", "");
        o.addProperty("isLike", u != null && u.likes.contains(vid) ? 1 : 0);
        o.addProperty("isFavorite", u != null && u.favorites.contains(vid) ? 1 : 0);
        int index = 0;
        if (u != null) {
            for (JsonObject h : u.history) if (h.get("vid").getAsInt() == vid) index = Integer.parseInt(h.get("videoNum").getAsString());
        }
        o.addProperty("index", index);
        return o;
    }

    private List<JsonObject> byHeat() {
        List<JsonObject> list = new ArrayList<>(videos.values());
        list.sort((a, b) -> Double.compare(Double.parseDouble(b.get("heatScore").getAsString()), Double.parseDouble(a.get("heatScore").getAsString())));
        return list;
    }

    private JsonArray page(List<JsonObject> list, int pageNum, int pageSize, User u) {
        pageNum = Math.max(1, pageNum);
        pageSize = Math.max(1, pageSize);
        JsonArray a = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) a.add(video(list.get(i), u));
        return a;
    }

    // video/query: paging with optional category, name, hot, preferred and the caller's favourites
    private JsonObject query(Req r) {
        User u = user(r);
        List<JsonObject> list = new ArrayList<>();
        String name = r.p("vname").trim();
        for (JsonObject v : r.p("isHot").equals("1") ? byHeat() : new ArrayList<>(videos.values())) {
            int vid = v.get("vid").getAsInt();
            if (!r.p("categories").isEmpty() && v.get("csjcateId").getAsInt() != r.i("categories", -1)) continue;
            if (!name.isEmpty() && !v.get("vname").getAsString().contains(name)) continue;
            if (r.p("isHot").equals("1") && v.get("isHot").getAsInt() != 1) continue;
            if (r.p("isPreferred").equals("1") && v.get("isPreferred").getAsInt() != 1) continue;
            if (r.p("isFavorite").equals("1") && (u == null || !u.favorites.contains(vid))) continue;
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("data", page(list, r.i("pageNum", 1), r.i("pageSize", 20), u));
        JsonObject o = ok(data);
        o.addProperty("total", list.size());
        return o;
    }

    private boolean permitted(User u, int vid) {
        return u.memberEnd > System.currentTimeMillis() || u.boughtVids.contains(vid);
    }

    private JsonObject episodes(Req r) {
        User u = user(r);
        JsonObject v = videos.get(r.i("vid", -1));
        if (v == null) return fail("该短剧已失效");
        int vid = v.get("vid").getAsInt();
        Set<Integer> open = u == null ? Collections.emptySet() : u.unlocked.getOrDefault(vid, Collections.emptySet());
        boolean all = u != null && permitted(u, vid);
        JsonArray a = new JsonArray();
        for (int n = 1; n <= v.get("episode").getAsInt(); n++) {
            JsonObject e = new JsonObject();
            e.addProperty("vid", vid);
            e.addProperty("videoNum", n);
            e.addProperty("videoUrl", episodeUrl(v, n));
            e.addProperty("isLock", all || n <= v.get("freeNum").getAsInt() || open.contains(n) ? 1 : 0);
            e.addProperty("isLike", u != null && u.likes.contains(vid) ? 1 : 0);
            e.addProperty("likeNum", v.get("likeNum").getAsInt());
            e.addProperty("isFavorite", u != null && u.favorites.contains(vid) ? 1 : 0);
            e.addProperty("favoriteNum", v.get("videoShoucangNum").getAsInt());
            a.add(e);
        }
        return ok(a);
    }

    // like / favourite: "1" adds, "0" removes; the drama's counter follows
    private JsonObject toggle(Req r, String idKey, String flagKey, boolean like) {
        User u = user(r);
        JsonObject v = videos.get(r.i(idKey, -1));
        boolean work = v == null;
        if (work) v = work(r.i(idKey, -1));
        if (u == null || v == null) return fail("参数错误");
        int vid = v.get("vid").getAsInt();
        Set<Integer> set = like ? (work ? u.vestLikes : u.likes) : u.favorites;
        String counter = like ? (work ? "likeCount" : "likeNum") : "videoShoucangNum";
        boolean on = r.p(flagKey).equals("1");
        if (on ? set.add(vid) : set.remove(vid)) {
            v.addProperty(counter, Math.max(0, v.get(counter).getAsInt() + (on ? 1 : -1)));
        }
        return ok(on ? (like ? "点赞成功" : "收藏成功") : (like ? "取消点赞" : "取消收藏"));
    }

    // ---------------------------------------------------------------- welfare

    private void credit(User u, int rewardType, int value) {
        if (value <= 0) return;
        if (rewardType == 1) u.gold += value;
        else if (rewardType == 2) u.cashFen += value * 100L;
    }

    private JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key).deepCopy();
    }

    private JsonObject fl(Req r) {
        User u = user(r);
        if (u == null) return fail("用户不存在");
        String addGold = "0", addYue = "0.00";
        String type = r.p("flType");
        if (type.equals("first")) {
            if (!u.firstClaimed) {
                u.firstClaimed = true;
                JsonObject first = seed.getAsJsonObject("first");
                u.gold += first.get("gold").getAsInt();
                u.cashFen += fen(first.get("cash").getAsString());
                addGold = first.get("gold").getAsString();
                addYue = yuan(fen(first.get("cash").getAsString()));
            }
        } else if (type.equals("add_yue")) {
            JsonObject ad = seed.getAsJsonObject("adReward");
            double ecpm = Math.max(0, r.d("ecpm"));
            long gold = Math.max(ad.get("minGold").getAsLong(), Math.min(ad.get("maxGold").getAsLong(), Math.round(ecpm * ad.get("goldPerEcpm").getAsDouble())));
            long cash = new BigDecimal(ad.get("cashPerEcpm").getAsString()).multiply(BigDecimal.valueOf(ecpm)).movePointRight(2).setScale(0, RoundingMode.DOWN).longValue();
            u.gold += gold;
            u.cashFen += cash;
            addGold = String.valueOf(gold);
            addYue = yuan(cash);
        } else if (type.equals("get_bx")) {
            int need = seed.get("playerChestVideos").getAsInt();
            JsonArray arr = seed.getAsJsonArray("chestArr");
            int n = Math.min(arr.size(), Math.max(1, r.i("bxNum", u.bxOpened + 1)));
            if (u.chestVideos < need) return fail("宝箱还未解锁");
            u.chestVideos -= need;
            u.bxOpened++;
            u.gold += arr.get(n - 1).getAsInt();
            addGold = arr.get(n - 1).getAsString();
        } else if (type.equals("qianDao")) {
            signStreak(u);
            if (u.signDate.equals(today())) return fail("今日已签到");
            JsonObject day = seed.getAsJsonArray("signIn").get(u.signDays).getAsJsonObject();
            credit(u, day.get("rewardType1").getAsInt(), day.get("rewardValue1").getAsInt());
            credit(u, day.get("rewardType2").getAsInt(), day.get("rewardValue2").getAsInt());
            u.signDays++;
            u.signDate = today();
            addGold = day.get("rewardType1").getAsInt() == 1 ? day.get("rewardValue1").getAsString() : "0";
        }
        signStreak(u);
        int exRate = seed.get("exRate").getAsInt();
        int need = seed.get("playerChestVideos").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("gold", String.valueOf(u.gold));
        d.addProperty("addGold", addGold);
        d.addProperty("goldYuE", BigDecimal.valueOf(u.gold).divide(BigDecimal.valueOf(exRate), 2, RoundingMode.DOWN).toPlainString());
        d.addProperty("yuE", yuan(u.cashFen));
        d.addProperty("addYue", addYue);
        d.addProperty("addLiushi", "0");
        d.addProperty("money_num", yuan(u.cashFen));
        d.addProperty("maxAdd", seed.getAsJsonObject("adReward").get("maxGold").getAsString());
        d.addProperty("bxSum", String.valueOf(Math.min(u.chestVideos, need)));
        d.addProperty("bfy_bx", u.chestVideos >= need ? "true" : String.valueOf(need));
        d.addProperty("syDay", String.valueOf(Math.max(0, 7 - u.signDays)));
        d.addProperty("isNew", u.firstClaimed && !addGold.equals("0") && type.equals("first") ? "1" : "0");
        d.addProperty("dayTx", u.withdrewToday ? "0" : "1");
        int paid = 0;
        for (User x : users.values()) paid += x.withdrawals.size();
        d.addProperty("txRenShu", String.valueOf(paid));
        d.addProperty("isZfb", "0");
        d.addProperty("dayQd", u.signDate.equals(today()) ? "0" : "1");
        JsonArray gold = new JsonArray(), cash = new JsonArray(), days = new JsonArray();
        int n = 1;
        for (JsonElement e : seed.getAsJsonArray("signIn")) {
            JsonObject s = e.getAsJsonObject();
            gold.add(s.get("rewardType1").getAsInt() == 1 ? s.get("rewardValue1").getAsString() : "0");
            cash.add(s.get("rewardType2").getAsInt() == 2 ? s.get("rewardValue2").getAsString() : "0");
            days.add(String.valueOf(n++));
        }
        d.add("qdGoldArr", gold);
        d.add("qdCashArr", cash);
        d.add("qdDayArr", days);
        JsonArray goldTx = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("goldTiers")) goldTx.add(t.getAsJsonObject().get("amount"));
        d.add("goldTxArr", goldTx);
        d.add("bxArr1", seedArray("chestArr"));
        d.add("bxArr2", seedArray("chestArr"));
        d.add("txArr", seedArray("cashTiers"));
        d.add("live", live(u));
        return ok(d);
    }

    private JsonObject activity(String id) {
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject chest(String id) {
        for (JsonElement p : seed.getAsJsonArray("entrances")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("activityTypeList")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("type").getAsInt() == 3 && a.get("id").getAsString().equals(id)) return a;
            }
        }
        return null;
    }

    private int[] task(User u, JsonObject act) {
        return u.tasks.computeIfAbsent(act.get("id").getAsString(), k -> new int[3]);
    }

    private JsonObject activityList(Req r) {
        User u = user(r);
        if (u == null) return fail("用户不存在");
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject act = e.getAsJsonObject();
            int[] t = task(u, act);
            int type = act.get("type").getAsInt();
            JsonObject conf = act.deepCopy();
            conf.remove("cycleRedItems");
            JsonObject item = new JsonObject();
            item.add("configuration", conf);
            item.addProperty("totalReward", t[0]);
            item.addProperty("seeAdvertiseTimes", t[1]);
            item.addProperty("rewardValue", act.get("rewardValue").getAsInt());
            boolean done = type == 1 ? t[0] >= act.get("rewardMax").getAsInt()
                    : type == 4 ? t[1] >= act.get("seeTimes").getAsInt()
                    : type == 5 ? t[2] > 0
                    : type == 6 && u.signDate.equals(today());
            item.addProperty("buttonStatus", done ? 0 : 1);
            JsonArray cells = new JsonArray();
            if (act.has("cycleRedItems")) {
                Set<String> got = u.claimed.getOrDefault(act.get("id").getAsString(), Collections.emptySet());
                for (JsonElement c : act.getAsJsonArray("cycleRedItems")) {
                    int coin = c.getAsInt();
                    JsonObject cell = new JsonObject();
                    cell.addProperty("coin", c.getAsString());
                    cell.addProperty("diffCoin", String.valueOf(Math.max(0, coin - t[0])));
                    cell.addProperty("status", got.contains(c.getAsString()) ? 1 : t[0] >= coin ? 2 : 3);
                    cells.add(cell);
                }
            }
            item.add("cycleRedItemList", cells);
            a.add(item);
        }
        return ok(a);
    }

    // joining an activity credits its reward: red packet per finished cycle (data = gold added),
    // ad task per watched ad, jump task once a day, treasure chest once its interval has passed
    // (data = the next interval in seconds)
    private JsonObject joinActivity(Req r) {
        User u = user(r);
        if (u == null) return fail("用户不存在");
        String id = r.p("id");
        JsonObject act = activity(id);
        if (act == null) {
            JsonObject chest = chest(id);
            if (chest == null) return fail("活动不存在");
            long now = System.currentTimeMillis();
            Long next = u.chestNext.get(id);
            if (next != null && next > now) return fail("宝箱还未到开启时间");
            int interval = chest.get("treasureChestInterval").getAsInt();
            u.chestNext.put(id, now + interval * 1000L);
            credit(u, chest.get("rewardType").getAsInt(), chest.get("rewardValue").getAsInt());
            return ok(new com.google.gson.JsonPrimitive(String.valueOf(interval)));
        }
        int[] t = task(u, act);
        int value = act.get("rewardValue").getAsInt();
        int rewardType = act.get("rewardType").getAsInt();
        switch (act.get("type").getAsInt()) {
            case 1: {
                int max = act.get("rewardMax").getAsInt();
                if (t[0] >= max) return fail(501, "今日红包已领完");
                int add = Math.min(value, max - t[0]);
                t[0] += add;
                credit(u, rewardType, add);
                return ok(new com.google.gson.JsonPrimitive(String.valueOf(add)));
            }
            case 4:
                if (t[1] >= act.get("seeTimes").getAsInt()) return fail("今日任务已完成");
                t[1]++;
                credit(u, rewardType, value);
                return ok(new com.google.gson.JsonPrimitive(String.valueOf(value)));
            case 5:
                if (t[2] > 0) return fail("今日任务已完成");
                t[2] = 1;
                credit(u, rewardType, value);
                return ok(new com.google.gson.JsonPrimitive(String.valueOf(value)));
            default:
                return fail("该任务无需参与");
        }
    }

    private JsonObject entrances(Req r) {
        User u = user(r);
        JsonArray pages = seed.getAsJsonArray("entrances").deepCopy();
        long now = System.currentTimeMillis();
        for (JsonElement p : pages) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("activityTypeList")) {
                JsonObject a = e.getAsJsonObject();
                Long next = u == null ? null : u.chestNext.get(a.get("id").getAsString());
                a.addProperty("countDownTime", next == null ? 0 : (int) Math.max(0, (next - now + 999) / 1000));
                if (!a.has("treasureChestInterval")) a.addProperty("treasureChestInterval", 0);
            }
        }
        return ok(pages);
    }

    // a missed day starts the 7-day cycle again, and so does a finished one
    private void signStreak(User u) {
        if (u.signDate.isEmpty() || u.signDate.equals(today())) return;
        boolean yesterday = LocalDate.parse(u.signDate).plusDays(1).equals(LocalDate.now());
        if (!yesterday || u.signDays >= seed.getAsJsonArray("signIn").size()) u.signDays = 0;
    }

    private JsonObject signMsg(User u) {
        signStreak(u);
        boolean signedToday = u.signDate.equals(today());
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("signIn")) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            day.addProperty("id", String.valueOf(i + 1));
            day.addProperty("signStatus", i < u.signDays ? "S" : (!signedToday && i == u.signDays) ? "M" : "N");
            list.add(day);
            i++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("signDay", u.signDays);
        d.addProperty("signStatus", signedToday ? 0 : 1);
        d.addProperty("isExcitation", signedToday ? 1 : 0);
        d.add("signInVOList", list);
        return d;
    }

    // ---------------------------------------------------------------- withdrawals and level

    private JsonObject tier(String amount) {
        for (JsonElement e : seed.getAsJsonArray("goldTiers")) {
            JsonObject t = e.getAsJsonObject();
            if (fen(t.get("amount").getAsString()) == fen(amount) && !amount.trim().isEmpty()) return t;
        }
        return null;
    }

    // WeChat cash from gold: bound WeChat, once a day, the tier's level and ads, enough gold
    private JsonObject withdraw(Req r) {
        User u = user(r);
        if (u == null) return fail("用户不存在");
        if (u.openId == null || !loggedIn(u, r)) return fail("请先绑定微信");
        JsonArray tiers = seed.getAsJsonArray("goldTiers");
        int index = r.i("xiaBiao", 0);
        if (index < 1 || index > tiers.size()) return fail("提现金额不存在");
        JsonObject tier = tiers.get(index - 1).getAsJsonObject();
        long cost = fen(tier.get("amount").getAsString()) * seed.get("exRate").getAsLong() / 100;
        if (u.withdrewToday) return fail("今日提现次数已用完，明天再来吧");
        if (u.level < tier.get("level").getAsInt()) return fail("等级达到LV." + tier.get("level").getAsInt() + "才可提现该金额");
        if (u.gold < cost) return fail("金币不足");
        int ads = tier.get("ads").getAsInt() - u.txAds;
        if (ads > 0) return fail("还需观看" + ads + "次视频才可提现");
        u.gold -= cost;
        u.withdrewToday = true;
        u.txAds = 0;
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(System.nanoTime()));
        w.addProperty("type", "0");
        w.addProperty("jlType", "金币提现");
        w.addProperty("num", "-" + cost + "金币");
        w.addProperty("jinE", yuan(fen(tier.get("amount").getAsString())));
        w.addProperty("status", "0");
        w.addProperty("createTime", now());
        w.addProperty("rejectReason", "");
        u.withdrawals.add(0, w);
        String[] rate = seed.get("goldToExperience").getAsString().split(":");
        addExperience(u, (int) (cost / Long.parseLong(rate[0]) * Long.parseLong(rate[1])));
        return ok("提现申请已提交");
    }

    private void addExperience(User u, int exp) {
        if (exp <= 0) return;
        u.experience += exp;
        JsonArray levels = seed.getAsJsonArray("levels");
        int level = 0;
        for (int i = 0; i < levels.size(); i++) if (u.experience >= levels.get(i).getAsInt()) level = i;
        if (level > u.level) {
            u.level = level;
            u.levelUp = true;
        }
    }

    private JsonObject live(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("nowLive", u.level);
        o.addProperty("kanJu", u.videoNum);
        o.addProperty("kanGg", u.advNum);
        o.addProperty("qianDao", u.signNum);
        for (JsonElement e : seed.getAsJsonArray("ladder")) {
            JsonObject t = e.getAsJsonObject();
            String key = t.get("taskType").getAsInt() == 1 ? "upKanJu" : t.get("taskType").getAsInt() == 2 ? "upKanGg" : "upQianDao";
            o.addProperty(key, t.get("taskNumber").getAsInt());
        }
        return o;
    }

    // the level-up flag is reported once
    private JsonObject liveTable(User u) {
        JsonArray levels = seed.getAsJsonArray("levels");
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("live", u.level);
        o.addProperty("isLive", u.levelUp ? 1 : 0);
        u.levelUp = false;
        o.addProperty("experience", String.valueOf(u.experience));
        o.addProperty("liveExperience", levels.get(u.level).getAsString());
        o.addProperty("nextExperience", levels.get(Math.min(levels.size() - 1, u.level + 1)).getAsString());
        o.addProperty("goldToExperience", seed.get("goldToExperience").getAsString());
        o.addProperty("videoNum", u.videoNum);
        o.addProperty("advNum", u.advNum);
        o.addProperty("signNum", u.signNum);
        JsonArray ladder = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("ladder")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("live", u.level);
            t.addProperty("ladder", u.level);
            ladder.add(t);
        }
        o.add("ladderVOList", ladder);
        return o;
    }

    // ---------------------------------------------------------------- VIP, orders, payment

    private JsonObject plan(String id) {
        for (JsonElement e : seed.getAsJsonArray("memberPlans")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject planJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("showPlace");
        return o;
    }

    private JsonObject memberInfo(User u) {
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        d.addProperty("memberStatus", u.memberEnd == 0 ? 1 : u.memberEnd > now ? 2 : 3);
        d.addProperty("rechargeLevel", u.memberLevel);
        d.addProperty("gifStatus", u.memberEnd > now && u.giftPending ? 1 : 0);
        d.addProperty("goldCoin", seed.get("memberGift").getAsString());
        d.addProperty("level", u.level);
        d.addProperty("endTime", u.memberEnd == 0 ? "" : String.valueOf(u.memberEnd));
        BigDecimal min = null;
        for (JsonElement e : seed.getAsJsonArray("memberPlans")) {
            if (e.getAsJsonObject().get("days").getAsInt() == 0) continue;
            BigDecimal price = new BigDecimal(e.getAsJsonObject().get("price").getAsString());
            if (min == null || price.compareTo(min) < 0) min = price;
        }
        d.addProperty("minPrice", min == null ? "" : min.toPlainString());
        return d;
    }

    private Order expire(Order o) {
        long limit = seed.get("orderPayMinutes").getAsLong() * 60000L;
        if (o.status == 1 && System.currentTimeMillis() - o.created >= limit) o.status = 3;
        return o;
    }

    private JsonObject orderJson(Order o) {
        JsonObject plan = plan(o.planId);
        JsonObject j = new JsonObject();
        j.addProperty("orderNumber", o.orderNumber);
        j.addProperty("orderStatus", o.status);
        j.addProperty("payMethod", o.payMethod);
        j.addProperty("price", plan.get("price").getAsString());
        j.addProperty("memberName", plan.get("memberName").getAsString());
        j.addProperty("createTime", o.createTime);
        j.addProperty("payTime", o.payTime);
        j.addProperty("paymentNumber", o.paymentNumber);
        long limit = seed.get("orderPayMinutes").getAsLong() * 60L;
        j.addProperty("countDownSeconds", o.status == 1 ? Math.max(0, limit - (System.currentTimeMillis() - o.created) / 1000) : 0);
        User u = users.get(o.uid);
        if (o.status == 2 && plan.get("days").getAsInt() > 0) {
            j.addProperty("startTime", o.payTime);
            j.addProperty("endTime", u == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.memberEnd)));
        } else if (plan.get("days").getAsInt() > 0) { // unpaid or closed: the plan's period from the order's creation
            j.addProperty("startTime", o.createTime);
            j.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.created + plan.get("days").getAsInt() * 86400000L)));
        }
        j.add("memberConfigurationBean", planJson(plan));
        if (o.vid != null && videos.containsKey(o.vid)) {
            JsonObject v = videos.get(o.vid);
            j.addProperty("videoName", v.get("vname").getAsString());
            JsonObject vj = new JsonObject();
            vj.addProperty("vid", o.vid);
            vj.addProperty("vname", v.get("vname").getAsString());
            vj.addProperty("videoImg", cover(v));
            vj.addProperty("isCsj", v.get("isCsj").getAsInt());
            vj.addProperty("episode", v.get("episode").getAsInt());
            j.add("orderListVideoBean", vj);
        }
        if (u != null) {
            JsonObject uj = new JsonObject();
            uj.addProperty("uid", u.uid);
            uj.addProperty("userName", u.userName);
            uj.addProperty("wxImg", u.imgUrl);
            j.add("orderListUserBean", uj);
        }
        return j;
    }

    private JsonObject prepay(Req r) {
        User u = user(r);
        if (u == null) return fail("用户不存在");
        JsonObject plan = plan(r.p("memberConfigurationId"));
        if (plan == null) return fail("会员套餐不存在");
        int method = r.i("payMethod", 0);
        if (method != 1 && method != 2) return fail("请选择支付方式");
        Order o = new Order();
        o.uid = u.uid;
        o.planId = plan.get("id").getAsString();
        o.payMethod = method;
        o.created = System.currentTimeMillis();
        o.createTime = now();
        if (plan.get("rechargeLevel").getAsInt() == 6) {
            if (!videos.containsKey(r.i("videoId", -1))) return fail("单剧解锁需要指定短剧");
            o.vid = r.i("videoId", -1);
        } else if (!r.p("videoId").isEmpty() && videos.containsKey(r.i("videoId", -1))) {
            o.vid = r.i("videoId", -1);
        }
        o.orderNumber = "MJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        orders.put(o.orderNumber, o);
        // the app reads the pay parameters from the top level of this answer
        JsonObject out = payParams(o);
        out.addProperty("code", 200);
        out.addProperty("message", "下单成功");
        return out;
    }

    // WeChat's PayReq fields signed the way WeChat Pay (v2) signs them, and Alipay's order string
    private JsonObject payParams(Order o) {
        JsonObject wx = seed.getAsJsonObject("wxPay");
        JsonObject plan = plan(o.planId);
        Map<String, String> p = new TreeMap<>();
        p.put("appid", wx.get("appId").getAsString());
        p.put("partnerid", wx.get("partnerId").getAsString());
        p.put("prepayid", "wx" + o.orderNumber);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("key=").append(wx.get("key").getAsString());
        JsonObject v = new JsonObject();
        v.addProperty("orderNumber", o.orderNumber);
        v.addProperty("appId", p.get("appid"));
        v.addProperty("partnerId", p.get("partnerid"));
        v.addProperty("prepayId", p.get("prepayid"));
        v.addProperty("packageValue", p.get("package"));
        v.addProperty("nonceStr", p.get("noncestr"));
        v.addProperty("timeStamp", p.get("timestamp"));
        v.addProperty("sign", md5(sb.toString()).toUpperCase());
        String biz = "{\"out_trade_no\":\"" + o.orderNumber + "\",\"total_amount\":\"" + plan.get("price").getAsString()
                + "\",\"subject\":\"" + plan.get("memberName").getAsString() + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String order = "app_id=" + seed.getAsJsonObject("aliPay").get("appId").getAsString() + "&biz_content=" + biz
                + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + o.createTime + "&version=1.0";
        // Unlike Alipay's app payment, which signs with RSA2, names a sign_type and URL-encodes
        // the values, the sign here is an MD5 of the plain string.
        v.addProperty("orderInfo", order + "&sign=" + md5(order));
        if (o.vid != null) {
            v.addProperty("vid", o.vid);
            v.addProperty("videoNum", 1);
        }
        return v;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- WeChat login

    // the code names a WeChat account; the device's account is bound to it, or the account that
    // already holds it takes the session
    private JsonObject wxLogin(Req r) {
        String openId = wxCodes.remove(r.p("code"));
        if (openId == null) return fail("微信授权失败，请重试");
        User u = null;
        for (User x : users.values()) if (openId.equals(x.openId)) u = x;
        if (u == null) {
            u = user(r);
            if (u == null) u = newUser(null);
            u.openId = openId;
            u.userName = wxNames.getOrDefault(openId, "微信用户");
            u.imgUrl = url("img/java-avatar-" + u.uid + ".png");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject d = new JsonObject();
        d.addProperty("uid", u.uid);
        d.addProperty("token", u.token);
        d.addProperty("userName", u.userName);
        d.addProperty("imgUrl", u.imgUrl);
        return ok(d);
    }
}
