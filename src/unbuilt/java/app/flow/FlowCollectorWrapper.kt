/*
 * Implements a FlowCollector whose emit works in one of four modes chosen by kind. In each mode,
 * first, second and third hold that mode's collaborators as untyped values, which emit casts back.
 * The two secondary constructors build kinds 0 and 1, while kinds 2 and 3 need the primary
 * constructor with the matching argument order. Kinds 2 and 3 keep state in the objects passed to
 * them, so that state carries from one emit to the next.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import app.session.AppLog
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.o_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.internal.v_2

/**
 * 包装 FlowCollector，针对不同的应用场景添加了不同的逻辑。在收集流的过程中，可以根据不同的场景和条件来选择执行不同的处理逻辑。
 */
class FlowCollectorWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : FlowCollector<Any?> {

    /**
     * Kind 0 stores the context, the value v_2.b returns for it, and a lambda that forwards to
     * collector.
     */
    constructor(
        collector: FlowCollector<Any?>,
        context: CoroutineContext
    ) : this(0, context, v_2.b(context), emitTo(collector))

    /**
     * The arguments are stored out of order, with first as the collector, second as the default
     * and third as the key, to match the casts in kind 1.
     */
    constructor(collector: FlowCollector<Any?>, key: Preferences.Key<*>, defaultValue: Any?)
            : this(1, collector, defaultValue, key)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // 在给定上下文中直接转发给下游
            0 -> FlowSupport.withContextUndispatched(
                first as CoroutineContext,
                value,
                second,
                third as suspend (Any?) -> Unit
            )

            // 读取偏好设置中的值，没有时使用默认值
            1 -> {
                val key = third as Preferences.Key<Any?>
                val preferences = value as Preferences
                // A missing key reads as null, so the default is emitted instead; for example, an
                // unset key with default 0 emits 0.
                val raw = preferences[key]
                AppLog.log("DataStoreUtils", "preferences --->: $raw")
                (first as FlowCollector<Any?>).emit(raw ?: second)
            }

            // 只转发与上一个值不相同的值
            2 -> {
                val source = first as d_2<*>
                val previous = second as o_2
                // The NO_VALUE check lets the first value through without calling the comparer;
                // later values are dropped when the comparer returns true.
                if (previous.n !== FlowSupport.NO_VALUE && source.p.invoke(previous.n, value)) return
                previous.n = value
                (third as FlowCollector<Any?>).emit(value)
            }

            // 跳过条件成立的值，之后全部转发
            else -> {
                val reached = first as Ref.BooleanRef
                // Once the flag is set, the predicate is never called again.
                if (reached.element) {
                    (second as FlowCollector<Any?>).emit(value)
                    return
                }
                if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
                    reached.element = true
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }

    private companion object {
        // 把收到的值转发给下游收集器
        fun emitTo(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { collector.emit(it) }
    }
}
