/*
 * Shows an about screen with three actions. Back simply closes it. Logout sets RESULT_OK before
 * finishing, so the activity that started this one for a result receives it. The cancel-user row
 * opens UserLogoffActivity on top. The BaseActivity hooks other than initView are left empty.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.activity.UserLogoffActivity;

public class About_US_VestActivity extends BaseActivity {

    private About_US_VestActivity instance;

    @Override
    protected int getLayoutID() {
        // The field is kept for the Intent built in the cancel-user listener, because a bare this
        // inside that anonymous class would mean the listener, not the activity.
        instance = this;
        return R.layout.about_us_vset_lay;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tx_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });

        findViewById(R.id.rel_cancle_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(instance, UserLogoffActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View view) {

    }
}
