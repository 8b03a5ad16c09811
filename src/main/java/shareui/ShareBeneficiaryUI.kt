/*
 * Holds the parcelable list-item state for a share beneficiary, shown with the ITEM view type,
 * where selected and accountOid can change after creation.
 */
package shareui

import android.os.Parcelable
import app.ui.state.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareBeneficiaryUI constructor(
    val id: Int,
    val phoneNumber: String,
    val fullName: String,
    val countryCode: String,
    val photoUrl: String?,
    val isSameCountry: Boolean,
    val localAgendaName: String,
    val isCheckingEligibility: Boolean = false,
    var selected: Boolean = false,
    var accountOid: String? = null,
) : ViewState, Parcelable {
    /**
     * This is declared in the class body, so Parcelize does not write it, and a restored copy gets
     * ITEM again.
     */
    override var viewType: ViewState.ViewType = ViewState.ViewType.ITEM
    /**
     * Reflects the private loading flag, which starts false.
     */
    override val isEnabled: Boolean
        get() = loading
    private var loading = false
}
