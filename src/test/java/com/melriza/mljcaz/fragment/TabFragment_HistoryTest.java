/*
 * Has a drama watched from the library show up in the history tab and reopen from there. The test
 * scrolls the library to a second-row drama, opens VideoPlay_Activity from the captured intent and
 * lets it run, then destroys it and waits for the server's history. It then selects tab 3 and
 * finds the history page through the fragment managers. A tap there must open the player with the
 * same drama and record an APP_CLICK_LS point for the user.
 */
package com.melriza.mljcaz.fragment;

import static com.melriza.mljcaz.testing.FirstStart.tap;
import static com.melriza.mljcaz.testing.FirstStart.withText;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.VideoPlay_Activity;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The history tab (TabFragment_Four with TabFragment_History) lists a watched drama and plays it again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the library shows a row of dramas under the shared bars
public class TabFragment_HistoryTest {

    /** The history page of the history and favourites tab, once it is shown. */
    private static View history(MainActivity main) {
        // The history page is a child of TabFragment_Four. The method returns null until that page
        // has a view; withText then returns null for it, so the waits simply keep polling.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof TabFragment_Four)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof TabFragment_History && page.getView() != null) return page.getView();
            }
        }
        return null;
    }

    /** A tap on the row that shows the drama's name. */
    private static void tapRow(View list, String name) {
        View row = withText(list, name);
        while (!row.isClickable()) row = (View) row.getParent();
        tap(row);
    }

    @Test
    public void aWatchedDramaAppearsInHistoryAndOpensItsPlayer() {
        MainActivity main = FirstStart.mainScreen();
        RecyclerView library = main.findViewById(R.id.mainList);
        TestBackend.idleUntil("the library", Duration.ofSeconds(10), () -> withText(library, "总裁的替身新娘") != null);
        // Scrolling to position 6 brings the library's second row into view at this screen size.
        library.scrollToPosition(6);
        TestBackend.idleUntil("the library's second row", Duration.ofSeconds(10), () -> withText(library, "都市小厨神") != null);
        tapRow(library, "都市小厨神");
        ActivityController<VideoPlay_Activity> player = Robolectric.buildActivity(VideoPlay_Activity.class, JavaMine.started("the player")).setup();
        // Two seconds of looper time let the player run before it is closed.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        player.pause().stop().destroy();
        // The history reaches the server only after the player is destroyed, so the test waits for
        // it there.
        TestBackend.idleUntil("the server's history", Duration.ofSeconds(5),
                () -> TestBackend.server().javaApi.user(Api.uid).getAsJsonArray("history").size() > 0);

        // set_index(3) selects the history tab directly instead of tapping it.
        main.set_index(3);
        TestBackend.idleUntil("the history", Duration.ofSeconds(10), () -> withText(history(main), "都市小厨神") != null);
        tapRow(history(main), "都市小厨神");
        VideoPlay_Activity again = JavaMine.open(VideoPlay_Activity.class, JavaMine.started("the player from history"));
        // The drama passed in the video_bean extra must be vid 6, the one watched from the
        // library.
        assertEquals(6, ((Video_Bean.DataBeanX.DataBean) again.getIntent().getSerializableExtra("video_bean")).getVid());
        // findFirst().get() throws if the tap recorded no APP_CLICK_LS point for this user.
        JsonObject point = TestBackend.server().javaApi.points().stream()
                .filter(p -> p.get("pointType").getAsString().equals("APP_CLICK_LS") && p.get("uid").getAsString().equals(Api.uid))
                .findFirst().get();
        assertEquals(6, point.get("vid").getAsInt());
    }
}
