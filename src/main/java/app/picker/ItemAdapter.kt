package app.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.helpers.fadeOut
import app.helpers.loadImage
import app.ui.stateadapter.PlaceholderAdapter
import shareui.ShareBeneficiaryUI
import stringext.beforeDelimiter

/**
 * Adapter showing beneficiary rows; placeholder rows are inflated from a separate layout.
 */
class ItemAdapter(
    onItemClick: (ShareBeneficiaryUI) -> Unit
) : PlaceholderAdapter<ShareBeneficiaryUI>() {

    override val itemLayoutRes: Int = ResourceIds.beneficiaryItem
    override val placeholderLayoutRes: Int = ResourceIds.beneficiaryPlaceholder

    override val binder: View.(ShareBeneficiaryUI) -> Unit = {
        findViewById<TextView>(IdRes.showWalletLoadingOnSelect).text = it.localAgendaName.beforeDelimiter(" ")
        findViewById<ImageView>(IdRes.onWalletTypeSelected).loadImage(it.photoUrl, DrawableIds.imagePlaceholder, true)

        if(!it.isSameCountry){
            findViewById<ImageView>(IdRes.onWalletTypeSelected).imageAlpha = 127
            findViewById<TextView>(IdRes.showWalletLoadingOnSelect).alpha = 0.5f
        } else {
            findViewById<ImageView>(IdRes.onWalletTypeSelected).imageAlpha = 255
            findViewById<TextView>(IdRes.showWalletLoadingOnSelect).alpha = 1f
        }

        fadeOut {
            onItemClick(it)
        }
    }
}
