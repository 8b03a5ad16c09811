/*
 * Stores whether the share tutorial has been seen as a boolean under a single preference key.
 */
package app.share

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single

class ShareTutorialPreferences(private val assistant: PreferenceStore): GsonProviderHolder() {
    companion object {
        private const val SHARE_TUTORIAL_KEY = "SHARE_TUTORIAL_KEY"
    }

    /**
     * This getter asks the store again on each access.
     */
    val shareTutorialShown: Single<Boolean>
        get() = assistant.getBoolean(SHARE_TUTORIAL_KEY)

    fun resetShareTutorial(): Completable {
        // The reset uses the store's clearAll instead of removing only this key.
        return assistant.clearAll()
    }

    fun markShareTutorialSeen(){
        assistant.putBoolean2(SHARE_TUTORIAL_KEY, true)
    }
}
