/*
 * Adapts an upstream flow into a flow of one preference value. Collecting wraps the downstream
 * collector in a PrefValueCollector that carries the key and default, then collects the upstream
 * through that wrapper.
 */
package app.session;

import prefs.PrefValueCollector;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.l_2;

/* Emits the value stored under a preference key, falling back to a default */
public final class PrefFlow<T> implements Flow<T> {
    public final l_2 upstream;
    public final Preferences.Key<T> key;
    public final Object defaultValue;

    public PrefFlow(l_2 upstream, Preferences.Key<T> key, Object defaultValue) {
        this.upstream = upstream;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object collect = this.upstream.collect(new PrefValueCollector(collector, this.key, this.defaultValue), continuation);
        // Returns the suspension marker while upstream collection is suspended, so the caller's
        // coroutine resumes later, and returns Unit once collection has finished.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
