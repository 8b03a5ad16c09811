/*
 * Binds beneficiary items in a list that can also show placeholder rows. Each item shows the first
 * word of its name and its photo, is dimmed when from another country, and is passed to the
 * supplied click callback.
 */
package app.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.helpers.fadeInAndRun
import app.helpers.loadImage
import app.ui.stateadapter.PlaceholderAdapter
import shareui.ShareBeneficiaryUI

class ItemAdapter(
    private val onItemClick: (ShareBeneficiaryUI) -> Unit
) : PlaceholderAdapter<ShareBeneficiaryUI>() {

    override fun itemLayout(): Int = ResourceIds.beneficiaryItem
    override fun itemPlaceholderLayout(): Int = ResourceIds.beneficiaryPlaceholder

    /**
     * substringBefore(" ") keeps text up to the first space, so "Ana Lopez" shows "Ana"; a name
     * without a space is shown whole.
     */
    override fun itemBinder(): View.(ShareBeneficiaryUI) -> Unit = {
        findViewById<TextView>(IdRes.showWalletLoadingOnSelect).text = it.localAgendaName.substringBefore(" ")
        findViewById<ImageView>(IdRes.onWalletTypeSelected).loadImage(it.photoUrl, DrawableIds.imagePlaceholder, true)

        if(!it.isSameCountry){
            // Cross-country items drop to about half opacity: image alpha 127 of 255 and text
            // alpha 0.5.
            findViewById<ImageView>(IdRes.onWalletTypeSelected).imageAlpha = 127
            findViewById<TextView>(IdRes.showWalletLoadingOnSelect).alpha = 0.5f
        } else {
            // Both branches set alpha so that a view bound again does not keep an earlier item's
            // dimming.
            findViewById<ImageView>(IdRes.onWalletTypeSelected).imageAlpha = 255
            findViewById<TextView>(IdRes.showWalletLoadingOnSelect).alpha = 1f
        }

        fadeInAndRun {
            onItemClick(it)
        }
    }
}
