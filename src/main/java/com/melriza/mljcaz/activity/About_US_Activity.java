/*
 * Shows the about screen with a back button and the app's version name, which is read from the
 * package manager and formatted through the ver_name string resource.
 */
package com.melriza.mljcaz.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;

public class About_US_Activity extends BaseActivity {

    private About_US_Activity instance;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.about_us_lay;
    }

    @Override
    protected void initView() {
        TextView tx_ver_name = findViewById(R.id.tx_ver_name);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String version_name = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version_name = packageInfo.versionName;
            // An empty or null version name leaves the label with its layout text.
            if (!TextUtils.isEmpty(version_name)) {
                String as = getString(R.string.ver_name);
                // ver_name must contain a string specifier for the version to appear; e.g. a
                // resource "Version %s" turns 1.2 into "Version 1.2".
                version_name = String.format(as, version_name);
                tx_ver_name.setText(version_name);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {
    }
}
