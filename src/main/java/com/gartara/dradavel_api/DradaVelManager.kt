/*
 * Exposes both interactors and can be reset through reset.
 */
package com.gartara.dradavel_api

import app.injection2.Resettable

interface DradaVelManager: Resettable {
    val interactor: DradaVelInteractor
    val uiInteractor: DradaVelUIInteractor
    override fun reset()
}
