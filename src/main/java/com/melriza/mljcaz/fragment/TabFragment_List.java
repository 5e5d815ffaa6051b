/*
 * Passes the fragment_list layout to BaseLazyFragment; initView is empty, so no views are bound or
 * loaded here.
 */
package com.melriza.mljcaz.fragment;

import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseLazyFragment;

public class TabFragment_List extends BaseLazyFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view) {

    }
}
