/*
 * Delegates each RandomSource call to ThreadLocalRandom.current(), which gives every thread its
 * own generator.
 */
package app.random.impl

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {

    /**
     * Bounds are min inclusive and max exclusive; min >= max throws IllegalArgumentException.
     */
    override fun nextIntInRange(min: Int, max: Int): Int {
        return ThreadLocalRandom.current().nextInt(min, max)
    }

    override fun nextLongInRange(min: Long, max: Long): Long {
        return ThreadLocalRandom.current().nextLong(min, max)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
