package com.melriza.mljcaz.fragment;

import static com.melriza.mljcaz.testing.JavaMainScreen.started;
import static com.melriza.mljcaz.testing.JavaMainScreen.tap;
import static com.melriza.mljcaz.testing.JavaMainScreen.text;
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
import com.melriza.mljcaz.testing.JavaMainScreen;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** Issue 18: the history tab (TabFragment_Four with TabFragment_History) lists a watched drama and plays it again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TabFragment_HistoryTest {

    /** The history page of the history and favourites tab, once it is shown. */
    private static View history(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof TabFragment_Four)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof TabFragment_History && page.getView() != null) return page.getView();
            }
        }
        return null;
    }

    @Test
    public void aWatchedDramaAppearsInHistoryAndOpensItsPlayer() throws InterruptedException {
        MainActivity main = JavaMainScreen.start();
        TestBackend.idleUntil("the library", Duration.ofSeconds(10), () -> text(main.getWindow().getDecorView(), "总裁的替身新娘") != null);
        ((RecyclerView) main.findViewById(R.id.mainList)).scrollToPosition(6);
        TestBackend.idleUntil("the library's second row", Duration.ofSeconds(10), () -> text(main.getWindow().getDecorView(), "都市小厨神") != null);
        Thread.sleep(600); // taps closer than 500 ms count as one (Click_Util)
        tap(main.getWindow().getDecorView(), "都市小厨神");
        ActivityController<VideoPlay_Activity> player = started(main, VideoPlay_Activity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        player.pause().stop().destroy();
        TestBackend.idleUntil("the server's history", Duration.ofSeconds(5),
                () -> TestBackend.server().javaApi.user(Api.uid).getAsJsonArray("history").size() > 0);

        tap(main.getWindow().getDecorView(), "追剧");
        TestBackend.idleUntil("the history", Duration.ofSeconds(10), () -> text(history(main), "都市小厨神") != null);
        Thread.sleep(600);
        tap(history(main), "都市小厨神");
        VideoPlay_Activity again = JavaMainScreen.next(main, VideoPlay_Activity.class);
        assertEquals(6, ((Video_Bean.DataBeanX.DataBean) again.getIntent().getSerializableExtra("video_bean")).getVid());
        JsonObject point = TestBackend.server().javaApi.points().stream()
                .filter(p -> p.get("pointType").getAsString().equals("APP_CLICK_LS") && p.get("uid").getAsString().equals(Api.uid))
                .findFirst().get();
        assertEquals(6, point.get("vid").getAsInt());
    }
}
