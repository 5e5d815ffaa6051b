// Stand-in for the DJX short-drama SDK, which no registry serves: the user's favourites and likes,
// the app's login of its user and that user's watch history.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {
    void favorDrama(long dramaId, boolean favor, IDJXCallback<? super Boolean> callback);

    void likeEpisode(long dramaId, int index, boolean like, IDJXCallback<? super Boolean> callback);

    void login(String userId, IDJXCallback<? super Boolean> callback);

    void getDramaHistory(int page, int count, IDJXCallback<? super List<DJXDrama>> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String message);
    }
}
