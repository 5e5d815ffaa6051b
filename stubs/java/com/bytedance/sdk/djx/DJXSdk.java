// Stand-in for the DJX short-drama SDK, which no registry serves. The content server is not
// rebuilt: the dramas the SDK can play are its catalogue, read from its seed beside this file
// (dramas.json: each drama's title, episode count and episode ids); an unknown drama has no title
// and only the episodes asked for. No video is played: an episode plays for episodeSeconds.
// start() reports success; favourites and likes are kept in memory and answered through the
// callback, and so is each logged-in user's watch history (the dramas whose episodes played,
// latest first).
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DJXSdk {
    /** The dramas the content server serves, by id. */
    static final Map<Long, DJXDrama> dramas = new HashMap<>();
    /** The id of each drama's first episode; the next episodes have the ids that follow. */
    static final Map<Long, Long> firstEpisodeIds = new HashMap<>();
    /** How long each episode plays. */
    public static int episodeSeconds = 60;

    private static final Set<Long> favored = new HashSet<>();
    private static final Set<String> liked = new HashSet<>();
    private static final Map<String, List<DJXDrama>> history = new HashMap<>();
    private static String user = "";
    private static final Factory FACTORY = new Factory();
    private static final IDJXService SERVICE = new IDJXService() {
        @Override
        public void favorDrama(long dramaId, boolean favor, IDJXCallback<? super Boolean> callback) {
            if (favor) {
                favored.add(dramaId);
            } else {
                favored.remove(dramaId);
            }
            answer(callback, favor);
        }

        @Override
        public void likeEpisode(long dramaId, int index, boolean like, IDJXCallback<? super Boolean> callback) {
            if (like) {
                liked.add(dramaId + "/" + index);
            } else {
                liked.remove(dramaId + "/" + index);
            }
            answer(callback, like);
        }

        @Override
        public void login(String userId, IDJXCallback<? super Boolean> callback) {
            user = userId == null ? "" : userId;
            answer(callback, true);
        }

        @Override
        public void getDramaHistory(int page, int count, IDJXCallback<? super List<DJXDrama>> callback) {
            List<DJXDrama> all = history.getOrDefault(user, new ArrayList<>());
            int from = Math.min(all.size(), Math.max(0, page - 1) * count);
            List<DJXDrama> list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list, new DJXOthers()));
        }

        private void answer(IDJXCallback<? super Boolean> callback, boolean state) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(state, new DJXOthers()));
        }
    };

    static {
        try (InputStream in = DJXSdk.class.getResourceAsStream("dramas.json")) {
            JSONArray seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("dramas");
            for (int i = 0; i < seed.length(); i++) {
                JSONObject d = seed.getJSONObject(i);
                long id = d.getLong("id");
                dramas.put(id, new DJXDrama(id, d.getString("title"), "", d.getInt("total"), d.getString("type")));
                firstEpisodeIds.put(id, d.getLong("firstEpisodeId"));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the DJX catalogue (dramas.json)", e);
        }
    }

    static void watched(DJXDrama episode) {
        List<DJXDrama> list = history.computeIfAbsent(user, k -> new ArrayList<>());
        list.removeIf(d -> d.id == episode.id);
        list.add(0, episode);
    }

    /**
     * Neither the settings file nor the config is read here, unlike the SDK, which sets itself up
     * from them before start().
     */
    public static void init(Context context, String settingsFile, DJXSdkConfig config) {
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(true, "success"));
    }

    public static Factory factory() {
        return FACTORY;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static class Factory {
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            return new DramaWidget(params);
        }
    }
}
