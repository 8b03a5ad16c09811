package stateflow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import jobs.Job
import jobs.ensureActive
import kotlin.coroutines.coroutineContext
import sharedflow.AbstractSlotFlow
import sharedflow.NULL

/**
 * Holds one value for many collectors; each collector owns a slot that updates mark pending, and a
 * suspended collector waits on its slot.
 */
internal class StateFlowImpl<T>(
        initialState: Any
) : AbstractSlotFlow<Slot>(), MutableStateFlow<T>, CancellableFlow {

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            val state = stateUpdater.get(this)
            // A null value is stored as NULL, because expectedState null means "no CAS" in
            // updateState.
            return (if (state === NULL) null else state) as T
        }
        set(value) { updateState(null, value ?: NULL) }

    // T | NULL, read and written through stateUpdater
    @Volatile
    private var _state: Any = initialState

    /**
     * Even means no update is notifying slots; odd means one is. Each extra concurrent update adds
     * 2 so the count stays odd.
     */
    private var generation = 0

    override fun createSlot(): Slot = Slot()
    override fun createSlotArray(size: Int): Array<Slot?> = arrayOfNulls(size)

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        val curSequence: Int
        val curSlots: Array<Slot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // Equal values notify nobody, yet a matching CAS still reports success.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            stateUpdater.set(this, newState)
            val sequence = generation
            if (sequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence = sequence + 1 // make it odd
                generation = curSequence
                curSlots = getSlots()
            } else { // update is already in process, notify it, and return
                // Sequence 3 becomes 5, so the running notifier loops once more and sees this
                // value.
                generation = sequence + 2 // change sequence to notify, keep it odd
                return true // updated
            }
        }
        /*
            Notify the slots outside of the lock and loop until no further update
            arrived meanwhile, so concurrent updates are fired one after another.
         */
        var curSequence2 = curSequence
        var curSlots2 = curSlots
        while (true) {
            // Slots are notified outside the lock, so a new update never waits for the notify
            // loop.
            curSlots2?.forEach {
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val sequence = generation
                // For example, an update moves the sequence from 2 to 3, and a concurrent one
                // moves it to 5. The check sees 5, not 3, so it loops again; the next check sees 5
                // and sets 6.
                if (sequence == curSequence2) { // nothing changed, we are done
                    generation = sequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSlots2 = getSlots()
                curSequence2 = sequence
            }
        }
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        val slot = allocateSlot()
        try {
            if (collector is SuspendingEmitter<*>) {
                collector.onSubscription()
            }
            // The loop starts by emitting the current value
            var previousState: Any? = null
            val job = coroutineContext[Job]
            while (true) {
                val newState = stateUpdater.get(this)
                job?.let { job -> ensureActive(job) } // check for cancellation
                // previousState is null only before the first emission, so the current value is
                // always emitted first.
                if (previousState == null || previousState != newState) { // equality-based skip
                    collector.emit((if (newState === NULL) null else newState) as T)
                    previousState = newState
                }
                // A pending flag set during emit is consumed here, so that update is not lost.
                if (!slot.takePending()) { // only await new value if didn't miss it while collecting
                    slot.awaitPending()
                }
            }
        } finally {
            // The slot is freed even when the collector throws or is cancelled.
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
    }
}
