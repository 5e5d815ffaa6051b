/*
 * Plays a drama from the library on the first-start main screen. Episodes 1 and 2 play one after
 * the other when the seek bar is dragged near the end. Episode 3 is chosen from the episode picker
 * popup, and episode 4 plays after the lock dialog's reward ad. Playback is read from
 * Jzvd.CURRENT_JZVD, the player's static current instance, and matched by its URL against the stub
 * server's media path. The last checks read the server's unlock record and its viewing reports.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaStart;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.tool.VideoLockDialog;

import java.time.Duration;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Watching a normal video with episodes (VideoPlay_Activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class VideoPlayTest {
    /**
     * Set at the start of the test from JavaStart.server(), which playing uses to build the
     * expected episode URL.
     */
    private StubServer server;

    @Test
    public void playsItsEpisodesInOrderAndALockedOneAfterTheRewardAd() {
        server = JavaStart.server();
        MainActivity main = JavaStart.firstStart();
        // The activity's content root, searched for the drama's title once the library has loaded.
        View library = main.findViewById(R.id.content);
        TestBackend.idleUntil("the library", Duration.ofSeconds(10), () -> JavaStart.text(library, "都市小厨神") != null);
        JavaStart.tap(JavaStart.text(library, "都市小厨神"));
        VideoPlay_Activity player = JavaStart.next(main, VideoPlay_Activity.class);
        TestBackend.idleUntil("episode 1 playing", Duration.ofSeconds(10), () -> playing(1));
        SeekBar bar = player.findViewById(R.id.seek_pro);
        // Dragging to a second before the end lets episode 1 finish, and the player then moves on
        // to episode 2.
        nearTheEnd(bar);
        TestBackend.idleUntil("episode 2 playing", Duration.ofSeconds(10), () -> playing(2));

        // the episode picker goes to episode 3; after it comes episode 4, past the free ones
        JavaStart.tap(player.findViewById(R.id.anthology));
        // The picker is a PopupWindow, so it is found through the application's latest popup, not
        // through the activity's views.
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestBackend.idleUntil("the episodes", Duration.ofSeconds(5), () -> JavaStart.text(picker.getContentView(), "第3集") != null);
        JavaStart.tap(JavaStart.text(picker.getContentView(), "第3集"));
        TestBackend.idleUntil("episode 3 playing", Duration.ofSeconds(10), () -> playing(3));
        nearTheEnd(bar);
        // Episode 4 is past the free episodes, so finishing episode 3 brings up the lock dialog,
        // reached through its static getDialog.
        TestBackend.idleUntil("the lock of episode 4", Duration.ofSeconds(10),
                () -> VideoLockDialog.getDialog() != null && VideoLockDialog.getDialog().isShowing());
        JavaStart.tap(VideoLockDialog.getDialog().findViewById(R.id.rel_lock_num));
        TestBackend.idleUntil("episode 4 playing", Duration.ofSeconds(10), () -> playing(4));
        // One reward ad unlocks episodes 4, 5 and 6 of video 6, stored on the server as a map from
        // the video id to the episode numbers.
        assertEquals("{\"6\":[4,5,6]}", server.javaApi.user(Api.uid).get("unlocked").toString());
        // The report's JSON is matched as a substring because it carries further fields around
        // these three.
        TestBackend.idleUntil("the viewing report", Duration.ofSeconds(5), () -> server.javaApi.viewingReports().toString().contains("\"vid\":\"6\",\"videoNum\":\"3\",\"path\":\"md-sj-videoltv/successVideo\""));
    }

    /**
     * True only while the current player is in STATE_PLAYING on that episode's URL. For example,
     * episode 3 must be baseUrl plus media/java-6/3.mp4. Any other state or episode gives false.
     */
    private boolean playing(int episode) {
        return Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING
                && Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().equals(server.baseUrl() + "media/java-6/" + episode + ".mp4");
    }

    /** Drags the player's seek bar (once it shows the episode's length) to a second before the end. */
    private static void nearTheEnd(SeekBar bar) {
        // Until the episode's length is known, the maximum stays 0, and max minus 1000 would be a
        // negative progress.
        TestBackend.idleUntil("the episode's length", Duration.ofSeconds(5), () -> bar.getMax() > 0);
        SeekBar.OnSeekBarChangeListener drag = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        // Calls the listener's start and stop tracking around setProgress, as a finger drag would,
        // so the listener sees a user's drag rather than a bare change of progress.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax() - 1000);
        drag.onStopTrackingTouch(bar);
    }
}
