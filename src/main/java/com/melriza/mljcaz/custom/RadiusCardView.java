/*
 * CardView configured in code: an 8dp corner radius converted with the display density, no
 * elevation, and no corner-overlap padding.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Card with rounded corners and no shadow that clips its picture to the corners (the drama cover
 * in the member and exhibition rows).
 */
public class RadiusCardView extends CardView {

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 3, the radius is 24 px.
        setRadius(8 * getResources().getDisplayMetrics().density);
        setCardElevation(0);
        setPreventCornerOverlap(false);
    }
}
