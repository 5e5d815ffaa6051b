/*
 * Checks that an install bound to a drama on the stub server opens the player for that drama on
 * first start and reports the play. `bindNextInstall` is set before `firstStart`, so the binding
 * already exists when the app asks for it. The test then waits for the episode title, checks the
 * stored binding's jump type and polls the server's recorded points.
 */
package com.melriza.mljcaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.testing.JavaStart;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The drama bound to the install (attribution) plays after the first start. */
@RunWith(RobolectricTestRunner.class)
public class BoundVideoTest {

    @Test
    public void theDramaBoundToTheInstallPlaysAfterTheFirstStart() {
        StubServer server = JavaStart.server();
        // Must come before `firstStart`; drama 3 is the vid the point check below expects.
        server.javaApi.bindNextInstall(3);
        MainActivity main = JavaStart.firstStart();

        CSJVideo_Play_Activity player = JavaStart.next(main, CSJVideo_Play_Activity.class);
        TestBackend.idleUntil("episode 1 playing", Duration.ofSeconds(10),
                () -> JavaStart.text(player.getWindow().getDecorView(), "闪婚后大佬宠上天 第1集") != null);
        // Reads the binding the app saved in preferences during the start, not the server's copy.
        assertEquals(1, (int) PreferencesUtil.getBindingVideo(main).getJumpType());
        // The point must carry the uid that the app stored locally, which ties the report to this
        // install's user and not to a record left by another test.
        TestBackend.idleUntil("the play reported", Duration.ofSeconds(5), () -> server.javaApi.points().stream()
                .anyMatch(p -> p.get("pointType").getAsString().equals("PLAY_VIDEO") && p.get("vid").getAsString().equals("3")
                        && p.get("uid").getAsString().equals(PreferencesUtil.get_user_uid(main))));
    }
}
