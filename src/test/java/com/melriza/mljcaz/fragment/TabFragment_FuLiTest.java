/*
 * Drives the welfare tab's task list after a new user's first start. welfareTab closes the sign-in
 * dialog, opens the tab and waits until the task rows have loaded. row finds a task's row from its
 * title, and each test taps that row's button. One test checks that a double tap credits the
 * withdraw-trial task only once. The other checks where the invite, sign-in and watch-drama tasks
 * lead.
 */
package com.melriza.mljcaz.fragment;

import static com.melriza.mljcaz.testing.FirstStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.TX_Gold_Activity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The welfare tab's tasks (TabFragment_FuLi). */
@RunWith(RobolectricTestRunner.class)
public class TabFragment_FuLiTest {
    private final StubServer server = TestBackend.server();

    private static View welfareTab(MainActivity main) {
        // The first start shows the sign-in dialog over the screen, so it is closed before the tab
        // is tapped.
        FirstStart.signInDialog().findViewById(R.id.img_close).performClick();
        View screen = main.getWindow().getDecorView();
        ((View) withText(screen, "福利").getParent().getParent()).performClick();
        // The withdraw button's text appears only once the task list has loaded.
        TestBackend.idleUntil("the tasks", Duration.ofSeconds(10), () -> withText(screen, "去提现") != null);
        return screen;
    }

    private static View row(View screen, String title) {
        // A task's title, description and button share one parent, so the title's parent serves as
        // the row.
        return (View) withText(screen, title).getParent();
    }

    @Test
    public void aTasksRewardIsCreditedOnce() {
        MainActivity main = FirstStart.mainScreen();
        View screen = welfareTab(main);
        // A new user's watch-video task starts at 0 of 5.
        assertEquals("观看5次视频（0/5），每次奖励100金币", ((TextView) row(screen, "看视频领金币").findViewById(R.id.tx_desc)).getText().toString());
        View join = row(screen, "体验一次金币提现").findViewById(R.id.tx_btn);
        join.performClick();
        // Both taps reach the server, but only the first is credited: the second gets the done
        // toast, and gold ends at 200 rather than growing with each tap.
        join.performClick();   // a second tap before the answer

        // Peeking leaves the intent in place, so the next line can still take it once it exists.
        TestBackend.idleUntil("the gold screen", Duration.ofSeconds(10), () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent gold = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TX_Gold_Activity.class.getName(), gold.getComponent().getClassName());
        assertEquals("act_tx", gold.getStringExtra("act_id"));
        TestBackend.idleUntil("the refused second tap", Duration.ofSeconds(10), () -> "今日任务已完成".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.idleUntil("the task done", Duration.ofSeconds(10), () -> !row(screen, "体验一次金币提现").findViewById(R.id.tx_btn).isEnabled());
        assertEquals(200, server.javaApi.user(Api.uid).get("gold").getAsLong());
        // The tab's gold total sits in a view two levels above the row.
        TextView shown = ((View) row(screen, "体验一次金币提现").getParent().getParent()).findViewById(R.id.tx_goldNum);
        TestBackend.idleUntil("the tab's gold", Duration.ofSeconds(10), () -> shown.getText().toString().equals("200"));
    }

    @Test
    public void theOtherTaskTypesOpenTheFeedTheSignInOrSayNotOpen() {
        MainActivity main = FirstStart.mainScreen();
        View screen = welfareTab(main);
        row(screen, "邀请好友").findViewById(R.id.tx_btn).performClick();
        assertEquals("官方暂未开通", ShadowToast.getTextOfLatestToast());
        row(screen, "每日签到").findViewById(R.id.tx_btn).performClick();
        // The sign-in task opens the sign-in dialog again, and closing it stops it from covering
        // the next tap.
        FirstStart.signInDialog().findViewById(R.id.img_close).performClick();
        row(screen, "看剧领红包").findViewById(R.id.tx_btn).performClick();
        // The watch-drama task sets Api.startActivityGold and moves the view pager to page 1.
        assertTrue(Api.startActivityGold);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_viewpage)).getCurrentItem());
    }
}
