/*
 * Player view that forwards the prepared and completion events to a JzvdStd_Callback and keeps an
 * external SeekBar in step with playback. setSeekBar binds the bar and installs a listener that
 * seeks when the bar is released. onProgress then moves the bar on every tick while this view is
 * the current player. The callback and the bar are both optional; when either is null, its update
 * is skipped.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.melriza.mljcaz.callback.JzvdStd_Callback;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that tells the playing screen when the video is prepared and when it has played to the
 * end, and drives a seek bar that lives outside the player (in milliseconds: max is the duration,
 * progress the position).
 */
public class My_JZvdStd extends JzvdStd {

    private JzvdStd_Callback callback;
    private SeekBar seekBar;

    public My_JZvdStd(Context context) {
        super(context);
    }

    public My_JZvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置当前属于播放页面才会执行回调
     */
    public void setCallback(JzvdStd_Callback callback) {
        this.callback = callback;
    }

    /**
     * Binds the shared seek bar to this player: the bar follows this player's progress, and
     * dragging it seeks this player.
     */
    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        if (seekBar == null) {
            return;
        }
        // The duration is read only in the playing or paused state. Otherwise the max starts at 0
        // until the first progress tick sets it. The int cast holds up to about 24 days of
        // milliseconds.
        long duration = state == STATE_PLAYING || state == STATE_PAUSE ? getDuration() : 0;
        seekBar.setMax((int) duration);
        // Progress restarts at 0 even mid-video; the next onProgress tick for the current player
        // corrects it.
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Seeks only on release, to the bar's position in milliseconds. A release while
                // the player is neither playing nor paused is ignored.
                if (mediaInterface != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
                    mediaInterface.seekTo(bar.getProgress());
                }
            }
        });
    }

    @Override
    public void onPrepared() {
        // The superclass handles the prepared state first, then the screen's callback reacts.
        super.onPrepared();
        if (callback != null) {
            callback.onPrepared();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Several rows share one bar; only the player it was last bound to moves it.
        if (seekBar != null && CURRENT_JZVD == this) {
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
        }
    }

    @Override
    public void onCompletion() {
        // JzvdStd releases the media first, so the callback may start this player again.
        super.onCompletion();
        if (callback != null) {
            callback.onCompletion();
        }
    }
}
