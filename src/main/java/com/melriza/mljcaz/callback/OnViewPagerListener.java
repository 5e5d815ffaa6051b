package com.melriza.mljcaz.callback;

/**
 * Paging events for a view pager style list: setup done, page released and page selected.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放布局
     * @param isNext    是否是下一个
     * @param position  位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中布局
     * @param position  位置
     * @param isBottom  是否滑动到了底部
     */
    void onPageSelected(int position, boolean isBottom);
}
