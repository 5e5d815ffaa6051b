/*
 * Checks the update prompt against the version published on the stub server. First, with the
 * server's version equal to the app's, no alert dialog may appear. Then version 2 is published,
 * and a fresh `JavaMine.start` must show the prompt with the expected title. The `finally` block
 * republishes version 1 so later tests see the default.
 */
package com.melriza.mljcaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.os.Looper;

import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen asks the server for the current version (XUpdate with OKHttpUpdateHttpService) and prompts only for a newer one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aNewerVersionOnTheServerPromptsAnEqualOneDoesNot() throws Exception {
        JavaMine.start();
        // 40 rounds of 100 ms give 4 s of looper time, well past the 1.4 s delay. The 50 ms real
        // sleeps give the background HTTP request wall-clock time to answer, since `idleFor` only
        // advances the looper's clock.
        for (int i = 0; i < 40; i++) { // the check runs 1.4 s after the start and asks the server
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Absence can only be asserted after the loop above has given the check its full time.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Version code 2 with name "1.1" is newer than the app's.
        TestBackend.server().javaApi.publishVersion(2, "1.1");
        try {
            JavaMine.start();
            TestBackend.idleUntil("the update prompt", Duration.ofSeconds(10), () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // The title is read through the shadow, which keeps what was passed to the dialog
            // builder.
            assertEquals("发现新版本", Shadows.shadowOf(prompt).getTitle().toString());
        } finally {
            TestBackend.server().javaApi.publishVersion(1, "1.0");
        }
    }
}
