/*
 * Shows a screen that offers two ways to pick a share recipient: granting contacts access or
 * typing a phone number. The continue button records an analytics user property and then asks for
 * READ_CONTACTS through requestAndRun. If the permission is granted, the whole stack is replaced
 * by ShareBeneficiaryByPhoneFragment. The phone-number button pushes that same fragment on top of
 * the current stack instead.
 */
package com.gartara.presentation.ui.main.contents.home.share.fragments.permissions

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.helpers.setThrottledClickListener
import app.analytics3.ShareAnalytics
import com.gartara.R
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.manual.ShareBeneficiaryByPhoneFragment

class ShareAllowContactsPermissionFragment : BaseFragment() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.my_safe_boda_no_content_fragment
    private val screenName: String = ""

    override val screenNameForAnalytics: String get() = screenName

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setupClickListeners()
    }

    /**
     * Passes a success callback and a denial callback to requestAndRun. Granting leads to
     * goToShareBeneficiaryListFragment, and denying leads to permissionDenied, which does nothing.
     */
    override fun onRequestCodeResult() {
        requestAndRun(listOf(Manifest.permission.READ_CONTACTS),
                this::goToShareBeneficiaryListFragment,
                this::permissionDenied)
    }

    /**
     * Uses requireView, so it must run only after the view exists, which is why it is called from
     * onViewCreated.
     */
    private fun setupClickListeners() {
        requireView().findViewById<Toolbar>(R.id.my_activity_toolbar)!!.setNavigationOnClickListener { v -> this.navigateBack(v) }
        requireView().findViewById<Button>(R.id.continue_button)!!.setThrottledClickListener {
            analyticsService.get().setUserProperty(ShareAnalytics.allowContactsAccess())
            this.onRequestCodeResult()
        }
        requireView().findViewById<Button>(R.id.enter_phone_number_button)!!.setThrottledClickListener {
            this.pushStack(ShareBeneficiaryByPhoneFragment.create())
        }
    }

    private fun navigateBack(v: View) {
        this.activity?.onBackPressed()
    }

    private fun goToShareBeneficiaryListFragment() {
        this.clearStackAndPush(ShareBeneficiaryByPhoneFragment.create())
    }

    private fun permissionDenied(permissions: List<String>, permanentlyDenied: Boolean) {
        // A denied permission is left without further handling.
    }

}
