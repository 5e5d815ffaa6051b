/*
 * One Robolectric test of the recommended feed, started with JavaStart against its StubServer, on
 * a screen fixed at 360 by 800 dp by the class's qualifiers. It waits on the library tab, opens
 * the feed and checks that the Jzvd player plays the first drama from the server's media path. It
 * then checks that like and favourite update both the counts and the server's user record, and
 * that the red packet ring credits gold in steps of 20. Last, it checks that a turn ending just
 * before a switch to the library tab starts no new turn there.
 */
package com.melriza.mljcaz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The recommended vertical feed (tab 1, TabFragment_One with TabFragment_Pick). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RecommendedFeedTest {

    @Test
    public void playsThePreferredDramasAndItsLikeFavouriteAndRedPacketReachTheServer() {
        StubServer server = JavaStart.server();
        MainActivity main = JavaStart.firstStart();
        // the user looks at the library (tab 0) a while (the welfare activities load meanwhile), then opens the feed
        TestBackend.idleUntil("the library", Duration.ofSeconds(10), () -> JavaStart.text(main.findViewById(R.id.content), "总裁的替身新娘") != null);
        // Polls until uptime passes now plus 2000 ms, so queued work runs in between.
        long later = SystemClock.uptimeMillis() + 2000;
        TestBackend.idleUntil("a while", Duration.ofSeconds(10), () -> SystemClock.uptimeMillis() > later);
        JavaStart.tap(JavaStart.text(main.getWindow().getDecorView(), "推荐"));
        View page = main.findViewById(R.id.recycle_view);
        // Jzvd.CURRENT_JZVD is the player now in use, and the page must also show the first
        // drama's name.
        TestBackend.idleUntil("the first drama playing", Duration.ofSeconds(10), () -> Jzvd.CURRENT_JZVD != null
                && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING && JavaStart.text(page, "总裁的替身新娘") != null);
        assertEquals(server.baseUrl() + "media/java-1/1.mp4", Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());

        JavaStart.tap(page.findViewById(R.id.like_icon));
        TextView likes = page.findViewById(R.id.like_num);
        // The like count shown after the tap must reach 1201, as the server answers it.
        TestBackend.idleUntil("the like counted", Duration.ofSeconds(5), () -> likes.getText().toString().equals("1201"));
        JavaStart.tap(page.findViewById(R.id.favorite_icon));
        TextView favourites = page.findViewById(R.id.favorite_num);
        TestBackend.idleUntil("the favourite counted", Duration.ofSeconds(5), () -> favourites.getText().toString().equals("321"));
        JsonObject user = server.javaApi.user(Api.uid);
        // The user's likes and favorites are JSON arrays holding only drama id 1.
        assertEquals("[1]", user.get("likes").toString());
        assertEquals("[1]", user.get("favorites").toString());

        // the red packet ring fills while the feed plays; each full turn credits its gold
        assertTrue(main.findViewById(R.id.rel_boll).isShown());
        TestBackend.idleUntil("a full turn of the ring", Duration.ofSeconds(60),
                () -> ((TextView) main.findViewById(R.id.tx_gold_all)).getText().toString().equals("+20金币")
                        && server.javaApi.user(Api.uid).get("gold").getAsInt() > 0);
        // Gold is credited in steps of 20, so the total stays a multiple of 20 however many turns
        // ended.
        assertEquals(0, server.javaApi.user(Api.uid).get("gold").getAsInt() % 20);   // a turn or more, while the answer came

        // the next turn ends just before the user opens the library tab: its answer starts no turn there
        TextView gold = main.findViewById(R.id.tx_gold_all);
        // Turn length in ms, from the seconds in Api.startActivityGold_time. If that were 30, turn
        // would be 30 000 and the wait below would end once progress passed 29 800.
        long turn = Api.startActivityGold_time * 1000L;
        TestBackend.idleUntil("the next turn nearly full", Duration.ofSeconds(60), () -> Api.startActivityGold_current_pro > turn - 200);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // 250 ms more completes the turn, and the progress is back at 0.
        assertEquals(0, Api.startActivityGold_current_pro);
        // The label is emptied so the next answer written to it can be seen.
        gold.setText("");
        JavaStart.tap(JavaStart.text(main.getWindow().getDecorView(), "剧场"));
        TestBackend.idleUntil("the turn's answer", Duration.ofSeconds(10), () -> gold.getText().length() > 0);
        long after = SystemClock.uptimeMillis() + 1500;
        TestBackend.idleUntil("a while", Duration.ofSeconds(10), () -> SystemClock.uptimeMillis() > after);
        // After 1.5 s more on the library tab the progress is still 0, so the answer restarted no
        // turn.
        assertEquals(0, Api.startActivityGold_current_pro);
    }
}
