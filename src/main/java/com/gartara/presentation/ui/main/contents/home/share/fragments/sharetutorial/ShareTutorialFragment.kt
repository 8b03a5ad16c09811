/*
 * Starts the sharing flow after checking whether the user has a PIN. Tapping the button asks
 * PinCheckViewModel to run the check, and the answer comes back through its pinProtected stream
 * into handleIfUserHasPin. That method either moves on to the beneficiary screen or shows a bottom
 * dialog that can lead to PIN creation. Progress, expired-session and houston events from the same
 * view model are handed to launcher helpers.
 */
package com.gartara.presentation.ui.main.contents.home.share.fragments.sharetutorial

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment
import app.cache.di.TextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import message.ScreenMessage
import app.R
import app.di.modules.PinCheckViewModel

class ShareTutorialFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_share_tutorial

    override val screenNameForAnalytics: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ShareTutorialFragment()
    }

    /**
     * Set at the end of setupViewModel. onViewCreated runs that before setupClickListeners, so the
     * button lambda can read this field without touching an uninitialized lateinit.
     */
    private lateinit var viewModel: PinCheckViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupClickListeners()
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val viewModel = ViewModelProvider(this, factory)[PinCheckViewModel::class.java]

        observeNonNull(viewModel.pinProtected, ::handleIfUserHasPin)
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        this.viewModel = viewModel
    }

    private fun setupClickListeners() {
        // The toolbar's navigation icon triggers the activity's back press through
        // handleBackClick.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { handleBackClick(it) }

        // The check returns nothing here. Its result reaches handleIfUserHasPin through the
        // pinProtected observer registered in setupViewModel.
        requireView().findViewById<Button>(R.id.button).setThrottledClickListener {
            viewModel.run { checkPinProtection() }
        }
    }

    private fun handleIfUserHasPin(hasPin: Boolean) {
        if (hasPin) {
            // With a PIN, the back stack is cleared and the beneficiary screen is pushed. The run
            // block is skipped when the fragment has no context.
            context?.run { clearStackAndPush(ShareActivity.createBeneficiaryFragment()) }
        } else VirtualWalletBottomDialogFragment.create(ScreenMessage.DefaultScreenMessage).also { bottomDialog ->
            showDialog(bottomDialog)
            bottomDialog.setListener(object : TextDialogListener {
                override fun onPrimaryAction() {
                    super.onSecondaryAction()
                }

                // Without a PIN, the secondary action clears the stack and opens PIN creation
                // tagged with the P2P feature.
                override fun onSecondaryAction() {
                    clearStackAndPush(VirtualWalletCreatePinFragment.newInstance(FeatureName.P2P))
                }
            })
        }
    }

    private fun handleBackClick(view: View?) {
        activity?.onBackPressed()
    }
}
