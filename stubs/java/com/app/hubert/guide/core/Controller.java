// Stand-in for the NewbieGuide library, which no registry serves: shows the guide's pages one at a
// time over the activity's content. Each page dims the screen, shows its layout, and puts a
// tappable area over every highlighted view that runs the highlight's click listener. A tap
// elsewhere moves to the next page when the page is everywhere-cancelable; remove() takes the
// guide away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.List;
import java.util.Map;

public class Controller {
    private final Activity activity;
    private final List<GuidePage> pages;
    private FrameLayout overlay;

    public Controller(Activity activity, List<GuidePage> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    public void showPage(int index) {
        remove();
        if (index >= pages.size()) {
            return;
        }
        GuidePage page = pages.get(index);
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout shown = new FrameLayout(activity);
        shown.setBackgroundColor(0xB3000000);
        shown.setClickable(true);
        if (page.everywhereCancelable) {
            shown.setOnClickListener(v -> showPage(index + 1));
        }
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (Map.Entry<View, HighlightOptions> highlight : page.highlights.entrySet()) {
            View target = highlight.getKey();
            int[] at = new int[2];
            target.getLocationInWindow(at);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
            params.leftMargin = at[0] - origin[0];
            params.topMargin = at[1] - origin[1];
            // The area is an empty view over the target, so the target stays under the dimmed
            // backdrop, unlike the library, which cuts each highlighted view out of the dimming.
            View area = new View(activity);
            area.setOnClickListener(highlight.getValue().onClickListener);
            shown.addView(area, params);
        }
        content.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = shown;
        if (page.layoutRes != 0) {
            View view = LayoutInflater.from(activity).inflate(page.layoutRes, shown, false);
            // Below the highlight areas, so that taps on them reach their listeners.
            shown.addView(view, 0);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
    }

    public void remove() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
    }
}
