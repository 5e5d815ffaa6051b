/*
 * Shows the settings screen: a toggle icon that flips the shared static Api.like_recommend flag,
 * rows that open the account, about and agreement screens, and a logout button. The icon is drawn
 * from the flag when the view is built and redrawn on each tap. The account screen is started for
 * a result, and result codes 101 or 102 close this screen as well.
 */
package com.melriza.mljcaz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;

public class Setting_Activity extends BaseActivity {
    private Setting_Activity instance;
    private ImageView img_post;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutID() {
        // instance is set here and used by the click handlers built in initView.
        instance = this;
        return R.layout.setting_lay;
    }

    @Override
    protected void initView() {
        img_post = findViewById(R.id.img_post);
        RelativeLayout rel_account = findViewById(R.id.rel_account);
        RelativeLayout rel_about_us = findViewById(R.id.rel_about_us);
        img_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                do_sel();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tx_loginout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_out_dialog(instance);//退出登录账号
            }
        });


        // The icon reflects the value of the static flag at the time the view is built.
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        } else {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        }

        rel_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(new Intent(instance, Account_Activity.class), 100);
            }
        });

        rel_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(instance, About_US_Activity.class));
            }
        });
        findViewById(R.id.rel_agreement_user).setOnClickListener(this);
        findViewById(R.id.rel_agreement_privacy).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 or 102 from the account screen closes settings; any other result, such as a
        // cancel from a back press, leaves it open.
        if (requestCode == 100) {
            if (resultCode == 101) {
                finish();
            } else if (resultCode == 102) {
                finish();
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {
        // Handles the two agreement rows that registered this activity as listener, passing type 1
        // for the user agreement and 2 for privacy to WebActivity.
        switch (v.getId()) {
            case R.id.rel_agreement_user:
                startActivity(new Intent(instance, WebActivity.class)
                        .putExtra("type", 1));
                break;

            case R.id.rel_agreement_privacy:
                startActivity(new Intent(instance, WebActivity.class)
                        .putExtra("type", 2));
                break;
        }
    }

    private void do_sel() {
        // The icon is chosen from the old value before the flag flips, so true shows the closed
        // icon and then becomes false.
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        } else {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        }

        Api.like_recommend = !Api.like_recommend;
    }
}
