/*
 * Tests the order list and its detail screens with a VIP order bought through the Mine tab. The
 * first test pays an unpaid order again from its detail through a WeChat pay request, then brings
 * the list back and opens the paid order's detail. The second test lets the main looper's clock
 * run until the unpaid order's countdown ends. Both tests read only the first row of the list
 * through row. The stub server is the one the app talks to, so a change made with javaApi, such as
 * markOrderPaid, reaches the screens the next time they ask.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.testing.WeChatApp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The orders, an unpaid one paid again from its detail (member/rePrepay), a paid one's detail. */
@RunWith(RobolectricTestRunner.class)
public class My_Order_ActivityTest {
    /**
     * The backend server the app's requests reach; the tests read and change its stored orders
     * directly.
     */
    private final StubServer server = TestBackend.server();

    /**
     * Polls for up to ten seconds until the holder at adapter position 0 exists and its state text
     * equals state, then returns its item view. The holder is null while the row is not laid out,
     * so null counts as not yet. The one-element array carries the view out of the lambda, which
     * may only capture effectively final locals.
     */
    private static View row(My_Order_Activity orders, String state) {
        RecyclerView list = orders.findViewById(R.id.rv_my_order_list);
        View[] row = new View[1];
        TestBackend.idleUntil("an order " + state, Duration.ofSeconds(10), () -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
            row[0] = h == null ? null : h.itemView;
            return row[0] != null && state.contentEquals(((TextView) row[0].findViewById(R.id.tv_order_state)).getText());
        });
        return row[0];
    }

    @Test
    public void anUnpaidOrderCountsDownAndIsPaidAgainFromItsDetail() throws Exception {
        MainActivity main = JavaMine.start();
        JavaMine.logIn(main, "小明");
        String number = JavaMine.buyVip(main).get("orderNumber").getAsString();
        JavaMine.mine(main).getView().findViewById(R.id.lin_order).performClick();
        // Built with a controller rather than JavaMine.open, so the same list instance can later
        // be paused, stopped, restarted and resumed around the detail screen.
        ActivityController<My_Order_Activity> list = Robolectric.buildActivity(My_Order_Activity.class, JavaMine.started("the orders")).setup();
        My_Order_Activity orders = list.get();
        View unpaid = row(orders, "待支付");
        TextView countdown = unpaid.findViewById(R.id.tv_order_pay_time);
        // The pattern matches 14:50 to 14:59: the countdown is running and has used at most ten
        // seconds of its fifteen minutes.
        TestBackend.idleUntil("the countdown", Duration.ofSeconds(5), () -> countdown.getText().toString().matches("14:5\\d"));

        unpaid.findViewById(R.id.ll_order_item).performClick();
        // Takes the list through pause and stop as if the detail covered it, so that the restart
        // and resume below go through the lifecycle of coming back to it.
        list.pause().stop();
        Order_Detail_Pay_Activity detail = JavaMine.open(Order_Detail_Pay_Activity.class, JavaMine.started("the order detail"));
        assertEquals(number, ((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString());
        detail.findViewById(R.id.tv_confirm_pay).performClick();
        PayReq req = WeChatApp.payRequest(JavaMine.started("the pay request to WeChat"));
        // The prepay id sent to WeChat is "wx" followed by the order number, and paying again
        // creates no second order on the server.
        assertEquals("wx" + number, req.prepayId);
        assertEquals(1, server.javaApi.orders(Api.uid).size());

        // The server holds the order as paid before the pay answer with code 0 arrives, so
        // anything the detail loads after that answer already sees the payment.
        assertTrue(server.javaApi.markOrderPaid(number));
        JavaMine.weChatPayAnswers(0);
        TextView state = detail.findViewById(R.id.tv_order_state);
        TestBackend.idleUntil("the paid order", Duration.ofSeconds(10), () -> "交易成功".contentEquals(state.getText()));

        detail.finish();
        // Brings the same list back to the front; row then waits until its first row reads 交易成功.
        list.restart().resume();
        row(orders, "交易成功").findViewById(R.id.ll_order_item).performClick();
        Order_Detail_Success_Activity paid = JavaMine.open(Order_Detail_Success_Activity.class, JavaMine.started("the paid order's detail"));
        // The paid detail shows the payment number the server stored with the order.
        assertEquals(server.javaApi.orders(Api.uid).get(0).get("paymentNumber").getAsString(),
                ((TextView) paid.findViewById(R.id.tv_odd_numbers)).getText().toString());
    }

    @Test
    public void anUnpaidOrderLeftForFifteenMinutesShowsCancelled() throws Exception {
        MainActivity main = JavaMine.start();
        JavaMine.logIn(main, "小明");
        JavaMine.buyVip(main);
        JavaMine.mine(main).getView().findViewById(R.id.lin_order).performClick();
        My_Order_Activity orders = JavaMine.open(My_Order_Activity.class, JavaMine.started("the orders"));
        row(orders, "待支付");
        // the screen asks for its first page twice (created, resumed): the clock runs on a minute at
        // a time, so the countdown of the later answer also ends
        RecyclerView list = orders.findViewById(R.id.rv_my_order_list);
        // The loop advances the clock a minute at a time and stops as soon as the first row reads
        // 取消支付. The bound of 40 minutes is well beyond the fifteen-minute countdown, which leaves
        // room for the later answer's countdown described above.
        TextView state = null;
        for (int minute = 0; minute < 40 && !(state != null && "取消支付".contentEquals(state.getText())); minute++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            // A short real sleep lets work on other threads, such as the backend's answers, arrive
            // before the next minute is run.
            Thread.sleep(20);
            state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_state);
        }
        assertEquals("取消支付", state.getText().toString());
        // Once the screen shows the order cancelled, the server's stored order has orderStatus 1.
        assertEquals(1, server.javaApi.orders(Api.uid).get(0).get("orderStatus").getAsInt());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_order_item).performClick();
        Order_Detail_Success_Activity cancelled = JavaMine.open(Order_Detail_Success_Activity.class, JavaMine.started("the order's detail"));
        // A cancelled order opens the success-detail screen, and that screen's state reads 取消订单.
        assertEquals("取消订单", ((TextView) cancelled.findViewById(R.id.tv_order_state)).getText().toString());
    }
}
