// Stand-in for the pager widget inside the Baidu ad SDK, which no registry serves; the app only
// extends it (AllowTouchViewPager). The served androidx ViewPager does the paging; androidx's own
// ViewPager2 is final and cannot be extended.
package com.baidu.mobads.sdk.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPager2 extends ViewPager {
    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
