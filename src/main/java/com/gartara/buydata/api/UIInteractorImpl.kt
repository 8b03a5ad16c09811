/*
 * Opens the library's screens by starting activities from the given context: launch opens the
 * entry screen, and showDetails opens the bill details screen for one bill id.
 */
package com.gartara.buydata.api

import android.content.Context
import com.gartara.buydata.presentation.details.BillDetailsActivity
import com.gartara.buydata.presentation.entry.BuyDataActivity
import com.gartara.buydata_api.BuyDataUIInteractor

internal class UIInteractorImpl : BuyDataUIInteractor {
    override fun launch(context: Context) {
        context.startActivity(BuyDataActivity.intent(context))
    }

    override fun showDetails(context: Context, billId: String) {
        context.startActivity(
            BillDetailsActivity.intent(context, billId)
        )
    }
}
