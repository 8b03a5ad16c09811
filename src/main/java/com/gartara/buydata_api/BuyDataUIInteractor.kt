/*
 * UI entry points that open the feature, or one provider's details, from a Context.
 */
package com.gartara.buydata_api

import android.content.Context

interface BuyDataUIInteractor {

    fun launch(context: Context)

    fun showDetails(context: Context, providerId: String)

}
