package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.testing.JavaMainScreen.next;
import static com.melriza.mljcaz.testing.JavaMainScreen.text;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.testing.JavaMainScreen;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 18: search from the drama library tab (hot list, search by name, history kept and cleared). */
@RunWith(RobolectricTestRunner.class)
public class Search_ActivityTest {

    private static Search_Activity open(MainActivity main) throws InterruptedException {
        pause();
        main.findViewById(R.id.rel_search).performClick();
        return next(main, Search_Activity.class);
    }

    /** Taps closer than 500 ms (the device's wall clock) count as one (Click_Util). */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    @Test
    public void findsTheServersMatchingDramasAndKeepsTheKeywordUntilCleared() throws InterruptedException {
        MainActivity main = JavaMainScreen.start();
        Search_Activity search = open(main);
        TestBackend.idleUntil("the hot list", Duration.ofSeconds(5), () -> text(search.getWindow().getDecorView(), "总裁的替身新娘") != null);

        ((EditText) search.findViewById(R.id.edit_txt)).setText(" 大佬 ");
        pause();
        search.findViewById(R.id.tx_search).performClick();
        TestBackend.idleUntil("the match", Duration.ofSeconds(5), () -> text(search.getWindow().getDecorView(), "闪婚后大佬宠上天") != null);
        assertNull(text(search.getWindow().getDecorView(), "总裁的替身新娘"));
        search.finish();

        Search_Activity again = open(main);
        assertNotNull(text(again.getWindow().getDecorView(), "大佬"));
        pause();
        again.findViewById(R.id.img_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_ok).performClick();
        assertNull(text(again.getWindow().getDecorView(), "大佬"));
        assertNull(PreferencesUtil.getHistoryList(again));
    }
}
