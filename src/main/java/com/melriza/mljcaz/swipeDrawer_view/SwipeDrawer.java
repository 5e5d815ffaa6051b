/*
 * Arranges three children and moves them together by one vertical offset to show a drawer above or
 * below the content. Touch handling decides whether a gesture becomes a pull:
 * onInterceptTouchEvent and onTouchEvent both record the down point and call tryStartDrag. After
 * that, drag moves the offset and release either opens the drawer or springs it back through
 * animateTo. Every offset change goes through setOffset, which translates all the children and
 * reports progress. The offset, direction and the show and intercept flags form the shared state,
 * and no new pull starts while a drawer is open or animating.
 */
package com.melriza.mljcaz.swipeDrawer_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Pull-to-refresh and pull-to-load container. Its children are, in order, the top drawer, the
 * content (a list) and the bottom drawer. Pulling down while the content is at its top reveals
 * the top drawer, pulling up at the content's end reveals the bottom one; released past the
 * drawer's own height, the drawer opens and stays open until closeDrawer(), otherwise it springs
 * back. Every step is reported to the OnDrawerChange (states in OnDrawerChange).
 */
public class SwipeDrawer extends ViewGroup {

    /**
     * 方向 2：顶部，4：底部
     */
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_TOP = 2;
    private static final int DIRECTION_BOTTOM = 4;

    /**
     * These values are the state numbers listeners receive, as listed in OnDrawerChange.
     */
    private static final int STATE_OPEN = 1;
    private static final int STATE_MOVE = 3;
    private static final int STATE_START = 4;
    private static final int STATE_OVER = 8;
    private static final int STATE_BACK = 9;

    /**
     * The drawer follows the finger at half its speed.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * The same 250 ms is used for springing back, for opening and for closeDrawer().
     */
    private static final long ANIM_DURATION = 250;

    private View topView;
    private View contentView;
    private View bottomView;
    private OnDrawerChange onDrawerChange;

    /**
     * The touch slop is the device's minimum finger movement, in pixels, that counts as a scroll.
     */
    private final int touchSlop;
    private float downY;
    /**
     * Offsets are measured from where the slop was crossed rather than from downY, so the drawer
     * starts at 0 instead of jumping by the slop distance.
     */
    private float dragStartY;
    /**
     * Positive while the top drawer shows, negative while the bottom one does.
     */
    private float offset;
    private int direction = DIRECTION_NONE;
    /**
     * True from the opening release until the close animation has ended.
     */
    private boolean show;
    /**
     * True while a finger drags the drawer.
     */
    private boolean intercept;
    /**
     * This flag holds whether the drawer was at or past its full height at the last drag step.
     * release reads it, and STATE_OVER and STATE_BACK are sent only when it flips.
     */
    private boolean overTrigger;
    /**
     * There is only one animator: animateTo cancels the previous one, and tryStartDrag refuses to
     * start a pull while it runs.
     */
    private ValueAnimator animator;

