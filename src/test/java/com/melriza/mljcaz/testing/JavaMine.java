/*
 * Drives the Java version's Mine tab in a Robolectric test. start() first clears the Api login
 * fields and installs WeChat. It then stores the privacy agreement, builds WelcomeActivity, opens
 * the MainActivity that it starts and clicks the fifth main tab; every later helper reaches the
 * tab through mine(). logIn() and buyVip() read the intent the app sent to com.tencent.mm, answer
 * through WeChatApp into the Java version's entry activities and check the result against the stub
 * server's javaApi. All waits run the main looper through TestBackend.idleUntil. started()
 * consumes one started intent per call, so the steps must follow the order in which the app starts
 * screens.
 */
package com.melriza.mljcaz.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melriza.mdjcaz.wxapi.WXEntryActivity;
import com.melriza.mdjcaz.wxapi.WXPayEntryActivity;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.WelcomeActivity;
import com.melriza.mljcaz.fragment.TabFragmentMine;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.VipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the Java version's Mine tab: a start (privacy terms agreed before) through
 * WelcomeActivity with WeChat installed, the Mine tab opened by its tab, a WeChat login from its
 * login dialog and a VIP purchase from its VIP offer; the test plays WeChat for the Java version's
 * WXEntryActivity and WXPayEntryActivity (com.melriza.mdjcaz.wxapi).
 */
public final class JavaMine {
    private JavaMine() {
    }

    /**
     * The current test's Robolectric application; its shadow records every activity that any
     * screen starts.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the Java version as a device with WeChat whose user agreed to the privacy terms; shows the Mine tab. */
    public static MainActivity start() throws ReflectiveOperationException {
        // Must come first: it points the app's address properties at the server and readies the
        // media player before any app screen is built.
        TestBackend.server();
        // These are static fields, so a value from a previous test in the same JVM would survive
        // and make the app start as logged in.
        Api.uid = "";
        Api.token = "";
        Api.userName = "";
        Api.pay_place = 0;
        // logIn() and buyVip() need WeChat on the shadow package manager, since they read the
        // app's requests as intents started to its package.
        WeChatApp.install(app());
        PreferencesUtil.setPrivacyAgreementAccepted(app(), true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // open() builds MainActivity with the very intent the welcome screen started, so any
        // extras it carries reach it.
        MainActivity main = open(MainActivity.class, started("the main screen"));
        // the main screen's own tab bar (the tab pages hold tab bars of their own under the same id)
        ViewGroup root = (ViewGroup) main.findViewById(R.id.rel_progress_bar).getParent();
        // Only a direct child of that parent counts as the main tab bar; getTabAt(4) is the fifth
        // tab, and clicking its view selects it as a finger would.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) ((TabLayout) root.getChildAt(i)).getTabAt(4).view.performClick();
        }
        // start() returns only once the Mine fragment has its view, so callers can look up its
        // controls at once.
        mine(main);
        return main;
    }

    /** The Mine tab once its view is up. */
    public static TabFragmentMine mine(MainActivity main) {
        // A one-slot array lets the lambda hand back its find; if several fragments match, the
        // last one with a view wins.
        TabFragmentMine[] mine = new TabFragmentMine[1];
        TestBackend.idleUntil("the Mine tab", Duration.ofSeconds(10), () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TabFragmentMine && f.getView() != null) mine[0] = (TabFragmentMine) f;
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    /** The next activity the app started (waiting for it). */
    public static Intent started(String what) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one start; a
        // start taken by another reader first is not seen here.
        TestBackend.idleUntil(what, Duration.ofSeconds(10),
                () -> (next[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // fully shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A click on a control guarded by Click_Util's 500 ms rule (real time). */
    public static void click(View v) {
        try {
            // Real time is needed because Click_Util compares wall-clock times that running the
            // looper does not move; 510 ms is just past its 500 ms window.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Logs in from Mine (its settings control opens the login dialog), playing WeChat for this new WeChat user. */
    public static void logIn(MainActivity main, String nickname) {
        // The settings control opens the login dialog, and getLatestDialog() is taken to be that
        // dialog.
        mine(main).getView().findViewById(R.id.img_setting).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.img_sel).performClick();
        click(dialog.findViewById(R.id.tx_login));
        Intent toWeChat = started("the login request to WeChat");
        // Fails, showing the intent, if the app did not hand the login to WeChat's package.
        if (!"com.tencent.mm".equals(toWeChat.getComponent().getPackageName())) throw new AssertionError(toWeChat);
        SendAuth.Resp resp = new SendAuth.Resp();
        // A fresh openid from nanoTime makes each call a new WeChat user; the server returns the
        // code it will accept for that user and nickname.
        resp.code = TestBackend.server().javaApi.wxAuthCode("openid-" + System.nanoTime(), nickname);
        // The response carries back the app's own state, as WeChat's answer would.
        resp.state = Api.STATE;
        Intent answer = WeChatApp.answer(app(), "WXEntryActivity", resp);
        // answer() returns the intent WeChat's channel started; setClass points it at the Java
        // version's entry class before it is built.
        open(WXEntryActivity.class, answer.setClass(app(), WXEntryActivity.class));
        TextView name = mine(main).getView().findViewById(R.id.tx_name);
        // Done once Mine shows the nickname, which it can only take from the server's new user
        // after the login went through.
        TestBackend.idleUntil("the name on Mine", Duration.ofSeconds(10), () -> nickname.contentEquals(name.getText()));
    }

    /** Opens VIP from Mine and pays the first plan with WeChat; returns the order the server holds for it. */
    public static JsonObject buyVip(MainActivity main) {
        View open = mine(main).getView().findViewById(R.id.tx_vipPay);
        // The control is waited for until it is visible, and only then clicked.
        TestBackend.idleUntil("the VIP offer", Duration.ofSeconds(10), () -> open.getVisibility() == View.VISIBLE);
        open.performClick();
        // (VipDialog keeps its last dialog in a static field, also one of an earlier test)
        TestBackend.idleUntil("the VIP dialog", Duration.ofSeconds(10), () -> VipDialog.getDialog() != null && ShadowDialog.getLatestDialog() == VipDialog.getDialog());
        click(VipDialog.getDialog().findViewById(R.id.tx_pay));
        // payRequest() returns null for an intent not sent to WeChat, and the prepayId read below
        // then fails the test.
        PayReq req = WeChatApp.payRequest(started("the pay request to WeChat"));
        List<JsonObject> orders = TestBackend.server().javaApi.orders(Api.uid);
        // The newest order the server holds for this uid is taken as the one just placed.
        JsonObject order = orders.get(orders.size() - 1);
        // The prepay id must be "wx" plus the order number (order 123 gives wx123); otherwise
        // WeChat was asked to pay another order.
        if (!req.prepayId.equals("wx" + order.get("orderNumber").getAsString())) throw new AssertionError(req.prepayId);
        return order;
    }

    /** WeChat's answer to a pay request, given to the Java version's pay entry (which then closes). */
    public static boolean weChatPayAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Intent answer = WeChatApp.answer(app(), "WXPayEntryActivity", resp);
        // True when the pay entry finished itself after handling the answer.
        return open(WXPayEntryActivity.class, answer.setClass(app(), WXPayEntryActivity.class)).isFinishing();
    }
}
