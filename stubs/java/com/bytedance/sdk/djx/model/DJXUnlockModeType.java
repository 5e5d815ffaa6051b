// Stand-in for the DJX short-drama SDK, which no registry serves: a single unlock, or one that the
// next locked episode continues (the unlock flow then reports "is_continuity_unlock").
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT,
    UNLOCKTYPE_CONTINUES
}
