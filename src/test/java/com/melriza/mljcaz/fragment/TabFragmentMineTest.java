/*
 * Covers the Java version's Mine tab through the JavaMine helpers against the stub server. A
 * tourist's tap on the VIP offer leads to a login that is refused until the agreement is accepted.
 * A completed login must leave the server's token both in Api.token and in the stored preferences.
 * A VIP order whose WeChat payment is cancelled stays unpaid and opens the orders screen. A paid
 * order shows the end date and hides the offer.
 */
package com.melriza.mljcaz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.My_Order_Activity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** WeChat login and VIP purchase from the Java version's Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentMineTest {
    /**
     * The tests read each user's token, orders and order status from this server by Api.uid.
     */
    private final StubServer server = TestBackend.server();

    @Test
    public void weChatLoginFromMineStoresTheSession() throws Exception {
        MainActivity main = JavaMine.start();
        // a tourist's VIP offer asks for a login first, and the login waits for the agreement
        View vip = JavaMine.mine(main).getView().findViewById(R.id.tx_vipPay);
        // The offer becomes visible only once the tab has loaded, so the test waits for it before
        // tapping.
        TestBackend.idleUntil("the VIP offer", Duration.ofSeconds(10), () -> vip.getVisibility() == View.VISIBLE);
        vip.performClick();
        JavaMine.click(ShadowDialog.getLatestDialog().findViewById(R.id.tx_login));
        // Without the agreement the login tap shows only this toast; the next two checks show that
        // no activity started and no order was made.
        assertEquals(main.getString(R.string.xy_agree), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(JavaMine.app()).getNextStartedActivity());
        assertTrue(server.javaApi.orders(Api.uid).isEmpty());

        JavaMine.logIn(main, "小明");
        assertEquals(server.javaApi.user(Api.uid).get("token").getAsString(), Api.token);
        // Clearing the in-memory token and reloading it through get_user_msg shows that the login
        // also saved the token in preferences.
        Api.token = "";
        PreferencesUtil.get_user_msg(main);
        assertEquals(server.javaApi.user(Api.uid).get("token").getAsString(), Api.token);
    }

    @Test
    public void aCancelledVipPaymentLeavesTheOrderUnpaidAndOpensTheOrders() throws Exception {
        MainActivity main = JavaMine.start();
        JavaMine.logIn(main, "小明");
        JavaMine.buyVip(main);
        // -2 is WeChat's result code for a payment the user cancelled.
        assertTrue(JavaMine.weChatPayAnswers(-2));
        assertEquals(My_Order_Activity.class.getName(), JavaMine.started("the orders").getComponent().getClassName());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The order keeps status 1, which this test takes as unpaid, and the VIP offer stays
        // visible.
        assertEquals(1, server.javaApi.orders(Api.uid).get(0).get("orderStatus").getAsInt());
        assertEquals(View.VISIBLE, JavaMine.mine(main).getView().findViewById(R.id.tx_vipPay).getVisibility());
    }

    @Test
    public void aPaidVipPaymentShowsTheMembershipOnMine() throws Exception {
        MainActivity main = JavaMine.start();
        JavaMine.logIn(main, "小明");
        // The order is marked paid on the server before WeChat's success code 0 arrives, so the
        // app's check afterwards finds it paid.
        assertTrue(server.javaApi.markOrderPaid(JavaMine.buyVip(main).get("orderNumber").getAsString()));
        JavaMine.weChatPayAnswers(0);
        TextView end = JavaMine.mine(main).getView().findViewById(R.id.tx_vip_entime);
        TestBackend.idleUntil("the VIP end date", Duration.ofSeconds(10), () -> end.getVisibility() == View.VISIBLE);
        // The end date is shown with the expiry suffix, and the offer is hidden once the
        // membership is active.
        assertTrue(end.getText().toString().endsWith("到期"));
        assertEquals(View.GONE, JavaMine.mine(main).getView().findViewById(R.id.tx_vipPay).getVisibility());
    }
}
