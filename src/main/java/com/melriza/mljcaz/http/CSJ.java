/*
 * Wraps two DJX SDK calls. The first logs in the given uid and drops the result. The second
 * fetches the SDK-kept viewing history and converts each drama into the app's Video_Bean item
 * type, so it can fill the same lists as server videos. Conversion builds a JsonObject per drama,
 * lets Gson map it onto the item class, and marks each item with isCsj 1.
 */
package com.melriza.mljcaz.http;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melriza.mljcaz.callback.JSCallback;
import com.melriza.mljcaz.entity.Video_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲短剧 SDK（DJX）：用户登录，以及 SDK 记录的观看历史（转成短剧列表的数据）。
 */
public class CSJ {

    /**
     * Both outcomes are ignored, so a failed login gives the caller no signal.
     */
    public static void login(String uid) {
        DJXSdk.service().login(uid, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers ext) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public static void getHistory_cate(int page, int size, JSCallback callback) {
        DJXSdk.service().getDramaHistory(page, size, new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override
            public void onSuccess(List<DJXDrama> data, DJXOthers ext) {
                Gson gson = new Gson();
                List<Video_Bean.DataBeanX.DataBean> list = new ArrayList<>();
                if (data != null) {
                    for (DJXDrama drama : data) {
                        JsonObject json = new JsonObject();
                        json.addProperty("vid", (int) drama.id);
                        json.addProperty("vname", drama.title);
                        json.addProperty("videoImg", drama.coverImage);
                        json.addProperty("index", drama.index);
                        json.addProperty("isCsj", 1);
                        // Gson matches the properties by name onto DataBean fields; fields with no
                        // matching property keep their defaults.
                        list.add(gson.fromJson(json, Video_Bean.DataBeanX.DataBean.class));
                    }
                }
                // Null data produces an empty list, so success always receives a list.
                callback.success(list);
            }

            @Override
            public void onError(int code, String msg) {
                // code and msg are dropped; the caller learns only that the call failed.
                callback.onError();
            }
        });
    }
}
