// Stand-in for the DJX short-drama SDK, which no registry serves. The content server is not
// rebuilt: the dramas the SDK can play are the ones in `dramas`, which the host (a test or the
// launcher) registers as the server would serve them; an unknown drama has no title and only the
// episodes asked for. No video is played: an episode plays for episodeSeconds. start() reports
// success; favourites and likes are kept in memory and answered through the callback.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DJXSdk {
    /** The dramas the content server would serve, by id. */
    public static final Map<Long, DJXDrama> dramas = new HashMap<>();
    /** How long each episode plays. */
    public static int episodeSeconds = 60;

    private static final Set<Long> favored = new HashSet<>();
    private static final Set<String> liked = new HashSet<>();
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

        private void answer(IDJXCallback<? super Boolean> callback, boolean state) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(state, new DJXOthers()));
        }
    };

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
