/*
 * Gives the SMS code screen typed access to four EditText boxes, smsCode01 to smsCode04, and a
 * TextView getCode under a LinearLayout root. bind finds each by id in that order and stops with
 * an exception at the first one missing, so a returned binding always has all five views non-null.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;

/** View binding of layout activity_sms_code (written for the build, in the form the view-binding plugin generates). */
public final class ActivitySmsCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText smsCode01;
    public final EditText smsCode02;
    public final EditText smsCode03;
    public final EditText smsCode04;
    public final TextView getCode;

    private ActivitySmsCodeBinding(LinearLayout rootView, EditText smsCode01, EditText smsCode02, EditText smsCode03, EditText smsCode04, TextView getCode) {
        this.rootView = rootView;
        this.smsCode01 = smsCode01;
        this.smsCode02 = smsCode02;
        this.smsCode03 = smsCode03;
        this.smsCode04 = smsCode04;
        this.getCode = getCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySmsCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySmsCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySmsCodeBinding bind(View rootView) {
        // The same five ids also appear in ActivityLoginBinding; each binding searches only below
        // its own root, so the two screens can share id names without picking up each other's
        // views.
        return new ActivitySmsCodeBinding((LinearLayout) rootView, find(rootView, R.id.sms_code01), find(rootView, R.id.sms_code02), find(rootView, R.id.sms_code03), find(rootView, R.id.sms_code04), find(rootView, R.id.get_code));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // findChildViewById yields null for an id not present in this tree; the message then shows
        // the resource name, ending in id/ and the entry name, instead of the bare integer.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
