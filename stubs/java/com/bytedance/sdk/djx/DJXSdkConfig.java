// Stand-in for the DJX short-drama SDK, which no registry serves: the SDK settings. With no content
// server behind the stand-in, none of them changes what it does.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public static class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
