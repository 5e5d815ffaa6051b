/*
 * Exercises the main screen's gold rewards against the stub server: the welfare tab's ad task, the
 * banner's treasure chest and the interstitial that a server switch turns on. Each test reaches
 * the main screen through `FirstStart` and closes the sign-in dialog. It then taps views found by
 * their visible text and waits until the on-screen gold in `tx_all_gold` and the server's user
 * record agree. A server switch changed by a test is restored in `finally`, so later tests see the
 * default.
 */
package com.melriza.mljcaz;

import static com.melriza.mljcaz.testing.FirstStart.shown;
import static com.melriza.mljcaz.testing.FirstStart.tap;
import static com.melriza.mljcaz.testing.FirstStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.melriza.mljcaz.activity.MainActivityFullScream;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Gold from reward ads, the treasure chest and the interstitials of the Java version's main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRewardsTest {
    private final StubServer server = TestBackend.server();

    /**
     * Reads the counter as displayed text, so the checks below compare strings such as "150", not
     * numbers.
     */
    private static String gold(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tx_all_gold)).getText().toString();
    }

    @Test
    public void aWatchedRewardAdRaisesTheServersGoldAndTheScreenShowsIt() {
        MainActivity main = FirstStart.mainScreen();
        // The sign-in dialog is closed before the main screen's tabs are used.
        FirstStart.signInDialog().findViewById(R.id.img_close).performClick();
        View screen = main.getWindow().getDecorView();
        ((View) withText(screen, "福利").getParent().getParent()).performClick();
        TestBackend.idleUntil("the welfare tasks", Duration.ofSeconds(10), () -> withText(screen, "看视频领金币") != null);
        ((View) withText(screen, "看视频领金币").getParent()).findViewById(R.id.tx_btn).performClick();

        // the ad task's reward, then one more ad from its dialog, credited by its eCPM
        TestBackend.idleUntil("the ad task's reward", Duration.ofSeconds(10), () -> shown("+100金币") != null && gold(main).equals("100"));
        tap(shown("+100金币").findViewById(R.id.tx_ad));
        TestBackend.idleUntil("the ad's reward", Duration.ofSeconds(10), () -> shown("50元") != null);
        // 100 from the task plus 50 from the second ad gives 150, both on the server and on
        // screen.
        assertEquals(150, server.javaApi.user(Api.uid).get("gold").getAsLong());
        assertEquals("150", gold(main));
    }

    @Test
    public void theBannersTreasureChestCreditsItsGoldOnceAndCountsDown() {
        // `Api.millis_time` is static, so it is reset here rather than keeping a value from an
        // earlier test in the same JVM.
        Api.millis_time = 0;
        MainActivity main = FirstStart.mainScreen();
        FirstStart.signInDialog().findViewById(R.id.img_close).performClick();
        ViewPager2 banner = main.findViewById(R.id.viewPager2);
        // `false` skips the page animation, so the page two further on is current at once and its
        // views can be searched.
        banner.setCurrentItem(banner.getCurrentItem() + 2, false);   // the user swipes to the chest
        TestBackend.idleUntil("the chest", Duration.ofSeconds(10), () -> withText(banner, "领取奖励") != null);
        TextView title = withText(banner, "领取奖励");
        // The tap goes to the title's parent, the view that receives clicks.
        tap((View) title.getParent());

        TestBackend.idleUntil("the chest's gold", Duration.ofSeconds(10), () -> shown("+300金币") != null && gold(main).equals("300"));
        // After the claim the title becomes an hh:mm:ss countdown from 10 minutes; the regex also
        // accepts 00:09:xx, because idling may already have used some seconds.
        assertTrue(title.getText().toString(), title.getText().toString().matches("00:(10:00|09:\\d\\d)"));
        tap((View) title.getParent());   // counting down: no second chest
        // Idles one second so that any credit from the second tap would have reached the server
        // before the gold is checked to still be 300.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(300, server.javaApi.user(Api.uid).get("gold").getAsLong());
    }

    @Test
    public void theWelfareTabShowsTheInterstitialOnceWhenTheServerSwitchesItOn() {
        // `appSwitch` returns the previous value, which `finally` writes back.
        String was = server.javaApi.appSwitch("ifFlCp", "1");
        try {
            MainActivity main = FirstStart.mainScreen();
            FirstStart.signInDialog().findViewById(R.id.img_close).performClick();
            View welfare = (View) withText(main.getWindow().getDecorView(), "福利").getParent().getParent();
            welfare.performClick();
            // `getNextStartedActivity` removes the intent from the shadow's queue; Robolectric
            // does not start it, so it is built by hand below.
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivityFullScream.class.getName(), started.getComponent().getClassName());
            // Counted before the interstitial runs, so only its own reports are examined.
            int before = server.javaApi.adReports().size();
            MainActivityFullScream ad = Robolectric.buildActivity(MainActivityFullScream.class, started).setup().get();
            TestBackend.idleUntil("the interstitial's close", Duration.ofSeconds(5), ad::isFinishing);
            // Exactly two new reports are expected: an `updateAdv` with type 0 and an `AD_CP_FL`
            // ad report. Their order isn't fixed, hence `anyMatch`.
            TestBackend.idleUntil("the reports", Duration.ofSeconds(5), () -> server.javaApi.adReports().size() == before + 2);
            List<JsonObject> reports = server.javaApi.adReports().subList(before, before + 2);
            assertTrue(reports.stream().anyMatch(r -> r.get("path").getAsString().equals("appManage/updateAdv") && r.get("type").getAsString().equals("0")));
            assertTrue(reports.stream().anyMatch(r -> r.has("adType") && r.get("adType").getAsString().equals("AD_CP_FL")));

            ((View) withText(main.getWindow().getDecorView(), "剧场").getParent().getParent()).performClick();
            welfare.performClick();   // flCpType 0: once a start
            // The earlier intent was already taken from the queue, so a non-null value here could
            // only come from a second interstitial.
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        } finally {
            server.javaApi.appSwitch("ifFlCp", was);
        }
    }
}
