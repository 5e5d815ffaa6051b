/*
 * Tests search from the main screen's search bar after a first start. The test waits for the hot
 * list, searches with a keyword padded by spaces and checks the single match. It then opens a new
 * search screen to see the keyword kept in history and removed through the delete button's confirm
 * dialog. The history is read back with PreferencesUtil, so it outlasts the first search screen,
 * which the test finishes before opening the second.
 */
package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.testing.FirstStart.tap;
import static com.melriza.mljcaz.testing.FirstStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Search from the drama library tab (hot list, search by name, history kept and cleared). */
@RunWith(RobolectricTestRunner.class)
public class Search_ActivityTest {

    /**
     * Taps the search bar and builds the Search_Activity from the intent it started, failing if
     * none is started.
     */
    private static Search_Activity open(MainActivity main) {
        tap(main.findViewById(R.id.rel_search));
        return JavaMine.open(Search_Activity.class, JavaMine.started("the search screen"));
    }

    @Test
    public void findsTheServersMatchingDramasAndKeepsTheKeywordUntilCleared() {
        MainActivity main = FirstStart.mainScreen();
        Search_Activity search = open(main);
        TestBackend.idleUntil("the hot list", Duration.ofSeconds(5), () -> withText(search.findViewById(R.id.recycle_view), "总裁的替身新娘") != null);

        ((EditText) search.findViewById(R.id.edit_txt)).setText(" 大佬 ");
        // The typed keyword has spaces around it, but the match and the history entry both use
        // "大佬", so the screen searches and stores the trimmed keyword.
        tap(search.findViewById(R.id.tx_search));
        TestBackend.idleUntil("the match", Duration.ofSeconds(5), () -> withText(search.findViewById(R.id.recycle_view_data), "闪婚后大佬宠上天") != null);
        // Exactly one drama on the server matches the keyword.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.recycle_view_data)).getAdapter().getItemCount());
        // While results are shown, the hot-list section at the top is hidden with GONE, not
        // INVISIBLE.
        assertEquals(View.GONE, search.findViewById(R.id.search_top).getVisibility());
        search.finish();

        Search_Activity again = open(main);
        assertNotNull(withText(again.findViewById(R.id.txt_his), "大佬"));
        tap(again.findViewById(R.id.img_del));
        // The delete button only opens a confirm dialog; the history is cleared when its OK button
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_ok).performClick();
        assertNull(withText(again.findViewById(R.id.txt_his), "大佬"));
        // After clearing, the stored history list is null, not an empty list.
        assertNull(PreferencesUtil.getHistoryList(again));
    }
}
