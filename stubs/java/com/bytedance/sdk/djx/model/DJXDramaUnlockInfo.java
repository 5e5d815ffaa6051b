// Stand-in for the DJX short-drama SDK, which no registry serves: the app's answer to an unlock
// request: unlock lockSet episodes from the locked one, by the given method, unless cancel is set.
// The fifth and sixth arguments carry nothing this stand-in uses.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancel;
    public final DJXUnlockModeType modeType;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancel, Object extra, boolean extraFlag) {
        this(dramaId, lockSet, method, cancel, extra, extraFlag, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancel, Object extra, boolean extraFlag, DJXUnlockModeType modeType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancel = cancel;
        this.modeType = modeType;
    }
}
