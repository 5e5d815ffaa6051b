/*
 * Gives the splash ad screen a view model scope and a PointRepository.
 */
package com.melriza.mdl.ui.splash

import app.drama.repository.PointRepository

import androidx.lifecycle.ViewModel

class SplashAdViewModel : ViewModel() {
    val eventCache = PointRepository()

}
