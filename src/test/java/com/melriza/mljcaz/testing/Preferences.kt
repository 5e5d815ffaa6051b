/*
 * Gives tests one wait for the app's pending preference writes: an empty DataStore edit from an IO
 * thread, awaited while the main looper runs.
 */
package com.melriza.mljcaz.testing

import androidx.datastore.preferences.core.edit
import app.session.getDataStore2
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.RuntimeEnvironment

/**
 * Runs the main looper until the app's preference writes are done. DataStore runs a write's change in
 * its caller's context (the main thread for a screen's), and Robolectric empties the main looper after
 * each test: a write left waiting there would hold the JVM's one DataStore, and every later write, for good.
 */
@OptIn(DelicateCoroutinesApi::class)
fun settlePreferences() {
    // DataStore applies edits one at a time, so this empty edit completes only after those queued
    // before it.
    val done = GlobalScope.async(Dispatchers.IO) { RuntimeEnvironment.getApplication().getDataStore2().edit { } }
    TestBackend.idleUntil("the preference writes", Duration.ofSeconds(10)) { done.isCompleted }
}
