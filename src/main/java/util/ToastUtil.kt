/*
 * Shows a message as a short toast in the given context.
 */
package util

import android.content.Context
import android.widget.Toast

/** Short toasts for the app's messages (written for the build). */
object ToastUtil {
    fun show(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
