/*
 * Implements ViewBinding with no fields or inflate method; getRoot always returns null.
 */
package com.melriza.mljcaz.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityTiktok2Binding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
