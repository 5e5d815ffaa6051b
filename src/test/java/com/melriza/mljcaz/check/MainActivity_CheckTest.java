/*
 * Tests the review screens, which are the art gallery, likes, the chat robot and search, by
 * building MainActivity_Check directly against the shared stub server. Screens opened from another
 * screen are followed through open. Tests that need a uid first run firstStart, which goes through
 * the welcome screen's privacy dialog. The robot test changes the default time zone, and
 * restoreClock puts it back after each test.
 */
package com.melriza.mljcaz.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.WelcomeActivity;
import com.melriza.mljcaz.custom.PrivacyAgreementDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The review screens, as the host starts them at MainActivity_Check (WelcomeActivity never chooses them). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MainActivity_CheckTest {
    /**
     * The longest any single wait in these tests may take.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);
    private final StubServer server = TestBackend.server();
    /**
     * Captured when each test's instance is made, before any clockAt, so restoreClock can bring
     * back the zone the test started in.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theGalleryListsTheServersArtByType() {
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        RecyclerView kinds = main.findViewById(R.id.rv_picture1);
        // Waits for exactly five kinds to be laid out, so the texts below compare whole lists.
        TestBackend.idleUntil("the kinds of art", WAIT, () -> kinds.getChildCount() == 5);
        assertEquals(List.of("山水", "花鸟", "人物", "油画", "书法"), texts(kinds, R.id.tv_title));
        // The first kind's row holds its own nested rv_picture1 list of works.
        assertEquals(List.of("春山晓色", "秋江独钓"), texts(kinds.getChildAt(0).findViewById(R.id.rv_picture1), R.id.tv_title));

        // The fifth kind, 书法, opens a FindListActivity titled with that kind.
        kinds.getChildAt(4).findViewById(R.id.tv_title).performClick();
        FindListActivity kind = open(FindListActivity.class, main);
        RecyclerView works = kind.findViewById(R.id.rv_search1);
        TestBackend.idleUntil("the works of the kind", WAIT, () -> works.getChildCount() > 0);
        assertEquals("书法", ((TextView) kind.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("行书千字文"), texts(works, R.id.tv_title));
    }

    @Test
    public void aLikeIsStoredAndAppearsInTheLikesTab() {
        // Runs before MainActivity_Check is built, so the screens have a uid to send with the
        // like.
        String uid = firstStart();
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        RecyclerView kinds = main.findViewById(R.id.rv_picture1);
        TestBackend.idleUntil("the gallery", WAIT, () -> kinds.getChildCount() > 0);
        kinds.getChildAt(0).findViewById(R.id.tv_title).performClick();
        FindListActivity kind = open(FindListActivity.class, main);
        RecyclerView works = kind.findViewById(R.id.rv_search1);
        TestBackend.idleUntil("the works", WAIT, () -> works.getChildCount() > 0);
        JavaStart.tap(works.getChildAt(0).findViewById(R.id.iv_image_drama));
        SearchDetailActivity work = open(SearchDetailActivity.class, kind);
        assertEquals("春山晓色", ((TextView) work.findViewById(R.id.tv_title)).getText().toString());

        work.findViewById(R.id.iv_collect).performClick();
        // The server stores the like in the user's vestLikes array, here the work with id 101.
        TestBackend.idleUntil("the stored like", WAIT, () -> server.javaApi.user(uid).getAsJsonArray("vestLikes").size() == 1);
        assertEquals(101, server.javaApi.user(uid).getAsJsonArray("vestLikes").get(0).getAsInt());
        // After the like, the work's count reads 37.
        assertEquals("37", ((TextView) work.findViewById(R.id.tv_collect)).getText().toString());

        ((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        // Tab 2 shows the likes list, which holds only the one liked work.
        RecyclerView likes = main.findViewById(R.id.mainList);
        TestBackend.idleUntil("the likes list", WAIT, () -> likes.getChildCount() == 1);
        likes.getChildAt(0).findViewById(R.id.lin_root).performClick();
        // Tapping the liked row opens a dialog whose count matches the work screen's 37.
        assertEquals("37", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tx_like)).getText().toString());
    }

    @Test
    public void theArtTabShowsItsKindsAgainAfterEachOtherTab() {
        firstStart();
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        // Goes to tab 2 and back to tab 0, then to tab 3 and back, checking each time that the art
        // page shows its five kinds again.
        for (int other = 2; other <= 3; other++) {
            show(main, other);
            show(main, 0);
            // The list is looked up again on every poll, and null is allowed, because the art
            // page's list may be missing or replaced while the pager moves.
            TestBackend.idleUntil("the kinds of art after tab " + other, WAIT, () -> {
                RecyclerView kinds = main.findViewById(R.id.rv_picture1);
                return kinds != null && kinds.isShown() && kinds.getChildCount() == 5;
            });
        }
    }

    @Test
    public void theRobotAnswersByTheDevicesWorkingHours() {
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(3).select();
        main.findViewById(R.id.rel_request_post).performClick();
        // The hour is set to 9 before the chat opens and before the first message, so the first
        // answer is the working-hours one.
        clockAt(9);
        Request_VestActivity chat = open(Request_VestActivity.class, main);
        ListView messages = chat.findViewById(R.id.msg_list_view);
        say(chat, "你好");
        // The list reaches four rows with the first answer, at index 3. Each later exchange adds
        // two rows, the user's message and the answer, so after hour 18 the list holds six rows.
        TestBackend.idleUntil("the working-hours answer", WAIT, () -> messages.getCount() == 4);
        assertEquals(chat.getString(R.string.callback_1), message(messages, 3));
        clockAt(18);
        say(chat, "还在吗");
        TestBackend.idleUntil("the after-hours answer", WAIT, () -> messages.getCount() == 6);
        assertEquals("还在吗", message(messages, 4));
        assertEquals(chat.getString(R.string.callback_2), message(messages, 5));
    }

    @Test
    public void theGallerysSearchFindsWorksAndKeepsTheTerm() {
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        main.findViewById(R.id.ll_search).performClick();
        SearchActivity search = open(SearchActivity.class, main);
        TextView field = search.findViewById(R.id.search_input);
        field.setText("林远山");
        // Fires the keyboard's search action, the path the screen takes instead of a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchDetailListActivity found = open(SearchDetailListActivity.class, search);
        RecyclerView works = found.findViewById(R.id.rv_search1);
        TestBackend.idleUntil("the artist's works", WAIT, () -> works.getChildCount() == 4);
        assertEquals(List.of("春山晓色", "夏荷听雨", "秋江独钓", "雪夜访友"), texts(works, R.id.tv_title));
        JavaStart.tap(works.getChildAt(1).findViewById(R.id.tv_title));
        assertEquals("夏荷听雨", ((TextView) open(SearchDetailActivity.class, found).findViewById(R.id.tv_title)).getText().toString());

        // Built without an intent, as a new search screen; it shows the term kept by the earlier
        // search.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.history_list);
        TestBackend.idleUntil("the history", WAIT, () -> history.getChildCount() == 1);
        assertEquals(List.of("林远山"), texts(history, R.id.tv_item_service));
        again.findViewById(R.id.iv_clear).performClick();
        again.findViewById(R.id.img_back).performClick();
        // Clearing empties the adapter at once, and back finishes the screen.
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(again.isFinishing());
    }

    /** The Java version's first start (privacy agreed): the device's uid the review screens send. */
    private static String firstStart() {
        // Empty uid and token make the welcome screen do a first start, and the wait below ends
        // when the new uid is set.
        Api.uid = "";
        Api.token = "";
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestBackend.idleUntil("the privacy dialog", WAIT,
                () -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        TestBackend.idleUntil("the uid", WAIT, () -> !Api.uid.isEmpty());
        return Api.uid;
    }

    /**
     * Waits until from has started an activity, checks that it is the expected class, and builds
     * that activity with the same intent and extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so every started activity is
        // followed only once.
        TestBackend.idleUntil(screen.getSimpleName(), WAIT, () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        // A wrong screen fails here, with both class names in the message.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /**
     * Chooses the main screen's tab and waits until the pager has settled on its page, moved by the
     * frames a device draws (Robolectric draws none).
     */
    private static void show(MainActivity_Check main, int tab) {
        // Wraps the tab change with a temporary listener on the pager and polls until it reports
        // the idle state.
        ViewPager pages = main.findViewById(R.id.vp_viewpage);
        boolean[] settled = {false};
        ViewPager.OnPageChangeListener settling = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The flag is true only while the state is idle, so a new drag or settle sets it
                // back to false.
                settled[0] = state == ViewPager.SCROLL_STATE_IDLE;
            }
        };
        pages.addOnPageChangeListener(settling);
        ((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(tab).select();
        TestBackend.idleUntil("tab " + tab, WAIT, () -> {
            // Runs the pager's scroller on every poll in place of the frames a device would draw;
            // without this the page change never settles.
            pages.computeScroll();
            return settled[0];
        });
        // Removing the listener stops listeners from piling up over repeated calls.
        pages.removeOnPageChangeListener(settling);
    }

    /** The device clock's hour (the minutes stay): the zone whose local time has that hour now. */
    private static void clockAt(int hour) {
        // Sets the default zone to a whole-hour GMT offset that makes the local hour equal hour.
        // The offset is kept between -12 and +11. For example, for hour 9 at UTC hour 20:
        // floorMod(9 - 20 + 12, 24) - 12 = -11, giving GMT-11:00, and 20 - 11 = 9.
        int utcHour = (int) (System.currentTimeMillis() / 3_600_000 % 24);
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        // %+03d always writes a sign and two digits, such as GMT-11:00 or GMT+05:00, which are
        // forms TimeZone recognises.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static void say(Request_VestActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.input_text)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    /**
     * Builds the row for that position straight from the adapter and returns the text of the first
     * visible view among left, right and time. It returns null when none is visible.
     */
    private static String message(ListView messages, int position) {
        View row = messages.getAdapter().getView(position, null, messages);
        for (int id : new int[] {R.id.left_msg, R.id.right_msg, R.id.tx_time}) {
            TextView text = row.findViewById(id);
            if (text.getVisibility() == View.VISIBLE) return text.getText().toString();
        }
        return null;
    }

    /**
     * Reads the id's text from each child that is laid out, in order. Rows outside the screen are
     * not children, so the tall screen set in the class configuration lets whole lists fit.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }
}
