/*
 * Shows a bottom sheet whose three texts come from a Notice passed in the arguments, and for some
 * notice kinds adds a button that opens a top-up screen. The order is fixed: newInstance stores
 * the Notice under a key, onCreate injects the wallet dependencies and reads the Notice back, and
 * onViewCreated binds the texts and then the button by notice kind.
 */
package com.gartara.bills_payments.presentation.ui.notenoughbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import databinding.SummaryBinding
import app.ui.helpers.visible
import javax.inject.Inject
import app.payments.ui.Notice
import ui.binding.viewBinding
import app.wallet10.WalletDependencies

class NotEnoughBalanceDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding: SummaryBinding by viewBinding(SummaryBinding::inflate)

    @Inject
    lateinit var walletDependencies: WalletDependencies

    private var notice: Notice? = null

    private var screenName: String = ""

    companion object {
        fun newInstance(notice: Notice): NotEnoughBalanceDialogFragment {
            val fragment = NotEnoughBalanceDialogFragment()
            val bundle = Bundle()
            // The key must match the one read in onCreate.
            bundle.putParcelable("NOT_ENOUGH_BALANCE_UI", notice)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun startUiScreen() {
        context?.let {
            // If the fragment is detached, no activity is started.
            startActivity(walletDependencies.uiInteractor.createTopUpIntent(it))
        }
    }

    private fun bindNotice(notice: Notice) =
        with(binding) {
            button.visible()
            notice.buttonTitle?.let {
                // buttonTitle is turned into an Int and used as a string resource id. When it is
                // null, the button keeps its layout text.
                button.setText(it.toInt())
            }

            button.setOnClickListener {
                startUiScreen()
                // Allowing state loss keeps the dismiss from failing if state was saved while the
                // top-up screen opened.
                dismissAllowingStateLoss()
            }
        }

    private fun bindTexts() {
            // Fails if the arguments held no Notice, so the fragment must be built through
            // newInstance.
            binding.amountText.setText(notice!!.title)
            binding.subtitleText.setText(notice!!.message)
            binding.titleText.setText(notice!!.desc)
    }

    override var screenNameForAnalytics: String
        get() = screenName
        set(screenName) {
            this.screenName = screenName
        }

    /**
     * Injection runs first, so walletDependencies is set before the button can use it. It throws
     * if no factory is registered for this class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (CoreApplication.getInstance().androidInjectors.get()[NotEnoughBalanceDialogFragment::class.java] as AndroidInjector.Factory<NotEnoughBalanceDialogFragment>?)
            ?.create(this)?.run {
                inject(this@NotEnoughBalanceDialogFragment)
            }
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    NotEnoughBalanceDialogFragment::class.simpleName
                )
            )
        super.onCreate(savedInstanceState)

        arguments?.getParcelable<Notice?>("NOT_ENOUGH_BALANCE_UI")?.run {
            notice = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()

        binding.leftIcon.setOnClickListener { dismiss() }
        // Only success and info notices get the button. Error, retry and null leave it as the
        // layout defines it.
        when (notice) {
            Notice.NoticeError, Notice.NoticeRetry -> {
            }
            Notice.NoticeSuccess, Notice.NoticeInfo -> {
                bindNotice(notice!!)
            }
            else -> {
            }
        }
    }
}
