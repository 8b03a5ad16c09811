/*
 * Non-UI operations, with one suspending call, nuke, that takes no arguments.
 */
package com.gartara.buydata_api

interface BuyDataInteractor {

    suspend fun nuke()

}
