// Stand-in for the DJX short-drama SDK, which no registry serves: the fragment of a drama detail
// widget. Its page shows the drama's title and the episode, with the app's custom view over it; the
// widget drives what it shows.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class DramaFragment extends Fragment {
    DramaWidget widget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        if (widget != null) {
            widget.attach(page);
        }
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget != null) {
            widget.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget != null) {
            widget.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (widget != null) {
            widget.detach();
        }
    }
}
