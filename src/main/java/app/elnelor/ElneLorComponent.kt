/*
 * Component that hands out the EvdeVanNavigator and, through Resettable, can also be reset.
 */
package app.elnelor

import app.injection2.Resettable

interface ElneLorComponent : Resettable {

    fun getUiInteractor(): EvdeVanNavigator

}
