/*
 * Overrides the player's prepared callback. It sets state to 4, starts the media through
 * mediaInterface unless preloading is set, and then switches the UI straight to its playing state.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JzvdStdPlay extends JzvdStd {

    public JzvdStdPlay(Context context) {
        super(context);
    }

    public JzvdStdPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepared() {
        state = 4;
        if (!preloading) {
            mediaInterface.start();
            preloading = false;
        }
        onStatePlaying();
    }
}
