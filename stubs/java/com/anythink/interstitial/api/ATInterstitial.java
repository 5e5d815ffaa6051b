// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: the scenario report before
// an interstitial is shown. There is no ad server to report to.
package com.anythink.interstitial.api;

public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
