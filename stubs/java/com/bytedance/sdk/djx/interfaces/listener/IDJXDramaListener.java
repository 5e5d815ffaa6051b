// Stand-in for the DJX short-drama SDK, which no registry serves: the playback events of a drama
// detail widget. Each episode's params carry drama_id, index, group_id, title, cover_image, total,
// type and video_duration (seconds).
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDramaListener {
    /** Called for each episode page before it plays; the returned view is laid over the page. */
    public View createCustomView(ViewGroup parent, Map<String, Object> params) {
        return null;
    }

    public void onDJXPageChange(int position, Map<String, Object> params) {
    }

    public void onDJXVideoPlay(Map<String, Object> params) {
    }

    public void onDJXVideoPause(Map<String, Object> params) {
    }

    public void onDJXVideoContinue(Map<String, Object> params) {
    }

    /** The episode played to its end. */
    public void onDJXVideoCompletion(Map<String, Object> params) {
    }

    /** The episode stopped playing: it ended, or the page moved on or closed. */
    public void onDJXVideoOver(Map<String, Object> params) {
    }

    /** The play position of the current episode, in milliseconds. */
    public void onDurationChange(long currentDuration) {
    }

    public void onDJXClose() {
    }
}
