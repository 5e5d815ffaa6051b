/*
 * Notifies a listener when playback is prepared and when it completes.
 */
package com.melriza.mljcaz.callback;

public interface  JzvdStd_Callback {
    void onPrepared();
    void onCompletion();
}
