/*
 * When a removal animation ends, removes the child from the container and reports its tag to the
 * container's listener. The animating flag is cleared last, so the listener runs while the
 * container still counts as animating.
 */
package webdialog;

import android.view.animation.Animation;

public final class RemoveViewAnimationListener extends AnimationListenerAdapter {
    public final ContainerView owner;
    public final ChildView view;
    public final String mTag;

    public RemoveViewAnimationListener(ContainerView owner, ChildView view, String tag) {
        this.owner = owner;
        this.view = view;
        this.mTag = tag;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.removeView(this.view);
        this.owner.listener.onViewRemoved(this.mTag);
        this.owner.animating = false;
    }
}
