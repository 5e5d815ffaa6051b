/*
 * Listener with one method for video play and one for video stop.
 */
package com.melriza.mljcaz.callback;

public interface VideoPlayCallBack {
    void video_play();
    void video_stop();
}
