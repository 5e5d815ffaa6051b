/*
 * Gives the login screen typed access to its thirteen views in one pass: bind casts the root to
 * LinearLayout and resolves every id in constructor order through find, failing on the first one
 * absent, and inflate only adds layout inflation in front of that. Callers read the public final
 * fields, and nothing here holds state beyond those references.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melriza.mljcaz.R;

/** View binding of layout activity_login (written for the build, in the form the view-binding plugin generates). */
public final class ActivityLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backIcon;
    public final LinearLayout phoneLayout;
    public final EditText phoneInput;
    public final TextView nextButton;
    public final LinearLayout codeLayout;
    /**
     * The four code boxes are separate EditText fields numbered 01 to 04 after their ids, so a
     * caller that walks them in order must list them itself.
     */
    public final EditText smsCode01;
    public final EditText smsCode02;
    public final EditText smsCode03;
    public final EditText smsCode04;
    public final TextView getCode;
    public final ImageView agreeCheckIcon;
    public final TextView agreementText;

    private ActivityLoginBinding(LinearLayout rootView, ImageView backIcon, LinearLayout phoneLayout, EditText phoneInput, TextView nextButton, LinearLayout codeLayout, EditText smsCode01, EditText smsCode02, EditText smsCode03, EditText smsCode04, TextView getCode, ImageView agreeCheckIcon, TextView agreementText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.nextButton = nextButton;
        this.codeLayout = codeLayout;
        this.smsCode01 = smsCode01;
        this.smsCode02 = smsCode02;
        this.smsCode03 = smsCode03;
        this.smsCode04 = smsCode04;
        this.getCode = getCode;
        this.agreeCheckIcon = agreeCheckIcon;
        this.agreementText = agreementText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the returned root has no parent
        // and the caller must attach it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // A layout edit that drops or renames any one of these thirteen ids surfaces as a
        // NullPointerException at bind time, not at compile time, because an R.id constant still
        // compiles when the id lives in another layout.
        return new ActivityLoginBinding((LinearLayout) rootView, find(rootView, R.id.back_icon), find(rootView, R.id.phone_layout), find(rootView, R.id.phone_input), find(rootView, R.id.next_button), find(rootView, R.id.code_layout), find(rootView, R.id.sms_code01), find(rootView, R.id.sms_code02), find(rootView, R.id.sms_code03), find(rootView, R.id.sms_code04), find(rootView, R.id.get_code), find(rootView, R.id.agree_check_icon), find(rootView, R.id.agreement_text));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // findChildViewById returns null when no view under rootView carries the id; the exception
        // then names the entry through getResourceName instead of showing a bare integer.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
