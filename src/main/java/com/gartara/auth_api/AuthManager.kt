package com.gartara.auth_api

import app.injection2.Resettable

/**
 * Auth manager
 */
interface AuthManager : Resettable {
    /**
     * Interactor for auth
     */
    val interactor: AuthInteractor

    /**
     * UI interactor for auth
     */
    val uiInteractor: AuthUIInteractor
    /**
     * Resets relevant functionalities of auth module.
     */
    override fun reset()
}
