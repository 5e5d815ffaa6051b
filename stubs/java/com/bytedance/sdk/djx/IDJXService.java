// Stand-in for the DJX short-drama SDK, which no registry serves: the user's favourites and likes.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXOthers;

public interface IDJXService {
    void favorDrama(long dramaId, boolean favor, IDJXCallback<? super Boolean> callback);

    void likeEpisode(long dramaId, int index, boolean like, IDJXCallback<? super Boolean> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String message);
    }
}
