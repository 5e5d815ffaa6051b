/*
 * Sends every HTTP call of the app through one OkHttp client. The public methods build a URL under
 * Api.http and, when needed, a JSON, form or multipart body, then go through get, post or send.
 * send attaches uid and token headers read from Api at that moment, enqueues the request, treats
 * non-2xx statuses as failures and posts every outcome to the main thread. Report calls pass no
 * callback and get a no-op one. Parsing is left to callers, except getStringJsonData, which merges
 * the server's text table into Api.
 */
package com.melriza.mljcaz.http;

import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求单例。每个请求都带上当前会话（请求头 uid、token，取自 Api），
 * 回调在主线程执行，可以直接更新界面。
 */
public class OkHttpManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created lazily; getInstance is synchronized, so two threads cannot create two clients.
     */
    private static OkHttpManager instance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper. Every callback is posted through it, so callers can touch views
     * directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Exactly one of the two methods runs per request, always on the main thread.
     */
    public interface StringCallback {
        void onFailure(IOException e);

        void onResponse(String response);
    }

    //文案表加载完成
    public interface StringJsonCallback {
        void onResult(Map<String, String> map);
    }

    /**
     * Used when the callback is null, so the rest of send never has to check for null.
     */
    private static final StringCallback NO_CALLBACK = new StringCallback() {
        @Override
        public void onFailure(IOException e) {
        }

        @Override
        public void onResponse(String response) {
        }
    };

    /**
     * Private, so getInstance is the only way to reach the client; writes get 30 s against 15 s
     * for connect and read.
     */
    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /*
     * 请求头带上会话：uid 为设备用户，token 为微信登录后的凭证
     * */
    private Request.Builder request(String url, String token) {
        // Headers are read from Api while the request is built, so a login that happens later does
        // not change a request already queued. A null uid or token leaves that header out, while
        // an empty string still sends an empty header.
        Request.Builder builder = new Request.Builder().url(url);
        if (Api.uid != null) {
            builder.header("uid", Api.uid);
        }
        if (token != null) {
            builder.header("token", token);
        }
        return builder;
    }

    private void send(String url, String token, RequestBody body, StringCallback callback) {
        final StringCallback cb = callback == null ? NO_CALLBACK : callback;
        Request request;
        // An invalid url makes Request.Builder throw IllegalArgumentException. The failure is
        // still posted to the main thread, so callers get the same asynchronous callback as for a
        // network error.
        try {
            Request.Builder builder = request(url, token);
            request = (body == null ? builder.get() : builder.post(body)).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> cb.onFailure(new IOException(e)));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> cb.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read in full on the OkHttp thread and closed before posting, so the
                // callback receives a plain string and never the stream.
                try (ResponseBody responseBody = response.body()) {
                    // A 500, for example, goes to onFailure, and its body is discarded.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String result = responseBody.string();
                    mainHandler.post(() -> cb.onResponse(result));
                } catch (IOException e) {
                    mainHandler.post(() -> cb.onFailure(e));
                }
            }
        });
    }

    /**
     * Every GET carries the current Api.token.
     */
    private void get(String url, StringCallback callback) {
        send(url, Api.token, null, callback);
    }

    private void post(String url, Map<String, ?> params, StringCallback callback) {
        // The params map is turned into JSON by Gson; a null value inside it is left out of the
        // JSON by Gson's default settings.
        send(url, Api.token, RequestBody.create(gson.toJson(params), JSON), callback);
    }

    /**
     * A fresh map on each call, so callers add fields without affecting other requests; uid is
     * empty before login.
     */
    private static Map<String, Object> uidMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Api.uid);
        return map;
    }

    /*
     * GET 请求
     * */
    public void asyncJsonStringByURL(String url, StringCallback callback) {
        get(url, callback);
    }

    /**
     * Same as asyncJsonStringByURL: a GET with the session headers.
     */
    public void getRequest(String url, StringCallback callback) {
        get(url, callback);
    }

    //token 为空时使用当前登录的 token
    public void getDataRequest(String token, String url, StringCallback callback) {
        // A null or empty token falls back to Api.token; any other value replaces the session
        // token for this single call.
        send(url, token == null || token.isEmpty() ? Api.token : token, null, callback);
    }

    /*
     * POST json
     * */
    public void postByJson(String url, Map<String, ?> params, StringCallback callback) {
        post(url, params, callback);
    }

    public void postByJsonObject(String url, String json, StringCallback callback) {
        // The json text is sent exactly as given, with no re-encoding.
        send(url, Api.token, RequestBody.create(json, JSON), callback);
    }

    /*
     * POST 表单：下单
     * */
    public void prepay(String url, HashMap<String, String> params, StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are left out of the form entirely.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        send(url, Api.token, form.build(), callback);
    }

    //上传图片，data 返回图片地址
    public void uploadImageFile(String token, String filePath, StringCallback callback) {
        // new File(null) would throw NullPointerException, so a null path becomes an empty one.
        File file = new File(filePath == null ? "" : filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", Api.uid == null ? "" : Api.uid)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("image/*")))
                .build();
        // The token falls back to Api.token when empty, the same as in getDataRequest.
        send(Api.http + "md-customer/uploadImageFile", token == null || token.isEmpty() ? Api.token : token, body, callback);
    }

    /*
     * 文案表：成功后写入 Api.getStringJson() 再回调
     * */
    public void getStringJsonData(StringJsonCallback callback, int type) {
        get(Api.http + "md-app/getStringJson?type=" + type, new StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Failures and non-200 codes never reach the callback, so a caller waiting on
                    // onResult gets no signal.
                    if (json.getInt("code") == 200) {
                        Map<String, String> map = gson.fromJson(json.getJSONObject("data").toString(),
                                new TypeToken<Map<String, String>>() {
                                }.getType());
                        // Merged rather than replaced, so keys loaded by earlier types stay. The
                        // callback receives the shared map itself.
                        Api.getStringJson().putAll(map);
                        callback.onResult(Api.getStringJson());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //远程开关
    public void getAppSwitch(StringCallback callback) {
        get(Api.http + "md-app/getAppSwitch", callback);
    }

    //活动入口
    public void queryActivityEntrances(StringCallback callback) {
        get(Api.http + "md-activity/queryActivityEntrances", callback);
    }

    /*
     * 埋点、广告、位置上报（不关心结果）
     * */
    public void point(HashMap<String, String> params) {
        Map<String, Object> map = uidMap();
        // The caller's params are applied after uid, so a uid inside params replaces the session
        // uid.
        map.putAll(params);
        // A null callback means the result is dropped through NO_CALLBACK.
        post(Api.http + "md-point/point", map, null);
    }

    public void postADInfo(ATAdInfo adInfo, String type, String activityId) {
        // The short form sends vid and videoNum as 0.
        postADInfo(adInfo, type, activityId, 0, 0);
    }

    public void postADInfo(ATAdInfo adInfo, String type, String activityId, int vid, int index) {
        Map<String, Object> map = uidMap();
        map.put("adType", type);
        map.put("activityId", activityId);
        // ecpm is sent as text, and as "0" when there is no ad info.
        map.put("ecpm", adInfo == null ? "0" : String.valueOf(adInfo.getEcpm()));
        map.put("vid", vid);
        map.put("videoNum", index);
        post(Api.http + "md-point/postADInfo", map, null);
    }

    public void post_location(String model) {
        Map<String, Object> map = uidMap();
        map.put("model", model);
        // No callback is passed, so the result is silent, like the other report calls.
        post(Api.http + "md-point/post_location", map, null);
    }

    public void getLocal_FromIP(StringCallback callback) {
        get(Api.http + "md-point/getLocal_FromIP", callback);
    }

    public void post_region(String region, String model, String ip) {
        Map<String, Object> map = uidMap();
        map.put("region", region);
        map.put("model", model);
        map.put("ip", ip);
        // region, model and ip go out as given, next to the session uid.
        post(Api.http + "md-point/post_region", map, null);
    }

    //插屏展示次数
    public void appManage_updateAdv(int type) {
        get(Api.http + "appManage/updateAdv?type=" + type, null);
    }

    //解锁广告上报
    public void asyncJsonStringByURL_bfq(String url, String uid, int vid, int index, ATAdInfo adInfo, StringCallback callback) {
        get(url + "?uid=" + uid + "&vid=" + vid + "&videoNum=" + index
                + "&ecpm=" + (adInfo == null ? "0" : String.valueOf(adInfo.getEcpm())), callback);
    }

    /*
     * 福利任务
     * */
    public void getUserActivityList(StringCallback callback) {
        get(Api.http + "md-activity/getUserActivityList", callback);
    }

    /**
     * id goes into the query string exactly as passed.
     */
    public void getJoinActivityGold(String id, StringCallback callback) {
        get(Api.http + "md-activity/getJoinActivityGold?id=" + id, callback);
    }

    public void make_fetchCoin(String joinActivityId, String coin, StringCallback callback) {
        Map<String, Object> map = uidMap();
        map.put("joinActivityId", joinActivityId);
        map.put("coin", coin);
        // coin is sent as a string field next to uid and joinActivityId.
        post(Api.http + "md-activity/make_fetchCoin", map, callback);
    }

    /*
     * 签到
     * */
    public void getSignInMsg(StringCallback callback) {
        get(Api.http + "md-sign/getSignInMsg", callback);
    }

    public void signIn(String signId, StringCallback callback) {
        Map<String, Object> map = uidMap();
        map.put("signId", signId);
        // Posted with uid from uidMap, so signing in before login sends an empty uid.
        post(Api.http + "md-sign/signIn", map, callback);
    }

    /*
     * 提现
     * */
    public void getPayNumber(StringCallback callback) {
        get(Api.http + "md-user-tx/getPayNumber", callback);
    }

    /**
     * goldNum is sent as text in the query, exactly as passed.
     */
    public void getAdCount(String goldNum, StringCallback callback) {
        get(Api.http + "md-user-tx/getAdCount?goldNum=" + goldNum, callback);
    }

    public void getWxStatus(StringCallback callback) {
        get(Api.http + "md-user-tx/getWxStatus", callback);
    }

    /*
     * 等级、会员
     * */
    public void getLiveTable(StringCallback callback) {
        get(Api.http + "live-table/getLiveTable", callback);
    }

    //1 看完短剧 2 看完广告
    public void updateTask(int taskType, StringCallback callback) {
        get(Api.http + "live-table/updateTask?taskType=" + taskType, callback);
    }

    public void getUserMemberInfo(StringCallback callback) {
        get(Api.http + "member/getUserMemberInfo", callback);
    }

    public void fetchMemberGift(StringCallback callback) {
        get(Api.http + "member/fetchMemberGift", callback);
    }

    public void getUserVideoPermission(int vid, StringCallback callback) {
        get(Api.http + "md-user/getUserVideoPermission?vid=" + vid, callback);
    }

    /*
     * 观看历史
     * */
    public void queue_his(int pageNum, int pageSize, StringCallback callback) {
        get(Api.http + "md-history/queue_his?pageNum=" + pageNum + "&pageSize=" + pageSize, callback);
    }

    public void insert_his(int vid, int videoNum, int seeTime, int totalTime) {
        Map<String, Object> map = uidMap();
        map.put("vid", vid);
        map.put("videoNum", videoNum);
        map.put("seeTime", seeTime);
        map.put("totalTime", totalTime);
        // No callback is given, so saved progress is neither confirmed nor retried.
        post(Api.http + "md-history/insert_his", map, null);
    }

    /*
     * 审核版本：作品、画家、喜欢
     * */
    public void queryVideo(StringCallback callback) {
        get(Api.http + "md-vest-bag/queryVideo", callback);
    }

    public void queryType(StringCallback callback) {
        get(Api.http + "md-vest-bag/queryType", callback);
    }

    public void getArtistMsg(StringCallback callback) {
        get(Api.http + "md-vest-bag/getArtistMsg", callback);
    }

    public void queryTypeImg(String name, String type1, String type2, String type3, StringCallback callback) {
        // Built without uidMap, so this body has no uid field; uid still travels in the header.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("type1", type1);
        map.put("type2", type2);
        map.put("type3", type3);
        post(Api.http + "md-vest-bag/queryTypeImg", map, callback);
    }

    public void queryLikeList(StringCallback callback) {
        get(Api.http + "md-vest-bag/queryLikeList", callback);
    }

    /**
     * vid is the only query value; the user is identified only by the headers.
     */
    public void addLike(int vid, StringCallback callback) {
        get(Api.http + "md-vest-bag/addLike?vid=" + vid, callback);
    }

    public void addSeeTime(int vid, StringCallback callback) {
        get(Api.http + "md-vest-bag/addSeeTime?vid=" + vid, callback);
    }
}
