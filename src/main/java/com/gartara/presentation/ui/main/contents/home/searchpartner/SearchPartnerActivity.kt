/*
 * Hosts the partner search screen: onCreate takes the PartnerType passed in by createIntent and
 * starts the nearby geo search fragment with it. The type travels as a Serializable extra keyed by
 * the PartnerType class name. Both this activity and its fragments throw IOException when that
 * value is absent.
 */
package com.gartara.presentation.ui.main.contents.home.searchpartner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.fragments.FragmentHostActivity
import partner.PartnerType
import java.io.IOException

class SearchPartnerActivity: FragmentHostActivity() {

    private var currentFragment: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helpDeskNeededInForTree = this.javaClass.simpleName + " needs a " + PartnerType::class.java.simpleName + " to populate"
        intent.extras?.let {
            // The key must be the same string createIntent writes. A missing extras bundle and a
            // missing value both end in the IOException.
            it.getSerializable("" + PartnerType::class.java.name)?.let { partnerType ->
                if (savedInstanceState == null)
                    // Only on first creation, so a recreated activity does not push a second
                    // fragment on top of the one the framework restores.
                    pushBaseFragment(SearchPartnerByGeoFragment.newInstance(partnerType as PartnerType))
            } ?: throw IOException(helpDeskNeededInForTree)
        } ?: throw IOException(helpDeskNeededInForTree)
    }

    override fun createStartFragment(): BaseFragment? {
        return currentFragment
    }

    companion object {
        fun createIntent(context: Context, partnerType: PartnerType): Intent {
            val intent = Intent(context, SearchPartnerActivity::class.java)
            intent.putExtra("" + PartnerType::class.java.name, partnerType)
            return intent
        }
    }
}
