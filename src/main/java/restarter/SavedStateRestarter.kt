/*
 * Ties a SavedStateRegistry to an owner's lifecycle, built only through create. register attaches
 * a Recreator observer and the registry while the owner is still INITIALIZED. restoreState
 * registers on first use, then feeds the saved Bundle in before the owner reaches STARTED.
 * saveState writes the registry into an out bundle.
 */
package restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator

class SavedStateRestarter private constructor(
    private val owner: VehicleTierType
) {
    private val _savedStateRegistry = SavedStateRegistry()
    val savedStateRegistry: SavedStateRegistry
        get() = _savedStateRegistry

    /**
     * Set once register has run, so restoreState registers at most once through this object.
     */
    private var restored = false

    fun register() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        _savedStateRegistry.performAttach(lifecycle)
        restored = true
    }

    fun restoreState(savedState: Bundle?) {
        if (!restored) {
            register()
        }
        val lifecycle = owner.lifecycle
        // Passes only in INITIALIZED or CREATED.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        _savedStateRegistry.performRestore(savedState)
    }

    fun saveState(outBundle: Bundle) {
        _savedStateRegistry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: VehicleTierType): SavedStateRestarter =
            SavedStateRestarter(owner)
    }
}
