/*
 * Adapts an EpisodeListCallback or UnRegisterUiUpdater to a LiveData Observer and passes each
 * changed value straight to the wrapped function. The private type tag is fixed by the constructor
 * used, but every tag ends in the same invoke call.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import setting.account.UnRegisterUiUpdater

class EpisodeObserver private constructor(
    private val type: Int,
    private val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    constructor(callback: UnRegisterUiUpdater) : this(1, callback)
    constructor(callback: EpisodeListCallback) : this(0, callback)

    // The char, byte and int overloads only select a different type tag for the same callback.
    constructor(callback: EpisodeListCallback, flag: Char) : this(3, callback)
    constructor(callback: EpisodeListCallback, flag: Byte) : this(2, callback)
    constructor(callback: EpisodeListCallback, flag: Int) : this(4, callback)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(result: Any?) {
        when (type) {
            0, 2, 3, 4 -> (function as Function1<Any?, Unit>).invoke(result)
            1 -> (function as Function1<Any?, Unit>).invoke(result)
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing use only the wrapped function, so two observers around the same
     * callback count as equal whatever their type tag.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
