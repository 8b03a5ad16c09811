/*
 * Describes the two result screens as parcelable singletons, each bundling the string and drawable
 * resource ids that the result fragment displays.
 */
package com.gartara.buydata.presentation.result

import android.os.Parcelable
import com.gartara.buydata.R
import kotlinx.parcelize.Parcelize

/**
 * negativeButton is nullable: Failed sets a second button label, while Success passes null and
 * shows only the positive button.
 */
abstract class ResultUI(
    val titleRes: Int,
    val message: Int,
    val icon: Int,
    val positiveButton: Int,
    val negativeButton: Int?,
) : Parcelable {

    @Parcelize
    object Success : ResultUI(
        titleRes = R.string.result_buy_data_good_title,
        message = R.string.result_buy_data_good_body,
        icon = R.drawable.ic_buy_data_success,
        positiveButton = R.string.result_buy_data_transaction,
        negativeButton = null
    )

    @Parcelize
    object Failed : ResultUI(
        titleRes = R.string.result_buy_data_fail_title,
        message = R.string.result_buy_data_fail_body,
        icon = R.drawable.ic_buy_data_error,
        positiveButton = R.string.result_buy_data_retry,
        negativeButton = R.string.result_buy_data_contact_support
    )

}
