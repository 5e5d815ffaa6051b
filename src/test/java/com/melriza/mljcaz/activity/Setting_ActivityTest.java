/*
 * Logs in, opens settings from the Mine tab's gear and checks its rows in turn. The recommendation
 * switch flips the static Api.like_recommend, the about row shows the version name, and each
 * agreement row opens a WebActivity whose title names that agreement.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaMine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings from the Mine tab (recommendation switch, about with the version name, agreements). */
@RunWith(RobolectricTestRunner.class)
public class Setting_ActivityTest {

    /**
     * Clicks the given row, builds the WebActivity it started and returns that page's title. Both
     * agreements are opened from the same settings screen.
     */
    private static String title(Setting_Activity settings, int row) {
        settings.findViewById(row).performClick();
        WebActivity page = JavaMine.open(WebActivity.class, JavaMine.started("the agreement"));
        return ((TextView) page.findViewById(R.id.web_title)).getText().toString();
    }

    @Test
    public void switchesRecommendationShowsTheVersionAndTheAgreements() throws Exception {
        MainActivity main = JavaMine.start();
        JavaMine.logIn(main, "小红");
        JavaMine.mine(main).getView().findViewById(R.id.img_setting).performClick();
        Setting_Activity settings = JavaMine.open(Setting_Activity.class, JavaMine.started("the settings"));

        // Keeps the current value, so the check works whichever way the flag starts.
        boolean recommend = Api.like_recommend;
        settings.findViewById(R.id.img_post).performClick();
        assertEquals(!recommend, Api.like_recommend);
        // Puts the static flag back, since it belongs to the whole process and would otherwise
        // stay flipped for whatever runs next.
        Api.like_recommend = recommend;

        settings.findViewById(R.id.rel_about_us).performClick();
        About_US_Activity about = JavaMine.open(About_US_Activity.class, JavaMine.started("about"));
        // The about screen prefixes the version name, 1.0, with 当前版本：.
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.tx_ver_name)).getText().toString());
        assertEquals("用户协议", title(settings, R.id.rel_agreement_user));
        assertEquals("隐私政策", title(settings, R.id.rel_agreement_privacy));
    }
}
