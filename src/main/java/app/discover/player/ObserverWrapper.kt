/*
 * Adapts a one-argument function into a LiveData Observer that passes each value to it. Equality
 * and hash follow the wrapped function, so two wrappers of one function compare equal.
 */
package app.discover.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 LiveData Observer，按包装的函数判等。
 */
class ObserverWrapper(
    val kind: Int,
    val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any observer exposing the same delegate counts as equal, whatever its kind.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
