/*
 * Opens the location-based beneficiary search for the PayType carried by the launching intent.
 * onCreate requires the extra on every creation. It pushes the geo search fragment only on a fresh
 * start and relies on the fragment manager to restore it after recreation.
 */
package com.gartara.presentation.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment
import app.fragments.FragmentHostActivity
import java.io.IOException
import pay.ui2.PayType

class SelectPayBeneficiaryActivity : FragmentHostActivity() {

    private var currentFragment: BaseFragment? = null

    companion object {
        fun newIntent(context: Context, payType: PayType) = Intent(context, SelectPayBeneficiaryActivity::class.java).apply {
            putExtra("${PayType::class.java.name}PAY_TYPE", payType)
        }
    }

    override fun createStartFragment(): BaseFragment? = currentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payType: PayType = intent.extras?.getSerializable("${PayType::class.java.name}PAY_TYPE") as PayType?
            ?: throw IOException("${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate")
        // A non-null state means the pushed fragment is restored automatically, so pushing it
        // again would stack a duplicate.
        if (savedInstanceState == null)
            pushBaseFragment(fragment = SelectPayBeneficiaryByGeoFragment.newInstance(payType))
    }

}
