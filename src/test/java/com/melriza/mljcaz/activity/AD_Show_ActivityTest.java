/*
 * Starts `AD_Show_Activity` directly once the main screen exists, as the host does on a hot start.
 * It checks that the activity finishes within 5 s and that the server recorded both an
 * `APP_HOT_OPEN` point and an `OPEN_HOT` ad report for the current `Api.uid`.
 */
package com.melriza.mljcaz.activity;


import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The hot-start ad screen, which the host starts when the app comes back to the front. */
@RunWith(RobolectricTestRunner.class)
public class AD_Show_ActivityTest {

    @Test
    public void aHotStartShowsTheSplashAdReportsItAndReturns() {
        StubServer server = TestBackend.server();
        // Reaching the main screen first sets `Api.uid`, which the reports below are matched
        // against.
        FirstStart.mainScreen();
        AD_Show_Activity ad = Robolectric.buildActivity(AD_Show_Activity.class).setup().get();
        TestBackend.idleUntil("the ad's end", Duration.ofSeconds(5), ad::isFinishing);
        // Both checks filter by uid, so records left on the server by other users cannot satisfy
        // them.
        TestBackend.idleUntil("the reports", Duration.ofSeconds(5), () -> server.javaApi.points().stream().anyMatch(p -> Api.uid.equals(p.get("uid").getAsString()) && "APP_HOT_OPEN".equals(p.get("pointType").getAsString())));
        TestBackend.idleUntil("the ad report", Duration.ofSeconds(5), () -> server.javaApi.adReports().stream().anyMatch(r -> Api.uid.equals(r.get("uid").getAsString()) && "OPEN_HOT".equals(r.get("adType").getAsString())));
    }
}
