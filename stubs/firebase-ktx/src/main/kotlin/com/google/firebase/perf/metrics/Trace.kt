// Stand-in for Firebase Performance's Trace (not served): measures the time between start and stop.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.FirebasePerformance

class Trace internal constructor(val name: String, private val owner: FirebasePerformance) {
    private var startNanos = -1L

    /** Nanoseconds between start and stop; -1 until stopped. */
    var durationNanos = -1L
        private set

    fun start() {
        if (startNanos < 0) startNanos = System.nanoTime()
    }

    fun stop() {
        if (startNanos < 0 || durationNanos >= 0) return
        durationNanos = System.nanoTime() - startNanos
        owner.finishedTraces.add(this)
    }
}
