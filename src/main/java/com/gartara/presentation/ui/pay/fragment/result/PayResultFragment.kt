/*
 * Shows the result of a payment, built from a DialogData and a PayType passed in the fragment
 * arguments. onCreateView reads both values and picks an analytics screen name from the DialogData
 * subtype. onViewCreated then sets up the view model, fills the icon, title, message and button
 * texts, and wires the buttons. The positive button returns to MainActivity. The negative button
 * asks BusinessWalletViewModel whether a business wallet exists, and its observer replaces the
 * back stack with the matching transactions list.
 */
package com.gartara.presentation.ui.pay.fragment.result

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment
import app.dialog2.DialogData
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import java.io.IOException
import pay.ui2.PayType
import app.R
import app.resources.BusinessWalletViewModel

class PayResultFragment : BaseFragment() {

    companion object {
        /**
         * Both values go under class-name keys, and PayType also gets the "PAY_TYPE" suffix;
         * onCreateView must read them back with the same keys.
         */
        fun newInstance(virtualWalletResultUI: DialogData, payType: PayType) =
            PayResultFragment().apply {
            if (arguments == null) arguments = Bundle()
            arguments?.putParcelable(
                DialogData::class.java.name,
                virtualWalletResultUI
            )
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(
                PayType::class.java.name + "PAY_TYPE",
                payType
            )
        }
    }

    /**
     * Both lateinit fields are assigned in onCreateView, so code running before that point cannot
     * touch them.
     */
    private lateinit var virtualWalletResultUI: DialogData
    private lateinit var payType: PayType

    private val layoutResId = R.layout.fragment_result

    override fun getLayoutId(): Int = layoutResId

    /**
     * Stays empty until onCreateView stores the name chosen by resolveScreenName.
     */
    private var screenName = ""

    override val screenNameForAnalytics: String get() = screenName

    private lateinit var viewModel: BusinessWalletViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val resultArgsError = "${javaClass.simpleName} needs a ${DialogData::class.java.simpleName} to populate"
        // A missing bundle fails here with an IOException, and a bundle without a DialogData fails
        // at the non-null cast on the next line.
        if (arguments == null) throw IOException(resultArgsError)
        virtualWalletResultUI = arguments?.getParcelable<Parcelable>(DialogData::class.java.name) as DialogData

        val payArgsError = "${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate"
        payType = (arguments?.getSerializable(
            PayType::class.java.name + "PAY_TYPE") ?: throw IOException(payArgsError)) as PayType
        // This must come after virtualWalletResultUI is assigned, because resolveScreenName
        // switches on it and throws for any unlisted subtype.
        setScreenNameForAnalytics(resolveScreenName())

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs first so that viewModel is assigned before bindButtons installs a handler that
        // calls it.
        observeViewModel()
        populateViews()
        bindButtons()
    }

    private fun bindButtons() {
        requireView().findViewById<Button>(R.id.positiveButton).setThrottledClickListener {
            // Only the two success and two warning subtypes open MainActivity; any other subtype
            // leaves the click without effect.
            when (virtualWalletResultUI) {
                is DialogData.PromptDialog.SuccessPromptDialog,
                is DialogData.InfoDialog.SuccessInfoDialog,
                is DialogData.PromptDialog.WarningPromptDialog,
                is DialogData.InfoDialog.WarningInfoDialog -> {
                    startActivity(
                        MainActivity.createIntent(requireContext())
                    )
                }
                else -> Unit
            }
        }
        requireView().findViewById<Button>(R.id.negativeButton).setThrottledClickListener {
            // This click does not navigate directly; the answer comes back through
            // getHasBusinessWallet to navigateToTransactions.
            viewModel.fetchHasBusinessWallet()
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(BusinessWalletViewModel::class.java).apply {
            observeNonNull(getHasBusinessWallet(), ::navigateToTransactions)
            observeNonNull(progressLive, StartWithToastLauncher(this@PayResultFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@PayResultFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@PayResultFragment))
        }
    }

    /**
     * For example, true clears the stack and shows MultiTransactionsFragment, while false shows
     * PersonalTransactionsFragment.
     */
    private fun navigateToTransactions(hasWallet: Boolean) {
        if (hasWallet) {
            clearStackAndPush(MultiTransactionsFragment.create())
        } else {
            clearStackAndPush(PersonalTransactionsFragment.newInstance())
        }
    }

    private fun populateViews() {
        requireView().findViewById<ImageView>(R.id.icon).setImageResource(virtualWalletResultUI.getIcon())
        requireView().findViewById<TextView>(R.id.title).setText(virtualWalletResultUI.getTitle())
        requireView().findViewById<TextView>(R.id.message).text = getResultTitle()
        requireView().findViewById<Button>(R.id.positiveButton).text =
            getText(virtualWalletResultUI.getPositiveButton())
        // The negative button's text is replaced only when the DialogData provides one; otherwise
        // the layout's own text remains.
        virtualWalletResultUI.getNegativeButton()?.also {
            requireView().findViewById<Button>(R.id.negativeButton).text = getText(it)
        }
    }

    /**
     * Both dialog families provide a message; any other DialogData type throws
     * IllegalArgumentException.
     */
    private fun getResultTitle() = when (val dialogData = virtualWalletResultUI) {
        is DialogData.PromptDialog -> dialogData.getMessage()
        is DialogData.InfoDialog -> dialogData.getMessage()
        else -> throw IllegalArgumentException()
    }

    fun setScreenNameForAnalytics(screenName: String) {
        this.screenName = screenName
    }

    /**
     * Maps each subtype to an analytics name, for example SuccessInfoDialog to
     * "merchant_success_screen". Any other subtype throws, which aborts onCreateView.
     */
    private fun resolveScreenName() = when (virtualWalletResultUI) {
        is DialogData.PromptDialog.SuccessPromptDialog -> {
            "withdraw_success_screen"
        }
        is DialogData.PromptDialog.WarningPromptDialog -> {
            "withdraw_error_screen"
        }
        is DialogData.InfoDialog.SuccessInfoDialog -> {
            "merchant_success_screen"
        }
        is DialogData.InfoDialog.WarningInfoDialog -> {
            "merchant_error_screen"
        }
        else -> {
            throw IllegalArgumentException()
        }
    }
}
