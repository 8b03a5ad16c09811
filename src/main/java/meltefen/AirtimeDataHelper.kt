/*
 * Resettable holder exposing a MelteFenInteractor and a MelteFenStarter together.
 */
package meltefen

import app.injection2.Resettable

interface AirtimeDataHelper : Resettable {
    val interactor: MelteFenInteractor
    val uiInteractor: MelteFenStarter
}
