/*
 * Pairs a ConstraintLayout root with a bottom navigation view for the ViewBinding interface. There
 * is no inflate method, so an instance exists only when other code passes both views, already
 * found, to the constructor.
 */
package com.melriza.mljcaz.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainCopyBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;

    public final ConstraintLayout rootLayout;

    public ActivityMainCopyBinding(ConstraintLayout rootLayout,
           BottomNavigationView bottomNavigation) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
