// Stand-in for the DJX short-drama SDK, which no registry serves: who shows the unlock ads. With
// MODE_SPECIFIC the app shows its own (IDJXDramaUnlockListener.showCustomAd).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
