package com.melriza.mdl.ui.member

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.LongRef

/**
 * Counts the remaining seconds down once per second, showing them as mm:ss on the holder.
 */
suspend fun CountdownCoroutine(count: LongRef, holder: OrderAdapter.OrderViewHolder) {
    // Example: 125 shows "02:05" first and "00:01" last, leaving count at 0.
    val second = count.element.toInt()
    for(i in 0 until second) {
        val mmm = count.element / 60
        val sss = count.element % 60
        val m = if (mmm < 10) "0$mmm" else mmm.toString()
        val s = if (sss < 10) "0$sss" else sss.toString()

        // The text view is only touched on the main thread.
        withContext(Dispatchers.Main) {
            holder.countdownText.text = "$m:$s"
        }

        count.element -= 1
        delay(1_000)
    }
}
