// Stand-in for the MagicIndicator library, which no registry serves: the mark under the tab
// titles, told which title the pager is on and how far it has scrolled towards the next one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /**
     * The library's indicator gets title positions through onPositionDataProvide instead.
     */
    void onPageScrolled(List<View> titleViews, int position, float positionOffset);
}
