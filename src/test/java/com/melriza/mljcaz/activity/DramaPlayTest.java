/*
 * Plays a drama in `CSJVideo_Play_Activity` and unlocks a locked episode in three ways: a rewarded
 * ad, an ad closed early, and buying the drama through WeChat login and payment. `lockedEpisode`
 * brings every test to the same point: drama 1 playing with the lock dialog shown for episode 11.
 * It stores the stub server in `server` for the checks. WeChat's replies are simulated by building
 * the app's callback activities with a response intent. The static flag on `ATRewardVideoAd` is
 * reset after each test.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.melriza.mdjcaz.wxapi.WXEntryActivity;
import com.melriza.mdjcaz.wxapi.WXPayEntryActivity;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaStart;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.testing.WeChatApp;
import com.melriza.mljcaz.tool.VideoLockDialog;
import com.melriza.mljcaz.tool.VipDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Watching a DJX drama (CSJVideo_Play_Activity) and unlocking its locked episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DramaPlayTest {
    /**
     * Set by `lockedEpisode`, so each test checks the same server the app talked to.
     */
    private StubServer server;

    @After
    public void adsReward() {
        // Static, so it is reset after every test; otherwise the next test's ads would close early
        // too.
        ATRewardVideoAd.closeBeforeReward = false;
    }

    /** From the library, drama 1 (5 free episodes) plays; the episode picker goes to episode 11, which is locked. */
    private ActivityController<CSJVideo_Play_Activity> lockedEpisode() {
        server = JavaStart.server();
        MainActivity main = JavaStart.firstStart();
        // The library is searched only inside `R.id.content`.
        View library = main.findViewById(R.id.content);
        TestBackend.idleUntil("the library", Duration.ofSeconds(10), () -> JavaStart.text(library, "总裁的替身新娘") != null);
        JavaStart.tap(JavaStart.text(library, "总裁的替身新娘"));
        ActivityController<CSJVideo_Play_Activity> player = JavaStart.started(main, CSJVideo_Play_Activity.class);
        View screen = player.get().getWindow().getDecorView();
        TestBackend.idleUntil("episode 1", Duration.ofSeconds(10), () -> JavaStart.text(screen, "总裁的替身新娘 第1集") != null);

        JavaStart.tap(player.get().findViewById(R.id.anthology));
        // `clickOnItem` is zero-based, so index 10 picks episode 11.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
        // `VideoLockDialog` keeps its dialog in a static field, which is how the test reaches it.
        TestBackend.idleUntil("the lock", Duration.ofSeconds(5), () -> VideoLockDialog.getDialog() != null && VideoLockDialog.getDialog().isShowing());
        assertNotNull(JavaStart.text(screen, "第11集（未解锁）"));
        return player;
    }

    @Test
    public void aLockedEpisodeUnlocksAfterTheRewardAdAndTheViewingIsReported() {
        ActivityController<CSJVideo_Play_Activity> player = lockedEpisode();
        View screen = player.get().getWindow().getDecorView();
        // `rel_lock_num` starts the rewarded ad for this episode.
        JavaStart.tap(VideoLockDialog.getDialog().findViewById(R.id.rel_lock_num));
        // Both parts must hold: the title shows episode 11, and no locked label is left anywhere
        // on the screen.
        TestBackend.idleUntil("episode 11 unlocked", Duration.ofSeconds(10), () -> JavaStart.text(screen, "总裁的替身新娘 第11集") != null
                && JavaStart.text(screen, "未解锁") == null);
        // Matches the list's JSON text, so these fields must appear together and in this order,
        // with ecpm "0.0", vid 1 and episode 11.
        TestBackend.idleUntil("the ad report", Duration.ofSeconds(5), () -> server.javaApi.adReports().toString().contains("\"adType\":\"AD_JLSP_BFQ\",\"ecpm\":\"0.0\",\"uid\":\"" + Api.uid + "\",\"vid\":\"1\",\"videoNum\":\"11\""));

        // the episode plays to its end; the next one, unlocked with it, follows
        TestBackend.idleUntil("episode 12", Duration.ofSeconds(30), () -> JavaStart.text(screen, "总裁的替身新娘 第12集") != null);
        TestBackend.idleUntil("the viewing report", Duration.ofSeconds(5), () -> server.javaApi.viewingReports().toString().contains("\"vid\":\"1\",\"videoNum\":\"11\",\"path\":\"md-sj-videoltv/successVideo\""));
        // Calls `onKeyDown` directly; back opens a dialog, and `look_more` is picked before the
        // activity is torn down.
        player.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.look_more).performClick();
        player.pause().stop().destroy();
        // Waits after destroy for a viewing report that mentions `addLtv`.
        TestBackend.idleUntil("the viewing time", Duration.ofSeconds(5), () -> server.javaApi.viewingReports().toString().contains("addLtv"));
    }

    @Test
    public void anAdClosedBeforeItsRewardLeavesTheEpisodeLocked() {
        ActivityController<CSJVideo_Play_Activity> player = lockedEpisode();
        View screen = player.get().getWindow().getDecorView();
        // Set only after `lockedEpisode`, so it affects just the ad started from the lock dialog.
        ATRewardVideoAd.closeBeforeReward = true;
        JavaStart.tap(VideoLockDialog.getDialog().findViewById(R.id.rel_lock_num));
        TestBackend.idleUntil("the ad closed", Duration.ofSeconds(5), () -> !VideoLockDialog.getDialog().isShowing()
                && server.javaApi.adReports().toString().contains("AD_JLSP_BFQ"));
        // 3 s of uptime must pass, giving any late unlock time to show before the lock is checked.
        long later = SystemClock.uptimeMillis() + 3000;
        TestBackend.idleUntil("a while", Duration.ofSeconds(5), () -> SystemClock.uptimeMillis() > later);
        assertNotNull(JavaStart.text(screen, "第11集（未解锁）"));
        // The ad-play button is still shown, so the episode can be tried again.
        assertTrue(player.get().findViewById(R.id.img_ad_play).isShown());
    }

    @Test
    public void withTheDramaBoughtAndPaidTheLockedEpisodePlays() throws ReflectiveOperationException {
        ActivityController<CSJVideo_Play_Activity> player = lockedEpisode();
        View screen = player.get().getWindow().getDecorView();
        // Done before the plan dialog, so the login and payment steps below find the WeChat app.
        WeChatApp.install(player.get());
        JavaStart.tap(VideoLockDialog.getDialog().findViewById(R.id.tx_ad_vip));
        TestBackend.idleUntil("the plans", Duration.ofSeconds(5), () -> VipDialog.getDialog() != null && VipDialog.getDialog().isShowing());
        View plans = VipDialog.getDialog().getWindow().getDecorView();
        RecyclerView list = plans.findViewById(R.id.rl_member_list);
        // RecyclerView only binds items near the visible range, so the list is scrolled to its end
        // before the plan's text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.idleUntil("the single drama plan", Duration.ofSeconds(5), () -> JavaStart.text(plans, "永久解锁本剧全集") != null);
        JavaStart.tap(JavaStart.text(plans, "永久解锁本剧全集"));
        // The pay button now shows this plan's price of ¥6.9.
        assertNotNull(JavaStart.text(plans, "确认协议并支付¥6.9"));

        // a tourist logs in with WeChat first
        JavaStart.tap(plans.findViewById(R.id.tx_pay));
        // The first pay tap, with no token yet, opened a login dialog, which is now the latest
        // dialog.
        View login = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JavaStart.tap(login.findViewById(R.id.img_sel));
        JavaStart.tap(login.findViewById(R.id.tx_login));
        SendAuth.Resp auth = new SendAuth.Resp();
        // The code is issued by the stub server, so the app's exchange of it succeeds there.
        auth.code = server.javaApi.wxAuthCode("wx-viewer", "观众");
        weChatAnswers(player.get(), WXEntryActivity.class, auth);
        // A non-empty token marks the login as done.
        TestBackend.idleUntil("the login", Duration.ofSeconds(5), () -> !Api.token.isEmpty());

        JavaStart.tap(plans.findViewById(R.id.tx_pay));
        // The second pay tap, now logged in, creates an order on the server.
        TestBackend.idleUntil("the order", Duration.ofSeconds(5), () -> !server.javaApi.orders(Api.uid).isEmpty());
        // The test marks the order paid on the server itself, before the app hears back from
        // WeChat.
        assertTrue(server.javaApi.markOrderPaid(server.javaApi.orders(Api.uid).get(0).get("orderNumber").getAsString()));
        // A fresh `PayResp` has `errCode` 0, the SDK's success code.
        weChatAnswers(player.get(), WXPayEntryActivity.class, new PayResp());
        TestBackend.idleUntil("episode 11 unlocked", Duration.ofSeconds(10), () -> JavaStart.text(screen, "总裁的替身新娘 第11集") != null
                && JavaStart.text(screen, "未解锁") == null);
    }

    /** WeChat answers the Java version's callback (its copy in com.melriza.mdjcaz.wxapi). */
    private static void weChatAnswers(Context context, Class<? extends Activity> entry, BaseResp resp) {
        // `setClass` points the answer at the app's own callback activity, not at WeChat.
        Intent intent = WeChatApp.answer(context, entry.getSimpleName(), resp).setClass(context, entry);
        // `setup` delivers the intent as WeChat's return would, running the callback's handling of
        // the response.
        Robolectric.buildActivity(entry, intent).setup();
    }
}
