/*
 * Dialog key listener that consumes the back key, on both down and up events, so back never
 * reaches the dialog's default handling. Every other key returns false and is handled normally.
 */
package webdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
