// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: what the SDK tells about one
// loaded ad. No ad network is behind it, so it has no currency or network; its price (eCPM) is 0
// unless a test sets the bid of its placement in ecpms, as the ad networks would.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    /** Set by a test: the eCPM the networks bid for a placement's ads (default 0). */
    public static final Map<String, Double> ecpms = new HashMap<>();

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
        return ecpms.getOrDefault(placementId, 0.0);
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
