package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.testing.JavaMainScreen.next;
import static com.melriza.mljcaz.testing.JavaMainScreen.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaMainScreen;
import com.melriza.mljcaz.testing.TestBackend;
import com.melriza.mljcaz.testing.WeChatApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Issue 18: settings from the Mine tab (recommendation switch, about with the version name, agreements, account). */
@RunWith(RobolectricTestRunner.class)
public class Setting_ActivityTest {

    /** The Mine tab's settings control, which asks a tourist to log in with WeChat first. */
    private static Setting_Activity settings(MainActivity main) throws Exception {
        WeChatApp.install(RuntimeEnvironment.getApplication());
        tap(main.getWindow().getDecorView(), "我的");
        TestBackend.idleUntil("the Mine tab", Duration.ofSeconds(5), () -> main.findViewById(R.id.img_setting) != null);
        main.findViewById(R.id.img_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_sel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_login).performClick();
        // WeChat asks the user and answers the app's callback with an authorisation code
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = TestBackend.server().javaApi.wxAuthCode("openid-settings", "微信用户");
        Intent answer = WeChatApp.answer(main, "WXEntryActivity", resp)
                .setClassName(main, "com.melriza.mdjcaz.wxapi.WXEntryActivity");
        Robolectric.buildActivity(com.melriza.mdjcaz.wxapi.WXEntryActivity.class, answer).setup();
        TestBackend.idleUntil("the login", Duration.ofSeconds(5), () -> !Api.token.isEmpty());
        Thread.sleep(600); // taps closer than 500 ms count as one (Click_Util)
        main.findViewById(R.id.img_setting).performClick();
        return next(main, Setting_Activity.class);
    }

    @Test
    public void switchesRecommendationShowsTheVersionTheAgreementsAndTheAccount() throws Exception {
        Setting_Activity settings = settings(JavaMainScreen.start());
        boolean recommend = Api.like_recommend;
        settings.findViewById(R.id.img_post).performClick();
        assertEquals(!recommend, Api.like_recommend);

        settings.findViewById(R.id.rel_about_us).performClick();
        About_US_Activity about = next(settings, About_US_Activity.class);
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.tx_ver_name)).getText().toString());

        settings.findViewById(R.id.rel_agreement_user).performClick();
        WebActivity user = next(settings, WebActivity.class);
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.web_title)).getText().toString());
        settings.findViewById(R.id.rel_agreement_privacy).performClick();
        WebActivity privacy = next(settings, WebActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.web_title)).getText().toString());
        Api.like_recommend = recommend;

        settings.findViewById(R.id.rel_account).performClick();
        assertEquals(Account_Activity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
