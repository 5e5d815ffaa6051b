// Stand-in for the NewbieGuide library, which no registry serves: told when a guide page's layout
// has been inflated over the activity.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
