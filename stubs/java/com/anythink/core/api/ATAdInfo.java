// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: what the SDK tells about one
// loaded ad. No ad network is behind it, so it has no price, currency or network.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String placementId;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return 0;
    }

    public String getCurrency() {
        return "";
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkName() {
        return "";
    }
}
