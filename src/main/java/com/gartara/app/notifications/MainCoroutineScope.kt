/*
 * Coroutine scope that runs launched work on the main thread, with no Job to cancel it.
 */
package com.gartara.app.notifications

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class MainCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
