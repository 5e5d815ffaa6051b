/*
 * Checks the reward ad that plays after a new user's sign-in, end to end against the stub server.
 * Each test first changes server app switches or the fake ad SDK's static fields. It then signs in
 * for 100 gold through signIn, waits for a toast, dialog or ad report, and compares the user's
 * gold on the server. appSwitch keeps each switch's earlier value so that restore can put it back.
 * restore also resets the static ATRewardVideoAd and ATAdInfo state, which would otherwise carry
 * into the next test.
 */
package com.melriza.mljcaz.csj;

import static com.melriza.mljcaz.testing.FirstStart.shown;
import static com.melriza.mljcaz.testing.FirstStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * How AD_Ecpm_Util plays the reward ad that follows a sign-in and when MainActivity
 * credits it (md-fl1/fl?flType=add_yue), by the server's switches and the ad networks' bids.
 */
@RunWith(RobolectricTestRunner.class)
public class AD_Ecpm_UtilTest {
    private final StubServer server = TestBackend.server();
    /**
     * Maps each switch name to the value the server held before this test first changed it;
     * putIfAbsent keeps that first value even when a test sets the same key twice.
     */
    private final Map<String, String> switched = new HashMap<>();

    private void appSwitch(String key, String value) {
        // The value returned by the server call is the one stored here and later written back by
        // restore.
        switched.putIfAbsent(key, server.javaApi.appSwitch(key, value));
    }

    @After
    public void restore() {
        // Writes each stored value back through the same call, so later tests on the shared server
        // see the switches unchanged.
        switched.forEach(server.javaApi::appSwitch);
        ATRewardVideoAd.closeBeforeReward = false;
        ATAdInfo.ecpms.clear();
    }

    /** Starts as a new user and signs in (100 gold); the sign-in dialog then plays a reward ad. */
    private MainActivity signIn() {
        MainActivity main = FirstStart.mainScreen();
        tap(FirstStart.signInDialog().findViewById(R.id.tx_ad_watch));
        // Waiting for gold to reach 100 ensures the sign-in credit is on the server, so each
        // test's gold checks start from 100.
        TestBackend.idleUntil("the sign-in", Duration.ofSeconds(10), () -> gold() == 100);
        return main;
    }

    private long gold() {
        return server.javaApi.user(Api.uid).get("gold").getAsLong();
    }

    private long adReports(String type) {
        // Counts the server's ad reports of the given adType for the current Api.uid only; the uid
        // filter leaves out reports from other tests' users on the shared server.
        return server.javaApi.adReports().stream().filter(r -> Api.uid.equals(r.get("uid").getAsString()) && type.equals(r.get("adType").getAsString())).count();
    }

    @Test
    public void anAdClosedBeforeItsRewardCreditsNothing() {
        ATRewardVideoAd.closeBeforeReward = true;
        signIn();
        // The ad closes before its reward, so only the toast appears and gold must stay at the
        // sign-in's 100.
        TestBackend.idleUntil("the toast", Duration.ofSeconds(10), () -> "完整观看视频才能获得奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, gold());
    }

    @Test
    public void theAdRepeatsJlspTimesAndIsCreditedOnce() {
        appSwitch("jlspTimes", "2");
        signIn();
        // With jlspTimes at 2 the ad plays twice, seen as two AD_JLSP reports, yet gold rises by a
        // single reward of 50.
        TestBackend.idleUntil("the second play", Duration.ofSeconds(20), () -> adReports("AD_JLSP") == 2);
        TestBackend.idleUntil("the ad's reward", Duration.ofSeconds(10), () -> shown("50元") != null);
        assertEquals(100 + 50, gold());
    }

    @Test
    public void withExSkip1TheCloseOverlayCreditsOnceItsCountdownEnds() {
        appSwitch("exSkip", "1");
        MainActivity main = signIn();
        // The close overlay is added to the main screen after the ad, so it is polled for rather
        // than looked up at once.
        TestBackend.idleUntil("the close overlay", Duration.ofSeconds(10), () -> main.findViewById(R.id.rel_ad_close) != null);
        View close = main.findViewById(R.id.rel_ad_close);
        assertEquals("看完视频可再得双倍金币！", ((TextView) main.findViewById(R.id.tx_close_title)).getText().toString());
        // While its countdown runs, the overlay is disabled and nothing is credited yet.
        assertFalse(close.isEnabled());
        assertEquals(100, gold());
        TestBackend.idleUntil("the countdown", Duration.ofSeconds(10), close::isEnabled);
        close.performClick();
        TestBackend.idleUntil("the ad's reward", Duration.ofSeconds(10), () -> shown("50元") != null);
        assertEquals(100 + 50, gold());
    }

    @Test
    public void withBiddingTheHigherBidPlaysInterstitialOrSplashAndSetsTheReward() {
        appSwitch("exBidding", "1");
        // With bidding on, a bid of 80 at b_cp_1 makes the interstitial play, and the reward is
        // the bid times 5: 80 × 5 = 400 gold, shown as 400元.
        ATAdInfo.ecpms.put("b_cp_1", 80.0);
        MainActivity main = signIn();
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it polled, because getNextStartedActivity
        // hands each intent out only once.
        TestBackend.idleUntil("the interstitial", Duration.ofSeconds(10), () -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(InterstitialAdActivity.class.getName(), started[0].getComponent().getClassName());
        // Robolectric records the start without running the activity, so the test builds the
        // interstitial from the captured intent.
        InterstitialAdActivity ad = Robolectric.buildActivity(InterstitialAdActivity.class, started[0]).setup().get();
        TestBackend.idleUntil("the interstitial's reward", Duration.ofSeconds(10), () -> shown("400元") != null);
        assertTrue(ad.isFinishing());
        assertEquals(100 + 80 * 5, gold());

        // A higher bid of 90 at b_open_1 makes the next play a splash: 90 × 5 = 450 more gold. The
        // final null check shows that no activity was started for it.
        ATAdInfo.ecpms.put("b_open_1", 90.0);
        tap(shown("400元").findViewById(R.id.tx_ad));
        TestBackend.idleUntil("the splash's reward", Duration.ofSeconds(10), () -> shown("450元") != null);
        assertEquals(100 + 80 * 5 + 90 * 5, gold());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
