/*
 * Relays play and stop events to one static VideoPlayCallBack; each relay does nothing while none
 * is set.
 */
package com.melriza.mljcaz.callback;

public class VideoPlaySet {
    /**
     * Being public and static, this field can also be assigned or read directly, without the
     * setter.
     */
    public static VideoPlayCallBack videoPlayCallBack;

    public static void setVideoPlayCallBack(VideoPlayCallBack videoPlayCallBack1) {
        videoPlayCallBack = videoPlayCallBack1;
    }

    public static void video_play(){
        if (videoPlayCallBack!=null){
            videoPlayCallBack.video_play();
        }
    }

    public static void video_stop(){
        if (videoPlayCallBack!=null){
            videoPlayCallBack.video_stop();
        }
    }
}
