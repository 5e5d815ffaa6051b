/*
 * Drives the level page against the test backend: it logs in, opens the page from the Mine tab's
 * message row and waits for the server's tasks. It then watches five reward ads and checks both
 * the screen and the server's stored user. After each ad click the test waits for the counter text
 * to reach the next value, so a click never starts before the last reward has been counted.
 */
package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.testing.JavaMine.click;
import static com.melriza.mljcaz.testing.JavaMine.open;
import static com.melriza.mljcaz.testing.JavaMine.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.FullScreenGradeDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The activity level page, from the Java version's Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyLevelActivityTest {

    @Test
    public void showsTheServersLevelAndTasksAndTheAdTaskRaisesTheLevel() throws ReflectiveOperationException {
        MainActivity main = JavaMine.start();
        JavaMine.logIn(main, "小等");
        click(JavaMine.mine(main).getView().findViewById(R.id.rel_msg));
        MyLevelActivity level = open(MyLevelActivity.class, started("the level page"));
        TextView ads = level.findViewById(R.id.tv_task4_title4);
        // The counter reads "0/5" only once the tasks have loaded, so waiting on it makes the
        // level and title checks below read loaded views.
        TestBackend.idleUntil("the tasks", Duration.ofSeconds(5), () -> "0/5".contentEquals(ads.getText()));
        assertEquals("LV.0", text(level, R.id.tv_level3));
        assertEquals("看视频", text(level, R.id.tv_task4_title1));

        for (int watched = 1; watched <= 5; watched++) {
            // Each click must be followed by the wait below; clicking five times in a row would
            // not show which ad the counter failed on.
            level.findViewById(R.id.tv_btn4).performClick();   // a reward ad
            String count = watched + "/5";
            TestBackend.idleUntil(count, Duration.ofSeconds(5), () -> count.contentEquals(ads.getText()));
        }
        // After the fifth ad, 5/5, the server's stored level is 1, and the page shows the same as
        // LV.1.
        assertEquals(1, TestBackend.server().javaApi.user(Api.uid).get("level").getAsInt());
        assertEquals("LV.1", text(level, R.id.tv_level3));
        assertEquals("已完成", text(level, R.id.tv_btn4));
        // Reaching the new level leaves a FullScreenGradeDialog as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FullScreenGradeDialog);
    }

    /**
     * Reads a TextView's text as a String so that assertEquals compares values, not CharSequence
     * objects.
     */
    private static String text(MyLevelActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
