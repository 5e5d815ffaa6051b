// Stand-in for the DJX short-drama SDK, which no registry serves: how episodes are unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
