/*
 * A Resettable holder that exposes both the interactor and the UI interactor.
 */
package com.gartara.buydata_api

import app.injection2.Resettable

interface BuyDataManager : Resettable {

    val interactor: BuyDataInteractor

    val uiInteractor: BuyDataUIInteractor

    override fun reset()

}
