/*
 * Walks through the library tab after a first start against the Java stub server. The test waits
 * for the categories and the default dramas, switches category, and opens a drama in
 * CSJVideo_Play_Activity. It leaves the player through its back-key dialog, then checks the
 * continue-watching strip and the server's history. The player comes from JavaStart.started and
 * its lifecycle is run by hand, so the strip is checked only after the player is destroyed.
 */
package com.melriza.mljcaz.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The drama library by category (tab 0, TabFragment_Two) with its continue-watching strip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DramaLibraryTest {

    @Test
    public void listsTheServersCategoriesAndDramasAndContinuesTheLastWatched() {
        StubServer server = JavaStart.server();
        MainActivity main = JavaStart.firstStart();
        View categories = main.findViewById(R.id.lin_meua), screen = main.findViewById(R.id.content);
        // Waiting for both a category and a drama of the default list ensures that both requests
        // have answered before any tap.
        TestBackend.idleUntil("the categories and dramas", Duration.ofSeconds(10),
                () -> JavaStart.text(categories, "悬疑") != null && JavaStart.text(screen, "总裁的替身新娘") != null);

        JavaStart.text(categories, "古装").performClick();
        // The default list's drama going away shows that the list reloaded for the new category;
        // only then are that category's dramas checked.
        TestBackend.idleUntil("the category's dramas", Duration.ofSeconds(10), () -> JavaStart.text(screen, "总裁的替身新娘") == null);
        assertNotNull(JavaStart.text(screen, "重生之锦绣医妃"));
        assertNotNull(JavaStart.text(screen, "长安少年行"));

        ((View) JavaStart.text(screen, "重生之锦绣医妃").getParent()).performClick();
        ActivityController<CSJVideo_Play_Activity> player = JavaStart.started(main, CSJVideo_Play_Activity.class);
        TestBackend.idleUntil("episode 1 playing", Duration.ofSeconds(10),
                () -> JavaStart.text(player.get().getWindow().getDecorView(), "重生之锦绣医妃 第1集") != null);
        // Back opens a dialog instead of closing the player; that dialog's look_more button is
        // what finishes it.
        player.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.look_more).performClick();
        assertTrue(player.get().isFinishing());
        // Pausing, stopping and destroying the player by hand runs the lifecycle that a real close
        // would run.
        player.pause().stop().destroy();
        View strip = main.findViewById(R.id.lin_scrolly);
        TestBackend.idleUntil("the continue-watching strip", Duration.ofSeconds(10), () -> JavaStart.text(strip, "看到第1集") != null);
        assertNotNull(JavaStart.text(strip, "重生之锦绣医妃"));
        // The trailing comma in the match keeps a vid such as 20 or 21 from passing for 2.
        TestBackend.idleUntil("the server's history", Duration.ofSeconds(5),
                () -> server.javaApi.user(Api.uid).getAsJsonArray("history").toString().contains("\"vid\":2,"));
    }
}
