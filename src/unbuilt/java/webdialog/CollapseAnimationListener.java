/*
 * When a collapse animation ends, calls the child's onCollapsed and then clears the owner's
 * animating flag.
 */
package webdialog;

import android.view.animation.Animation;

public final class CollapseAnimationListener extends AnimationListenerAdapter {
    public final ContainerView owner;
    public final ChildView view;

    public CollapseAnimationListener(ContainerView owner, ChildView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.view.onCollapsed();
        this.owner.animating = false;
    }
}
