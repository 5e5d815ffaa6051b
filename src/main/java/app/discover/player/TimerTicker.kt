package app.discover.player

import coroutine.CoroutineDelays
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel

internal class TimerTicker(
    private val viewModel: DiscoveryPlayViewModel,
) {

    // Increments the counter once a second for as long as the view model stays active
    suspend fun tick() {
        if (!viewModel.active) return

        CoroutineDelays.delay(1000)
        // The increment comes before the active check, so one can land after deactivation; a null
        // count stays null.
        while (viewModel.mutableCount.apply { value = value?.plus(1) } != null) {
            if (!viewModel.active) return
            CoroutineDelays.delay(1000)
        }
    }
}
