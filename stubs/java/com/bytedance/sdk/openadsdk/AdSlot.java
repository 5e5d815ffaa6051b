// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: which ad placement to load. With
// no ad service behind the stand-in, every placement loads the same way.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
