/*
 * Serves getRandom by casting the value held in a per-instance RandomHolder to Random.
 */
package app.random

import java.util.Random

class ThreadLocalRandomHolder : RandomSource() {

    val randomHolder = RandomHolder(0)

    override fun getRandom(): Random {
        return randomHolder.get() as Random
    }
}
