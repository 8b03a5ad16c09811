/*
 * Shows the outcome of a share flow, built from a MessageDialog passed in through the fragment
 * arguments. onCreateView reads that dialog before any view exists, and it also chooses the
 * analytics screen name from the dialog's subtype. onViewCreated then depends on that order: it
 * observes BusinessWalletViewModel, fills the icon and texts from the dialog, and wires the two
 * buttons. For a success dialog, OK opens MainActivity and try-again refetches the business-wallet
 * flag. That flag comes back through LiveData and sends the user to the multi or personal
 * transactions screen. For a warning dialog, OK restarts ShareActivity and try-again finishes the
 * activity.
 */
package com.gartara.presentation.ui.main.contents.home.share.fragments.result

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.resources.BusinessWalletViewModel
import com.gartara.R
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity
import app.dialog2.DialogData as VirtualWalletResultUI
import com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment
import java.io.IOException

class ShareResultFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.result_fragment

    private lateinit var viewModel: BusinessWalletViewModel

    private lateinit var resultUi: VirtualWalletResultUI.MessageDialog

    private var screenName: String = ""

    companion object {
        fun newInstance(shareResultUI: VirtualWalletResultUI.MessageDialog) = ShareResultFragment().apply {
            if (this.arguments == null) this.arguments = Bundle()
            this.arguments?.putParcelable("${VirtualWalletResultUI.MessageDialog::class.java.name}", shareResultUI)
        }
    }

    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val missingArgumentsMessage = "${javaClass.simpleName} needs a ${VirtualWalletResultUI.MessageDialog::class.java.simpleName} to populate"
        // Missing arguments throw an IOException. If the Bundle exists but lacks the key, the cast
        // on the next line fails on null instead.
        if (arguments == null) throw IOException(missingArgumentsMessage)
        resultUi = arguments?.getParcelable<Parcelable>("${VirtualWalletResultUI.MessageDialog::class.java.name}") as VirtualWalletResultUI.MessageDialog
        setScreenNameForAnalytics(getAnalyticsScreenName())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindResultViews()
        setupButtons()
    }

    fun setScreenNameForAnalytics(screenNameForAnalytics: String) {
        screenName = screenNameForAnalytics
    }

    private fun observeViewModel() {
        // The ViewModel is scoped to this fragment, so it survives configuration changes only for
        // as long as this fragment does.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(BusinessWalletViewModel::class.java)
        // Each non-null Boolean from the business-wallet query is passed to
        // navigateToTransactions.
        this.observeNonNull(viewModel.getHasBusinessWallet(), this::navigateToTransactions)
        this.observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        this.observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        this.observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }

    private fun bindResultViews() {
        requireView().findViewById<ImageView>(R.id.photo).setImageResource(resultUi.getIcon())
        requireView().findViewById<TextView>(R.id.my_result_fragment_title_text).setText(resultUi.getTitle())
        requireView().findViewById<TextView>(R.id.my_result_fragment_message).setText(resultUi.getMessage())
        requireView().findViewById<Button>(R.id.my_result_fragment_button_ok).setText(getText(resultUi.getPositiveButton()))
        // The negative button text is unwrapped with !!, so a dialog with no negative button
        // throws here.
        requireView().findViewById<Button>(R.id.my_result_fragment_button_try_again).setText(getText(resultUi.getNegativeButton()!!))
    }

    private fun setupButtons() {
        requireView().findViewById<Button>(R.id.my_result_fragment_button_ok).setThrottledClickListener {
            // Only the two subtypes are handled; a tap with any other MessageDialog subtype does
            // nothing.
            when (resultUi) {
                is VirtualWalletResultUI.MessageDialog.SuccessMessageDialog -> startActivity(MainActivity.createIntent(requireContext()))
                is VirtualWalletResultUI.MessageDialog.WarningMessageDialog -> activity?.run {
                    // Inside run, this refers to the activity, so the fragment is named explicitly
                    // to start the new ShareActivity before the current one finishes.
                    this@ShareResultFragment.startActivity(ShareActivity.createIntent(this))
                    this.finish()
                }
            }
        }
        requireView().findViewById<Button>(R.id.my_result_fragment_button_try_again).setThrottledClickListener {
            when (resultUi) {
                is VirtualWalletResultUI.MessageDialog.SuccessMessageDialog -> viewModel.fetchHasBusinessWallet()
                is VirtualWalletResultUI.MessageDialog.WarningMessageDialog -> activity?.finish()
            }
        }
    }

    /**
     * Returns "share_success_screen" for a success dialog; every other subtype, such as a warning
     * dialog, maps to "share_error_screen".
     */
    private fun getAnalyticsScreenName(): String =
        if (resultUi is VirtualWalletResultUI.MessageDialog.SuccessMessageDialog) "share_success_screen" else "share_error_screen"

    /**
     * Both branches clear the stack. true opens MultiTransactionsFragment, and false opens
     * PersonalTransactionsFragment.
     */
    private fun navigateToTransactions(hasImplicitSharingAccount: Boolean) {
        if (hasImplicitSharingAccount)
            this.clearStackAndPush(MultiTransactionsFragment.create())
        else
            this.clearStackAndPush(PersonalTransactionsFragment.newInstance())
    }

}