    public SwipeDrawer(Context context) {
        this(context, null);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawerChange(OnDrawerChange onDrawerChange) {
        this.onDrawerChange = onDrawerChange;
    }

    public int getDirection() {
        return direction;
    }

    public boolean getShow() {
        return show;
    }

    public boolean getIntercept() {
        return intercept;
    }

    /**
     * 关闭触发头: slides the open drawer back; getShow() turns false when it is gone.
     */
    public void closeDrawer() {
        // Nothing happens if no drawer is open. show stays true during the close animation, so
        // tryStartDrag still refuses new pulls until the drawer has fully gone.
        if (!show) {
            return;
        }
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                show = false;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With only one child there is no drawer to pull, so tryStartDrag never picks a direction.
        int count = getChildCount();
        if (count >= 3) {
            topView = getChildAt(0);
            contentView = getChildAt(1);
            bottomView = getChildAt(2);
        } else if (count == 2) {
            topView = getChildAt(0);
            contentView = getChildAt(1);
        } else if (count == 1) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with this view's own specs, and this view takes the content
        // child's size, resolved against those specs.
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int contentHeight = contentView == null ? 0 : contentView.getMeasuredHeight();
        int contentWidth = contentView == null ? 0 : contentView.getMeasuredWidth();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The drawers sit just outside the visible area and come in by translation.
        if (topView != null) {
            // The top drawer spans from minus its height to 0, with its bottom edge on this view's
            // top. The bottom drawer starts at this view's height, so both sit outside the visible
            // area at offset 0.
            topView.layout(0, -topView.getMeasuredHeight(), width, 0);
        }
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        if (bottomView != null) {
            bottomView.layout(0, height, width, height + bottomView.getMeasuredHeight());
        }
        // This gives every child, including any laid out for the first time, the current offset,
        // so an open drawer stays in place across layouts.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The DOWN event is never intercepted, so the content still receives the touch. Once a
        // MOVE starts a pull, this view returns true and takes the rest of the gesture.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return tryStartDrag(ev.getY());
            default:
                return intercept;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This method is reached when no child consumed the touch, or after interception.
        // Returning true on DOWN keeps the later MOVE and UP events coming here.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the events come here directly, the pull starts here rather than in
                // onInterceptTouchEvent.
                if (!intercept && !tryStartDrag(ev.getY())) {
                    return true;
                }
                drag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (intercept) {
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A drag starts once the finger has moved past the touch slop toward a drawer that exists,
     * while the content cannot scroll further that way and no drawer is open or moving.
     */
    private boolean tryStartDrag(float y) {
        if (intercept) {
            return true;
        }
        // A pull cannot start while a drawer is open, while an animation runs, or when there is no
        // content.
        if (show || (animator != null && animator.isRunning()) || contentView == null) {
            return false;
        }
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        // canScrollVertically(-1) being false means the content is at its top. For example, with
        // downY 100 and y 130, dy is 30; past a slop of 16, that chooses the top drawer if one
        // exists.
        if (dy > 0 && topView != null && !contentView.canScrollVertically(-1)) {
            direction = DIRECTION_TOP;
        } else if (dy < 0 && bottomView != null && !contentView.canScrollVertically(1)) {
            direction = DIRECTION_BOTTOM;
        } else {
            return false;
        }
        intercept = true;
        overTrigger = false;
        dragStartY = y;
        // Ancestors are asked not to intercept, so the rest of the pull stays with this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        dispatch(STATE_START, 0);
        return true;
    }

    private void drag(float y) {
        // Worked example: with dragStartY 200 and the finger at 560, the value is 180. For a top
        // drawer 120 high, percent is 1.5, which sends STATE_OVER.
        float value = (y - dragStartY) * DRAG_RATE;
        // The drag stays on its own side: pulling back past the start just closes the drawer.
        if (direction == DIRECTION_TOP) {
            value = Math.max(value, 0);
        } else {
            value = Math.min(value, 0);
        }
        setOffset(value);
        // setOffset has already sent STATE_MOVE. Crossing or falling back under the trigger point
        // is reported once per change.
        boolean over = percent() >= 1;
        if (over != overTrigger) {
            overTrigger = over;
            dispatch(over ? STATE_OVER : STATE_BACK, percent());
        }
    }

    private void release() {
        // Dragging ends before the animation starts, so the next pull must cross the slop again.
        intercept = false;
        if (overTrigger) {
            // 滑过阈值，处于执行中: the drawer stays out at its full height.
            show = true;
            // The target is the drawer's full height, signed by side. An offset of 180 on a drawer
            // 120 high therefore settles back to 120.
            float target = direction == DIRECTION_TOP ? drawerHeight() : -drawerHeight();
            animateTo(target, null);
            // STATE_OPEN is sent at release, before the opening animation ends, and the
            // animation's STATE_MOVE calls still follow it.
            dispatch(STATE_OPEN, 1);
        } else {
            // The drawer springs back to 0. direction keeps its value, so later offset changes are
            // still reported.
            animateTo(0, null);
        }
    }

    private void animateTo(float target, AnimatorListenerAdapter endListener) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current offset, so a cancelled animation hands over
        // without a jump.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame goes through setOffset, so listeners also get STATE_MOVE
                // while the drawer animates.
                setOffset((float) animation.getAnimatedValue());
            }
        });
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
        dispatch(STATE_MOVE, percent());
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            // The same translation moves the content and both drawers, so the drawer slides in
            // while the content slides away.
            getChildAt(i).setTranslationY(offset);
        }
    }

    private int drawerHeight() {
        // DIRECTION_NONE counts as the top drawer here.
        View drawer = direction == DIRECTION_BOTTOM ? bottomView : topView;
        return drawer == null ? 0 : drawer.getHeight();
    }

    private float percent() {
        int height = drawerHeight();
        // Example: an offset of -60 on a bottom drawer 120 high gives 0.5. A drawer of height 0,
        // for instance one not yet laid out, gives 0, which never reaches the trigger point.
        return height > 0 ? Math.abs(offset) / height : 0;
    }

    private void dispatch(int state, float percent) {
        // Nothing is reported until the first pull sets a direction.
        if (onDrawerChange != null && direction != DIRECTION_NONE) {
            onDrawerChange.onChange(this, state, percent);
        }
    }
}
