/*
 * Runs each of its jobs on the IO dispatcher in viewModelScope, so a pending job is cancelled when
 * the ViewModel is cleared.
 */
package com.melriza.mdl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drama.repository.PointRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.MinPriceLoader
import viewmodel.PointSubmitter

/** MainActivity's ViewModel (written for the build): tab and start events, and the lowest VIP price. */
class MainViewModel : ViewModel() {
    /**
     * The point repository, created once per ViewModel and reachable by PointSubmitter through the
     * ViewModel it is given.
     */
    val analytics = PointRepository()

    fun trackEvent(pointName: String) {
        // Each call starts its own submission; calls are not merged or queued.
        viewModelScope.launch(Dispatchers.IO) { PointSubmitter(this@MainViewModel, pointName).submit() }
    }

    /** Stores the lowest VIP price for the Mine tab, the member screen and the unlock dialog. */
    fun updateMinPrice() {
        viewModelScope.launch(Dispatchers.IO) { MinPriceLoader(this@MainViewModel).load() }
    }
}
