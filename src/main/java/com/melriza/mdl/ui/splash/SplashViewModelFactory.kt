/*
 * Builds SplashViewModel for ViewModelProvider. A request for ViewModel itself also passes the
 * isAssignableFrom check, and unrelated classes throw IllegalArgumentException.
 */
package com.melriza.mdl.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            return SplashViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
