/*
 * Shows a choice screen and reports the user's pick back to the caller through the activity
 * result: 1 for the free-count option, 2 for the other option, and no result set on back. Both
 * option labels come from the string map in Api.getStringJson(), and the count shown is the
 * "freeNum" extra.
 */
package com.melriza.mljcaz.activity;

import android.content.Intent;
import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.AdPayLayBinding;
import com.melriza.mljcaz.http.Api;

public class AD_Pay_Activity extends NewBaseActivity {
    private AD_Pay_Activity instance;
    private AdPayLayBinding adPayLayBinding;
    private int freeNum;
    @Override
    protected View getLayoutID() {
        instance = this;
        adPayLayBinding = AdPayLayBinding.inflate(getLayoutInflater());
        return adPayLayBinding.getRoot();
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tx_lock_num:
                setResult(1);
                finish();
                break;
            case R.id.tx_ad_vip:
                setResult(2);
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if(intent != null) {
            // Falls back to 2 when the extra is absent; if there is no intent at all, freeNum
            // keeps its default of 0.
            freeNum = intent.getIntExtra("freeNum",2);
        }

        adPayLayBinding.imgBack.setOnClickListener(this);
        adPayLayBinding.txAdVip.setOnClickListener(this);
        adPayLayBinding.txLockNum.setOnClickListener(this);

        adPayLayBinding.txAdVip.setText((CharSequence) Api.getStringJson().get("v_unlock"));
        // The "lock_num" entry is used as a format string, so it needs a specifier that accepts an
        // int, such as %d, for freeNum to appear in the label.
        adPayLayBinding.txLockNum.setText(String.format((String) Api.getStringJson().get("lock_num"), freeNum));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
