/*
 * Gives typed access to the views of the tx_item layout, which has a LinearLayout root. Callers
 * can use either inflate overload, and both end in bind, or they can pass an already inflated view
 * straight to bind. bind finds every required child by resource ID before it builds the holder, so
 * a returned instance never has a null field. The fields are final and set only in the private
 * constructor, so the references stay tied to the view tree that was given to bind.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;

public final class TxItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linNum;

    /**
     * This is the same object as the root view, because bind casts the root itself and does not
     * search for a child with this ID.
     */
    @NonNull
    public final LinearLayout linRoot;

    @NonNull
    public final RelativeLayout relRoot;

    @NonNull
    public final TextView txNum;

    @NonNull
    public final TextView txY;

    private TxItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linNum,
            @NonNull LinearLayout linRoot, @NonNull RelativeLayout relRoot,
            @NonNull TextView txNum, @NonNull TextView txY) {
        this.rootView = rootView;
        this.linNum = linNum;
        this.linRoot = linRoot;
        this.relRoot = relRoot;
        this.txNum = txNum;
        this.txY = txY;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TxItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container, and it is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params while the explicit addView
        // below does the attaching, so the view handed to bind is always the layout's own root and
        // never the parent.
        View root = inflater.inflate(R.layout.tx_item, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, because this call is made
            // on parent without a null check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TxItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.lin_num;
            LinearLayout linNum = ViewBindings.findChildViewById(rootView, id);
            if (linNum == null) {
                break missingId;
            }

            // lin_root is never looked up, since the root view itself fills that field. This cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout linRoot = (LinearLayout) rootView;

            id = R.id.rel_root;
            RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
            if (relRoot == null) {
                break missingId;
            }

            id = R.id.tx_num;
            TextView txNum = ViewBindings.findChildViewById(rootView, id);
            if (txNum == null) {
                break missingId;
            }

            id = R.id.tx_y;
            TextView txY = ViewBindings.findChildViewById(rootView, id);
            if (txY == null) {
                break missingId;
            }

            return new TxItemBinding((LinearLayout) rootView, linNum, linRoot, relRoot, txNum,
                    txY);
        }
        // id still holds the value assigned just before the break, which is the missing view's ID.
        // For example, if tx_num is absent, id is R.id.tx_num and its full resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
