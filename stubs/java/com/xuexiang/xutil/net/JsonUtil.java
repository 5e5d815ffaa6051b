// Stand-in for the XUtil library, which no registry serves: JSON to and from objects, done by the
// served Gson.
package com.xuexiang.xutil.net;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
