/*
 * Entry point holding optional data and UI interactors, plus a reset call.
 */
package com.gartara.kyc_api

interface KYCManager {
    val interactor: KYCInteractor?
    val uiInteractor: KYCUIInteractor?
    fun reset()
}
