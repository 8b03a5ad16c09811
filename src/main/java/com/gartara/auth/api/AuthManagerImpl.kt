/*
 * Exposes the auth library through the AuthManager interface. Its interactors are fetched from the
 * shared LibManager on each access, after the constructor has triggered initialization.
 */
package com.gartara.auth.api

import android.content.Context
import com.gartara.auth.LibManager
import com.gartara.auth_api.AuthDependencies
import com.gartara.auth_api.AuthInteractor
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.AuthUIInteractor
import core.CoreManager

class AuthManagerImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: AuthDependencies,
) : AuthManager {

    init {
        // Runs initialization at construction, so the interactor getters below find injected
        // fields.
        reset()
    }

    override val interactor: AuthInteractor
        get() = LibManager.get().interactor.get()

    override val uiInteractor: AuthUIInteractor
        get() = LibManager.get().uiInteractor.get()

    /**
     * Has effect only while the shared LibManager has no component; once built, calling it again
     * changes nothing until LibManager.destroy is called.
     */
    override fun reset() {
        LibManager.get()
            .init(
                LibManager.Params(
                    context = context,
                    core = coreManager,
                    dependencies = dependencies
                )
            )
    }

}
