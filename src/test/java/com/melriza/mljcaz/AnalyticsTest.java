/*
 * Checks that the test backend's JavaApi recorded four reports under the uid held in Api.uid after
 * FirstStart.mainScreen has taken the program to its main screen: the opening point, the splash ad
 * report, the device location and the region.
 */
package com.melriza.mljcaz;

import com.google.gson.JsonObject;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.JavaApi;

/** The start's analytics points, ad reports, location and region reach the server under the user's uid. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static void reported(String what, Supplier<List<JsonObject>> records, String key, String value) {
        // Polls up to ten seconds; records lacking key are passed over by the has check, so one
        // without it cannot throw.
        TestBackend.idleUntil(what, Duration.ofSeconds(10), () -> records.get().stream().anyMatch(
                r -> r.get("uid").getAsString().equals(Api.uid) && r.has(key) && r.get(key).getAsString().equals(value)));
    }

    @Test
    public void theStartReportsItsOpeningTheSplashAdTheDeviceAndTheRegion() {
        FirstStart.mainScreen();
        JavaApi server = TestBackend.server().javaApi;
        reported("the opening point", server::points, "pointType", "APP_OPEN");
        reported("the splash ad", server::adReports, "adType", "OPEN");
        reported("the device model", server::locations, "path", "md-point/post_location");
        reported("the region", server::locations, "region", "本地回环127");
    }
}
