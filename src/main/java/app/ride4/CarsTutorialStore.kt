/*
 * Reads and sets one stored boolean under a fixed key that tells whether the cars tutorial was
 * shown; reset delegates to the store's clearAll.
 */
package app.ride4

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single

class CarsTutorialStore(
    private val assistant: PreferenceStore
) : GsonProviderHolder() {

    val getCarsTutorialShown: Single<Boolean>
        get() = assistant.getBoolean("CARS_TUTORIAL_KEY")

    val resetCarsTutorial: Completable
        get() = assistant.clearAll()

    fun markCarsTutorialShown() {
        assistant.putBoolean2("CARS_TUTORIAL_KEY", true)
    }
}
