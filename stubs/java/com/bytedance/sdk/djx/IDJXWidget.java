// Stand-in for the DJX short-drama SDK, which no registry serves: a drama detail widget, the
// fragment that plays a drama's episodes.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    void openDramaGallery();

    void refresh();

    void destroy();
}
