/*
 * Tests withdrawing gold as WeChat cash. Before each test, the choreographer is paused, the app is
 * started and logged in, and a fixed ecpm is set for the reward ad id. The earn method watches
 * reward ads on the gold screen until the server's balance reaches a goal. The first test
 * withdraws all 3000 gold and follows the withdrawal to the records and the payout. The second
 * test picks an amount the balance does not cover and checks that the server is unchanged. Every
 * check reads the stored user through javaApi, so the screen is always compared against the
 * server.
 */
package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.testing.JavaMine.click;
import static com.melriza.mljcaz.testing.JavaMine.open;
import static com.melriza.mljcaz.testing.JavaMine.started;
import static com.melriza.mljcaz.testing.FirstStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.JsonObject;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Withdrawing gold as WeChat cash from the Java version's main screen; the records and the result. */
@RunWith(RobolectricTestRunner.class)
public class TX_Gold_ActivityTest {
    /**
     * Set in start, before each test, to the backend the logged-in app talks to.
     */
    private StubServer server;
    /**
     * The Java version's main screen; its gold row opens the withdrawal screen each time
     * goldScreen runs.
     */
    private MainActivity main;

    @Before
    public void start() throws ReflectiveOperationException {
        // frames come at vsync times, as on a device: else each frame the withdrawal ticker asks for (TX_RecycleView
        // scrolls on every 40 ms) moves the looper's clock on, and idling the main looper never ends
        ShadowChoreographer.setPaused(true);
        main = JavaMine.start();
        server = TestBackend.server();
        JavaMine.logIn(main, "小金");
        ATAdInfo.ecpms.put(Constants.TopOnAdIdid, 100.0);   // each reward ad: 500 gold and 0.10 yuan
    }

    @After
    public void noBids() {
        // Clears the static ecpm map so the bid set in start does not carry over to other tests.
        ATAdInfo.ecpms.clear();
    }

    @Test
    public void aGoldWithdrawalLowersTheServersBalanceAndShowsInTheRecordsWithItsStatus() {
        TX_Gold_Activity screen = earn(3000);
        assertEquals("立即提现", text(screen, R.id.img_tx));
        // 0.3 yuan is 3000 gold, the whole balance, so the server's gold goes to 0.
        click(screen.findViewById(R.id.img_tx));   // the first amount, 0.3 yuan

        TX_Result_Activity result = open(TX_Result_Activity.class, started("the result"));
        assertEquals("提现0.3元", text(result, R.id.tx_num));
        JsonObject user = server.javaApi.user(Api.uid);
        // The server takes the gold at once and stores the withdrawal with status "0", which the
        // records show as 审核中.
        assertEquals(0, user.get("gold").getAsLong());
        assertEquals("0", user.getAsJsonArray("withdrawals").get(0).getAsJsonObject().get("status").getAsString());
        // The screen's balance catches up only after its own refresh, hence the wait instead of a
        // direct assert.
        TestBackend.idleUntil("the balance", Duration.ofSeconds(5), () -> "0".equals(text(screen, R.id.tx_num)));

        click(screen.findViewById(R.id.tv_tx_record));
        TX_Record_Activity records = open(TX_Record_Activity.class, started("the records"));
        TestBackend.idleUntil("the record", Duration.ofSeconds(5), () -> withText(records.getWindow().getDecorView(), "审核中") != null);
        // The record shows the amount as a debit of gold, with a minus sign and 金币.
        assertNotNull(withText(records.getWindow().getDecorView(), "-3000金币"));

        // markWithdrawalPaid returns how many withdrawals it changed, here the one made above. The
        // result screen, still open, then turns its success section VISIBLE.
        assertEquals(1, server.javaApi.markWithdrawalPaid(Api.uid));   // WeChat Pay transfers it
        TestBackend.idleUntil("the payout", Duration.ofSeconds(10), () -> result.findViewById(R.id.lin_tx_success).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAmountTheBalanceDoesNotCoverIsRefused() {
        TX_Gold_Activity screen = earn(3000);
        RecyclerView amounts = screen.findViewById(R.id.recycle_view);
        // The second amount needs 10000 gold, more than the 3000 held.
        amounts.getChildAt(1).performClick();   // 1 yuan: 10000 gold
        click(screen.findViewById(R.id.img_tx));
        // The refusal is only a toast: no withdrawal is stored and the gold stays at 3000.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.javaApi.user(Api.uid).getAsJsonArray("withdrawals").size());
        assertEquals(3000, server.javaApi.user(Api.uid).get("gold").getAsLong());
    }

    /** The main screen's gold row opens the gold withdrawal; its amounts come from the server. */
    private TX_Gold_Activity goldScreen() {
        // Opens the screen from the main screen's gold row and waits until at least one amount row
        // is laid out, so callers can click amount rows by index.
        click(main.findViewById(R.id.rel_tx_gold));
        TX_Gold_Activity screen = open(TX_Gold_Activity.class, started("the gold withdrawal"));
        RecyclerView amounts = screen.findViewById(R.id.recycle_view);
        TestBackend.idleUntil("the amounts", Duration.ofSeconds(5), () -> amounts.getChildCount() > 0);
        return screen;
    }

    /** Below the smallest amount the screen offers reward ads; watches them until the server holds this gold, then comes back. */
    private TX_Gold_Activity earn(long gold) {
        TX_Gold_Activity screen = goldScreen();
        // At 500 gold per ad, earn(3000) goes round this loop six times, starting from a new
        // user's balance.
        while (gold() < gold) {
            // While the balance is below the smallest amount, the main button offers ads instead
            // of a withdrawal.
            assertEquals("看视频领更多金币", text(screen, R.id.img_tx));
            long before = gold();
            click(screen.findViewById(R.id.img_tx));
            // Waits until the server's gold has risen and the screen shows that same number, so
            // the next pass starts from a balance both sides agree on.
            TestBackend.idleUntil("the ad's gold", Duration.ofSeconds(5),
                    () -> gold() > before && String.valueOf(gold()).equals(text(screen, R.id.tx_num)));
            ShadowDialog.getLatestDialog().findViewById(R.id.tx_no).performClick();   // the reward shown: closes it
        }
        // Closes the screen and opens a new one, so the screen returned has loaded the earned
        // balance and its button reads 立即提现.
        screen.finish();
        return goldScreen();
    }

    private long gold() {
        // Reads the balance straight from the server's stored user, not from the screen.
        return server.javaApi.user(Api.uid).get("gold").getAsLong();
    }

    /**
     * Reads any activity's TextView as a String for assertEquals.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
