/*
 * Shows or hides the holder's loading dialog. Type 0 creates the dialog on first use and shows it,
 * and any other type dismisses it. Showing posts message 1 with a 10-second delay, and dismissing
 * removes that message, so a dismissed dialog leaves none pending.
 */
package webdialog;

import android.app.Dialog;

import util.IoUtils;

public final class DialogTask implements Runnable {
    public final int mTaskType;
    public final DialogHolder mOwner;

    public DialogTask(DialogHolder owner, int type) {
        this.mTaskType = type;
        this.mOwner = owner;
    }

    @Override
    public final void run() {
        switch (this.mTaskType) {
            case 0: {
                if (this.mOwner.LD == null) {
                    this.mOwner.LD = new LoadingDialog(this.mOwner, this.mOwner.activity);
                    // Not cancelable, so the back key does not cancel it.
                    this.mOwner.LD.setCancelable(false);
                }
                try {
                    // A dialog that is already showing is left alone, so repeated runs do not post
                    // extra delayed messages.
                    if (!this.mOwner.LD.isShowing()) {
                        this.mOwner.LD.show();
                        this.mOwner.handler.sendEmptyMessageDelayed(1, 10000L);
                    }
                } catch (Exception e) {
                    // Show failures are only logged, so the task never throws from here.
                    IoUtils.logThrowable(e);
                }
                break;
            }
            default: {
                Dialog dialog = this.mOwner.LD;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        this.mOwner.handler.removeMessages(1);
                        this.mOwner.LD.dismiss();
                        break;
                    } catch (Exception e) {
                        IoUtils.logThrowable(e);
                        break;
                    }
                }
                break;
            }
        }
    }
}
