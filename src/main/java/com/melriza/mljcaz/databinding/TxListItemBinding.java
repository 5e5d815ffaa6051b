/*
 * Gives typed access to the icon and the two text views of the tx_list_item layout, which has a
 * LinearLayout root. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then pass the root to bind. bind looks up the three children and
 * returns the holder only when every lookup succeeds; otherwise it throws, naming the first
 * missing ID.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TxListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView txNum;

    @NonNull
    public final TextView txTitle;

    /**
     * The constructor is private, so instances come only from bind, after all three children have
     * been found.
     */
    private TxListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView txNum, @NonNull TextView txTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.txNum = txNum;
        this.txTitle = txTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TxListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, a non-null parent only supplies layout params, and the result stays the
        // inflated root, which is what bind needs.
        View root = inflater.inflate(R.layout.tx_list_item, parent, false);
        if (attachToParent) {
            // This line needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TxListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tx_num;
            TextView txNum = ViewBindings.findChildViewById(rootView, id);
            if (txNum == null) {
                break missingId;
            }

            id = R.id.tx_title;
            TextView txTitle = ViewBindings.findChildViewById(rootView, id);
            if (txTitle == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed, so a missing child is reported
            // before a wrong root type would cause a ClassCastException.
            return new TxListItemBinding((LinearLayout) rootView, icon, txNum, txTitle);
        }
        // id names the lookup that failed. If icon is found but tx_num is not, this resolves
        // R.id.tx_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
