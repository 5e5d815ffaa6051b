// Stand-in for the DJX short-drama SDK, which no registry serves: the drama detail widget. It shows
// one episode at a time. For each episode it asks the app's listener for the page's custom view,
// reports a page change (after the first), then either plays the episode or, when the episode is
// past the free ones and not unlocked, runs the unlock flow. Playing adds the drama to the watch
// history and reports play, the position each second, and at the end completion and "over"; then
// the next episode follows while there is one.
// Leaving an episode early reports "over"; pausing and resuming the fragment report pause and
// continue. The unlock flow: unlockFlowStart; the app's onConfirm (a cancel ends the flow); for an
// ad unlock showCustomAd, whose callback's first verified reward unlocks lockSet episodes from the
// locked one (an answer without the reward leaves it locked); unlockFlowEnd; then the unlocked
// episode plays, if it is still the one shown.
package com.bytedance.sdk.djx;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class DramaWidget implements IDJXWidget {
    private final DJXDrama drama;
    private final DJXDramaDetailConfig config;
    private final DramaFragment fragment = new DramaFragment();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Set<Integer> unlocked = new HashSet<>();
    private FrameLayout page;
    private int index;
    private boolean shown;
    private boolean started;
    private boolean paused;
    private int position;
    private int chainStart = -1;
    private int chainEnd = -1;

    DramaWidget(DJXWidgetDramaDetailParams params) {
        DJXDrama known = DJXSdk.dramas.get(params.dramaId);
        drama = known != null ? known : new DJXDrama(params.dramaId, "", "", params.index, "");
        config = params.config;
        index = params.index;
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        show(index);
    }

    @Override
    public void refresh() {
        show(index);
    }

    @Override
    public void openDramaGallery() {
        if (page == null) {
            return;
        }
        int count = Math.max(drama.total, index);
        String[] episodes = new String[count];
        for (int i = 0; i < count; i++) {
            episodes[i] = "第" + (i + 1) + "集";
        }
        new AlertDialog.Builder(page.getContext())
                .setItems(episodes, (dialog, which) -> show(which + 1))
                .show();
    }

    @Override
    public void destroy() {
        stop();
        if (config.listener != null) {
            config.listener.onDJXClose();
        }
    }

    void attach(FrameLayout page) {
        this.page = page;
        float density = page.getResources().getDisplayMetrics().density;
        page.setPadding(0, (int) (config.topOffset * density), 0, 0);
        page.setBackgroundColor(Color.BLACK);   // the player's picture
        shown = false;
        show(index);
    }

    void detach() {
        stop();
        page = null;
    }

    void pause() {
        if (started && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
            if (config.listener != null) {
                config.listener.onDJXVideoPause(params());
            }
        }
    }

    void resume() {
        if (started && paused) {
            paused = false;
            if (config.listener != null) {
                config.listener.onDJXVideoContinue(params());
            }
            handler.postDelayed(tick, 1000);
        }
    }

    private boolean locked(int episode) {
        return episode > config.freeSet && !unlocked.contains(episode);
    }

    private void show(int episode) {
        if (page == null) {
            index = episode;
            return;
        }
        stop();
        boolean pageChange = shown && episode != index;
        index = episode;
        shown = true;
        page.removeAllViews();
        TextView label = new TextView(page.getContext());
        label.setText(label());
        label.setTextColor(Color.WHITE);   // in the player's middle, clear of the app's controls
        label.setGravity(Gravity.CENTER);
        page.addView(label);
        IDJXDramaListener listener = config.listener;
        if (listener != null) {
            View custom = listener.createCustomView(page, params());
            if (custom != null) {
                page.addView(custom);
            }
            if (pageChange) {
                listener.onDJXPageChange(index - 1, params());
            }
        }
        if (locked(index)) {
            startUnlock();
        } else {
            play();
        }
    }

    private String label() {
        String title = drama.title.isEmpty() ? "" : drama.title + " ";
        return title + "第" + index + "集" + (locked(index) ? "（未解锁）" : "");
    }

    private void play() {
        ((TextView) page.getChildAt(0)).setText(label());
        started = true;
        paused = false;
        position = 0;
        DJXSdk.watched(episode());
        if (config.listener != null) {
            config.listener.onDJXVideoPlay(params());
        }
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        position++;
        if (config.listener != null) {
            config.listener.onDurationChange(position * 1000L);
        }
        if (position < DJXSdk.episodeSeconds) {
            handler.postDelayed(tick, 1000);
            return;
        }
        started = false;
        if (config.listener != null) {
            config.listener.onDJXVideoCompletion(params());
            config.listener.onDJXVideoOver(params());
        }
        if (index < drama.total) {
            show(index + 1);
        }
    }

    private void stop() {
        handler.removeCallbacks(tick);
        if (started) {
            started = false;
            if (config.listener != null) {
                config.listener.onDJXVideoOver(params());
            }
        }
    }

    private void startUnlock() {
        int locked = index;
        config.unlockListener.unlockFlowStart(episode(), info -> confirm(locked, info), progress());
    }

    private void confirm(int locked, DJXDramaUnlockInfo info) {
        if (info.cancel) {
            config.unlockListener.unlockFlowEnd(episode(), IDJXDramaUnlockListener.UnlockErrorStatus.CANCELLED, progress());
            return;
        }
        if (info.method == DJXDramaUnlockMethod.METHOD_AD) {
            config.unlockListener.showCustomAd(episode(), new IDJXDramaUnlockListener.CustomAdCallback() {
                private boolean verified;

                @Override
                public void onShow(String ecpm) {
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (!verified) {
                        verified = result.verify;
                        rewarded(locked, info, result.verify);
                    }
                }
            });
        }
    }

    private void rewarded(int locked, DJXDramaUnlockInfo info, boolean verify) {
        if (!verify) {
            config.unlockListener.unlockFlowEnd(episode(), IDJXDramaUnlockListener.UnlockErrorStatus.NOT_REWARDED, progress());
            return;
        }
        int last = locked + Math.max(info.lockSet, 1) - 1;
        if (drama.total > 0) {
            last = Math.min(last, Math.max(drama.total, locked));
        }
        for (int i = locked; i <= last; i++) {
            unlocked.add(i);
        }
        if (info.modeType == DJXUnlockModeType.UNLOCKTYPE_CONTINUES) {
            if (locked != chainEnd + 1) {
                chainStart = locked;
            }
            chainEnd = last;
        } else {
            chainStart = -1;
            chainEnd = -1;
        }
        config.unlockListener.unlockFlowEnd(episode(), null, progress());
        if (page != null && index == locked && !started) {
            play();
        }
    }

    private DJXDrama episode() {
        DJXDrama episode = new DJXDrama(drama.id, drama.title, drama.coverImage, drama.total, drama.type);
        episode.index = index;
        return episode;
    }

    private Map<String, Object> progress() {
        Map<String, Object> progress = new HashMap<>();
        progress.put("is_continuity_unlock", chainEnd != -1 && index == chainEnd + 1);
        progress.put("first_unlock_index", chainStart);
        return progress;
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("drama_id", drama.id);
        params.put("index", index);
        // the episode's own id (an unknown drama's episodes: their index)
        params.put("group_id", DJXSdk.firstEpisodeIds.getOrDefault(drama.id, 1L) + index - 1);
        params.put("title", drama.title);
        params.put("cover_image", drama.coverImage);
        params.put("total", drama.total);
        params.put("type", drama.type);
        params.put("video_duration", DJXSdk.episodeSeconds);
        return params;
    }
}
