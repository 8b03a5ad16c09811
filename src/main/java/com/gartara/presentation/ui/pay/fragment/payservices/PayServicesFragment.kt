/*
 * Lists the pay services and routes each tap to a flow: a PIN check for PrireMex, a location-gated
 * merchant tutorial for PayMerchant, and app sharing for Share. onViewCreated sets the toolbar as
 * the action bar, then must obtain the PayViewModel and subscribe before setupRecycler asks it to
 * load services, since that call reads viewModel. Results come back through LiveData: the service
 * list fills the adapter, and the pinProtected flag decides between opening the account screen and
 * offering wallet creation in a bottom dialog. A registered activity-result launcher re-enters the
 * tutorial flow when the activity started for the location request returns RESULT_OK.
 */
package com.gartara.presentation.ui.pay.fragment.payservices

import android.content.Intent
import android.os.Bundle
import android.view.View
import pay.ui.PayServiceAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.R
import com.gartara.domain.entity.pay.PayService
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity
import com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment
import app.cache.di.TextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pay_services.*
import message.ScreenMessage
import app.core3.BillPaymentsManager
import location.LocationTarget
import app.bills.model.UserRole
import app.di.payment.PayViewModel
import app.wallet10.WalletDependencies

class PayServicesFragment : BaseFragment() {
    /**
     * Assigned in observeViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PayViewModel

    override fun getLayoutId(): Int = R.layout.fragment_pay_services

    override val screenNameForAnalytics: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun create(): PayServicesFragment = PayServicesFragment()
    }

    /**
     * Supplies the intent factory used to open the account screen in handleWalletAccess.
     */
    @Inject
    lateinit var payNavigator: BillPaymentsManager

    @Inject
    lateinit var payRouter: WalletDependencies

    @Inject
    lateinit var kycManager: KYCManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(view_toolbar)
        }

        // Must precede setupRecycler, which calls viewModel.loadPayServices.
        observeViewModel()
        setupToolbar()
        setupRecycler()
    }

    private fun onPayMerchant(){
        // The tutorial flow starts right after this call, without waiting on it.
        viewModel.verifyKycMsisdn()
        openMerchantTutorial()
    }

    private fun handleWalletAccess(hasWallet: Boolean) {
        // True opens the account screen for UserRole.PASSENGER, skipped if the fragment is no
        // longer attached to an activity. False offers wallet creation instead.
        if (hasWallet) {
            activity?.let { activity ->
                val intent = payNavigator.getIntentFactory().createAccountIntent(
                    UserRole.PASSENGER,
                    activity
                )
                startActivity(intent)
            }
        }else{
            val dialog = VirtualWalletBottomDialogFragment.create(ScreenMessage.DefaultScreenMessage)
            showDialog(dialog)
            // The listener is attached after showDialog. Only the secondary action is overridden,
            // and it opens the screen to create or change the wallet PIN.
            dialog.setListener(object: TextDialogListener{
                override fun onSecondaryAction() {
                    startActivity(VirtualWalletCreateOrChangePinActivity.createIntent(requireContext()))
                }
            })
        }
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. Any result code other than RESULT_OK leaves the user on
     * this screen.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            openMerchantTutorial()
        }
    }

    private fun openMerchantTutorial() {
        // Without location permission, the request is launched through activityLauncher, whose OK
        // result calls this method again; with permission, the tutorial is pushed.
        if (!hasLocationPermission()) {
            launchGpsPermissionRequest(activityLauncher, LocationTarget.Merchant)
        } else {
            pushStack(PayMerchantTutorialFragment.create())
        }
    }

    private fun shareApp() {
        // A detached fragment, with a null context, does nothing.
        context?.let {
            activity?.startActivity(ShareActivity.createIntent(it))
        }
    }

    //service adapter
    private val serviceAdapter by lazy {
        // Created on first access in setupRecycler; each tapped item is passed to onItemClick.
        PayServiceAdapter(::onItemClick)
    }

    private fun onItemClick(service: PayService) {
        // Used as a statement, so any PayService value not listed here is ignored.
        when (service) {
            PayService.PrireMex -> viewModel.checkUserPin()
            PayService.PayMerchant -> onPayMerchant()
            PayService.Share -> shareApp()
        }
    }

    // Setup
    private fun setupToolbar() {
        view_toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupRecycler() {
        recyclerview_services.adapter = serviceAdapter
        viewModel.loadPayServices()
    }

    private fun observeViewModel() {
        // The view model is scoped to this fragment, and each observer is tied to this fragment's
        // lifecycle.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(PayViewModel::class.java)
            .also {
                observeNonNull(it.payServices) { list -> serviceAdapter.setItems(list) }
                // Each emitted flag reruns handleWalletAccess, so every emission opens a screen or
                // a dialog.
                observeNonNull(it.pinProtected) { flag -> handleWalletAccess(flag) }
                observeNonNull(it.progressLive, StartWithToastLauncher(this))
                observeNonNull(it.sessionExpiredLive, StartActivityLauncher(this))
                observeNonNull(it.houstonLive, StartActivityOnEvent(this))
            }
    }
}
