package app.wallet11

import app.injection2.Resettable

/**
 * Manager for the MobileMoney feature.
 * Provides interactors to interact with the MobileMoney feature.
 */
interface MobileMoneyManager : Resettable {

    /**
     * Interactor to execute MobileMoney actions.
     */
    val interactor: FlowInteractor

    /**
     * Interactor to execute UI actions for the MobileMoney feature.
     */
    val uiInteractor: DialogNavigator
}
