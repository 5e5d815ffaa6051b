/*
 * Turns a RecyclerView into a one-item-at-a-time pager and reports paging to an
 * OnViewPagerListener. Attaching to the window installs the snap helper and registers this manager
 * for child attach events; detaching undoes both. After the first completed layout that has
 * children, it posts a single report: onInitComplete, then onPageSelected for the first visible
 * item. Each time scrolling goes idle, the snapped item is reported as selected. The scroll
 * methods record the direction, so a child that leaves the screen is reported as released with
 * that direction.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.callback.OnViewPagerListener;

/**
 * LinearLayoutManager that pages like a ViewPager: a PagerSnapHelper stops every fling on one
 * full item, and the listener hears when the list is first laid out, when a page is settled on
 * and when a page leaves the screen.
 */
public class MyLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Bound to the list only between onAttachedToWindow and onDetachedFromWindow.
     */
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    /**
     * Main-thread handler that runs the first-page report after the current layout pass.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Non-null only while attached; the posted first-page task checks it before using the list.
     */
    private RecyclerView mRecyclerView;
    /**
     * Last scroll step: positive while moving toward later items, negative toward earlier ones.
     */
    private int mDrift;
    /**
     * The first layout is reported once per manager, so a new manager (a reloaded first page)
     * reports it again.
     */
    private boolean mInitReported;

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // The list keeps this manager as a child-attach listener until onDetachedFromWindow
        // removes it.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Frees the list for the next manager, which attaches its own snap helper.
        view.removeOnChildAttachStateChangeListener(this);
        mPagerSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // None of these exits sets mInitReported, so a later layout retries the report. For
        // example, an empty first layout with 0 children is skipped, and the next layout with
        // loaded items reports.
        if (mInitReported || mOnViewPagerListener == null || getChildCount() == 0 || mRecyclerView == null) {
            return;
        }
        // Set before posting, so further layouts that complete before the post runs do not queue a
        // second report.
        mInitReported = true;
        // Reported right after this layout pass, so the listener finds the first page's views,
        // and ahead of work the screen queued meanwhile (a jump to another page runs after it).
        // The first page is selected only while the list is on the screen: a list on a pager's
        // page out of sight (the feed tab) is started by its screen when the user comes to it.
        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                // The listener is read again when the task runs, so one cleared in the meantime
                // cancels the report.
                if (mOnViewPagerListener == null) {
                    return;
                }
                mOnViewPagerListener.onInitComplete();
                int position = findFirstVisibleItemPosition();
                // The second argument marks the last item: with 10 items, position 9 gives true,
                // and in a 1-item list the only item is both first and last.
                if (position != RecyclerView.NO_POSITION && mRecyclerView != null && mRecyclerView.getGlobalVisibleRect(new Rect())) {
                    mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Drag and settle states pass through without a report, so a fling is reported once, at
        // its end. A drag that returns to the same page reports that page again.
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
            return;
        }
        // The snap helper has settled on one page: that page is the selected one.
        View snapView = mPagerSnapHelper.findSnapView(this);
        // findSnapView can return null, for example when there are no children, and then nothing
        // is reported.
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The requested step is stored before scrolling, so mDrift keeps the sign of the last step
        // until the next scroll. onChildViewDetachedFromWindow reads it.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * Attach events need no handling; only detaches are reported.
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // The report carries the detached view's adapter position and the sign of mDrift. A drift
        // of 0, as before any scroll, counts as moving to the next item.
        if (mOnViewPagerListener == null) {
            return;
        }
        // A page leaves the screen: isNext is true when the list was moving toward later items.
        mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
    }
}
