// Stand-in for Firebase Performance (not served): traces are timed in memory, nothing is sent.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.CopyOnWriteArrayList

class FirebasePerformance private constructor() {

    /** Traces stopped so far, oldest first. */
    val finishedTraces: MutableList<Trace> = CopyOnWriteArrayList()

    fun newTrace(name: String): Trace = Trace(name, this)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
