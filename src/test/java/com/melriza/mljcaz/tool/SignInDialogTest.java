/*
 * Checks that two quick taps on the daily sign-in count once, and that the dialog reopened from
 * the welfare tab shows the day as taken. The first start comes through FirstStart. Waits go
 * through TestBackend.idleUntil, and the stored user is read back from the server's javaApi by
 * Api.uid. Chinese texts are matched exactly as the app shows them.
 */
package com.melriza.mljcaz.tool;

import static com.melriza.mljcaz.testing.FirstStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.FirstStart;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The daily sign-in (SignInDialog), from the overlay of a first start. */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    @Test
    public void aSecondSignInOnOneDayIsRefused() {
        StubServer server = TestBackend.server();
        MainActivity main = FirstStart.mainScreen();
        // The first start is expected to show the rel_put_up overlay before the sign-in dialog is
        // taken.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_put_up).getVisibility());
        Dialog dialog = FirstStart.signInDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "今天"));
        View sign = dialog.findViewById(R.id.tx_ad_watch);
        FirstStart.tap(sign);
        FirstStart.tap(sign);   // again, before the first answer is in

        // The toast proves a sign-in went through; the server's values below show it counted only
        // once.
        TestBackend.idleUntil("the sign-in", Duration.ofSeconds(10), () -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.idleUntil("the ad after signing in", Duration.ofSeconds(10), () -> FirstStart.shown("50元") != null);
        JsonObject user = server.javaApi.user(Api.uid);
        assertEquals(1, user.get("signDays").getAsInt());
        // A second sign-in counted on the same day would raise both signDays and gold above these
        // values.
        assertEquals(100 + 50, user.get("gold").getAsLong());

        // opened again the same day from the welfare tab: day 1 is signed, the button offers an ad instead
        FirstStart.shown("50元").findViewById(R.id.tx_no).performClick();
        View screen = main.getWindow().getDecorView();
        ((View) withText(screen, "福利").getParent().getParent()).performClick();
        TestBackend.idleUntil("the tasks", Duration.ofSeconds(10), () -> withText(screen, "每日签到") != null);
        // The button is looked up inside the row holding the task's label, so another task's
        // tx_btn is not pressed.
        FirstStart.tap(((View) withText(screen, "每日签到").getParent()).findViewById(R.id.tx_btn));
        TestBackend.idleUntil("the dialog again", Duration.ofSeconds(10), () -> FirstStart.shown("已领取") != null);
        assertNotNull(withText(FirstStart.shown("已领取").getWindow().getDecorView(), "看视频领更多金币"));
    }
}
