/*
 * Covers log out and account logoff through the account screen. `account()` starts the Mine
 * screen, logs in and follows settings to the account screen, opening each started activity with
 * `JavaMine`. Each test then checks the result both on the stub server and in the static session
 * fields of `Api`. Logoff ends the process, so `System.exit` is turned into a `SecurityException`
 * for the length of the tap and restored afterwards.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import com.google.gson.JsonObject;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Log out and account logoff from the account screen (Mine -> settings -> account). */
@RunWith(RobolectricTestRunner.class)
public class Account_ActivityTest {
    private final StubServer server = TestBackend.server();

    /**
     * Each step taps a view and then opens the activity it started; the steps must run in this
     * order, because each screen is only reachable from the one before.
     */
    private Account_Activity account() throws Exception {
        MainActivity main = JavaMine.start();
        JavaMine.logIn(main, "小明");
        JavaMine.mine(main).getView().findViewById(R.id.img_setting).performClick();
        Setting_Activity settings = JavaMine.open(Setting_Activity.class, JavaMine.started("the settings"));
        settings.findViewById(R.id.rel_account).performClick();
        return JavaMine.open(Account_Activity.class, JavaMine.started("the account screen"));
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndHere() throws Exception {
        Account_Activity account = account();
        // Kept before the tap, so the server record can still be looked up after the session ends.
        String uid = Api.uid;
        account.findViewById(R.id.tx_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_login_out_sure).performClick();
        TestBackend.idleUntil("the account screen to close", Duration.ofSeconds(10), account::isFinishing);
        // The server keeps the user but sets its token to JSON null.
        assertTrue(server.javaApi.user(uid).get("token").isJsonNull());
        assertEquals("", Api.token);
        // The return value is unused; the asserts after it show that uid is kept and the token
        // stays empty once `get_user_msg` has run.
        PreferencesUtil.get_user_msg(account);
        assertEquals(uid, Api.uid);
        assertEquals("", Api.token);
    }

    @Test
    public void logoffRemovesTheAccountOnlyOnceTheAgreementIsTicked() throws Exception {
        Account_Activity account = account();
        String uid = Api.uid;
        account.findViewById(R.id.rel_logoff).performClick();
        UserLogoffActivity logoff = JavaMine.open(UserLogoffActivity.class, JavaMine.started("the logoff screen"));
        View confirm = logoff.findViewById(R.id.tx_logout);
        confirm.performClick();
        // Without the tick, confirming only shows this toast and nothing is sent.
        assertEquals("请阅读并勾选上方协议", ShadowToast.getTextOfLatestToast());

        // `img_sel` ticks the agreement, which unlocks the same confirm button.
        logoff.findViewById(R.id.img_sel).performClick();
        // on success the app ends its process (System.exit): the host keeps running
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            confirm.performClick();
            // The condition is never true; this only idles the looper so the logoff response can
            // run and call `System.exit`.
            TestBackend.idleUntil("the end of the app", Duration.ofSeconds(10), () -> false);
            fail("no exit");
        } catch (SecurityException expected) {
            assertTrue(logoff.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
        // gone with its WeChat binding (a request still under way may open a fresh account for the uid)
        JsonObject left = server.javaApi.user(uid);
        assertTrue(left == null || left.get("openId").isJsonNull());
        // Runs `get_user_msg` again so the token check covers the state after it, not just the
        // field as the logoff left it.
        PreferencesUtil.get_user_msg(logoff);
        assertEquals("", Api.token);
    }
}
