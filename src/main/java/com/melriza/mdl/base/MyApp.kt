package com.melriza.mdl.base

import com.melriza.mljcaz.My_Application

/**
 * The application (written for the build): one static instance for the code that needs a Context
 * (it is also imported as AppContextProvider and AppHolder), and the flag that tells a cold start
 * from a hot one.
 */
class MyApp : My_Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // MainActivity sends app_hot_start only once this has been cleared by a first MainActivity.
        isInitialized = true
    }

    companion object {
        lateinit var instance: MyApp
        var isInitialized = false

        fun app() = instance
        fun getApp() = instance
        fun getContext() = instance
        fun appContext() = instance
        fun getAppContext() = instance
    }
}
