/*
 * Shows the withdrawal options supplied by a view model and sends each tapped option to its own
 * flow. Options flow from the view model's LiveData into the adapter, and the adapter reports
 * clicks back through onItemClick. Agent withdrawal first needs fine location permission and
 * enabled location services. Without them it opens a GPS permission screen, and an OK result from
 * that screen retries the agent flow. The options are reloaded on every resume.
 */
package com.gartara.presentation.ui.pay.fragment.withdrawoptions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.fragments.BaseActivity2
import com.gartara.domain.entity.withdraw.WithdrawOption
import com.gartara.presentation.ui.gps_permission_request.GpsPermissionRequestActivity
import com.gartara.presentation.ui.pay.PayActivity
import location.LocationTarget
import app.helpers.hasPermission
import app.helpers.isLocationEnabled
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import javax.inject.Inject
import app.wallet11.MobileMoneyManager
import pay.ui2.PayType
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.elnelor.ElneLorComponent
import app.withdraw.WithdrawFeaturesViewModel
import app.withdraw.WithdrawOptionAdapter

class WithdrawActivity : BaseActivity2() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, WithdrawActivity::class.java)
    }

    @Inject
    lateinit var elneLorComponent: ElneLorComponent

    @Inject
    lateinit var mobileMoneyManager: MobileMoneyManager

    private var layoutRes = ResourceIds.activityWithdraw
    override fun getActivityLayout(): Int = layoutRes
	private lateinit var withdrawFeaturesViewModel: WithdrawFeaturesViewModel
	// Retries the agent withdrawal once the location permission screen returns OK.
	private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		// Any result other than RESULT_OK, such as the user leaving the permission screen, is
		// ignored, so the agent flow is not retried.
		when (it.resultCode) {
			Activity.RESULT_OK -> openAgentWithdraw()
		}
	}
	/**
	 * One lazily built adapter is shared by setupRecyclerView and the options observer, so both
	 * work on the same instance whichever touches it first.
	 */
	private val adapterOf by lazy { WithdrawOptionAdapter(::onItemClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model must be set up here because onResume calls load on the lateinit field,
        // and onResume always runs after onCreate.
        setupViewModel()
        setupRecyclerView()
        setupListeners()
    }

	override fun onResume() {
		super.onResume()
		// Loading on every resume refreshes the list when the user returns from a withdrawal flow.
		withdrawFeaturesViewModel.load()
	}

    private fun onItemClick(withdrawOption: WithdrawOption) {
		// Any option not matched below falls to an empty branch, so tapping it does nothing.
		when (withdrawOption) {
			WithdrawOption.AgentWithdraw -> openAgentWithdraw()
			WithdrawOption.BankWithdraw -> openBankWithdraw()
			WithdrawOption.MobileMoneyWithdraw -> openMobileMoneyWithdraw()
			else -> { }
		}
    }

	/**
	 * Both checks must pass; granted permission with location services turned off still counts as
	 * missing.
	 */
	private val hasLocationPermission
		get() = this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && this.isLocationEnabled()

	private fun openAgentWithdraw() {
		// This is rechecked on each call, including the retry after the permission screen, so a
		// failing check opens the screen again.
		if (hasLocationPermission) {
			startActivity(PayActivity.newIntent(this, PayType.AGENT_WITHDRAWAL))
		} else {
			requestLocation(resultLauncher)
		}
	}


	private fun openBankWithdraw() {
		elneLorComponent.getUiInteractor().start(this)
	}

	private fun openMobileMoneyWithdraw() {
		mobileMoneyManager.uiInteractor.start(this)
	}

	private fun requestLocation(launcher: ActivityResultLauncher<Intent>) {
		launcher.launch(GpsPermissionRequestActivity.createIntent(this, LocationTarget.Agent))
	}

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(IdRes.withdrawOptionsList).adapter = adapterOf
    }

    private fun setupViewModel() {
        // The remaining three streams are handed to action helpers built with this activity.
        this.withdrawFeaturesViewModel = ViewModelProvider(this, viewModelFactory.get()).get(WithdrawFeaturesViewModel::class.java).apply {
			this@WithdrawActivity.observeNonNull(options) {
				adapterOf.setItems(it)
			}

			this@WithdrawActivity.observeNonNull(progressLive, StartActivityWithToastAction(this@WithdrawActivity))

			this@WithdrawActivity.observeNonNull(sessionExpiredLive, StartActivityAction(this@WithdrawActivity))

			this@WithdrawActivity.observeNonNull(houstonLive, StartActivityOnClickAction(this@WithdrawActivity))
		}
    }

    private fun setupListeners() {
        // The toolbar's back arrow behaves the same as the system back action.
        findViewById<Toolbar>(IdRes.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

}
