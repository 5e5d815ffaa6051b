/*
 * Inflates the user level layout through view binding and returns its root as the content view;
 * initView and viewClick are empty.
 */
package com.melriza.mljcaz.activity;

import android.view.View;

import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.UserlevelLayBinding;

public class UserLevelActivity extends NewBaseActivity {

    private UserLevelActivity instance;
    private UserlevelLayBinding binding;

    @Override
    protected View getLayoutID() {
        instance = this;
        // The binding is kept in a field so later code can reach the inflated views without
        // calling findViewById.
        binding = UserlevelLayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void viewClick(View v) {

    }


}
