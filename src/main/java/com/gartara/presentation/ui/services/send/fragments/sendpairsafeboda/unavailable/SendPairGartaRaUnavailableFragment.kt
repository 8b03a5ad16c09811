/*
 * Shows a bottom-sheet screen saying a send request can't be served. Its title is chosen from two
 * boolean arguments that newInstance stores and setupUI reads back. After the view is created,
 * setupUI sets the title, and setupListeners wires the action button, close icon and system back
 * press to two routing methods. Each routing method either steps back through the navigator or
 * finishes the activity. getStateObservable reports the sheet's laid-out height, and the view
 * model's loading LiveData is mirrored into the binding.
 */
package com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import app.databinding2.LoadingBinding
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.helpers.setThrottledClickListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import logging.Logger2 as Logger
import app.map.marker.SendState
import app.R.layout as Layouts
import app.R.string as StringRes

class SendPairGartaRaUnavailableFragment : SendBaseBottomSheetFragment() {

    private lateinit var binding: LoadingBinding

    override fun getLayoutId() = Layouts.fragment_send_pair_safe_boda_unavailable

    private val screenName = SendPairGartaRaUnavailableFragment::class.java.simpleName
    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    /**
     * The Single emits only once a layout pass gives the root a non-zero height, so it never emits
     * if the view never gets a size.
     */
    override fun getStateObservable(): Single<Int> = Single.create { it.observeLayoutHeight() }

    /**
     * The callback is enabled from construction. It is registered against viewLifecycleOwner in
     * setupListeners, so it is dropped when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishOrPop()
        }
    }

    // Emits the root view's height once the layout has given it a non-zero size.
    private fun SingleEmitter<Int>.observeLayoutHeight() =
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.root.height
                Logger.log("calculateBottomSheetHeight ${height}")
                if (height != 0) {
                    // Removing the listener before onSuccess makes the emitter fire at most once,
                    // even though global layout passes repeat.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    onSuccess(height)
                }
            }
        })

    /**
     * The activity finishes when there is no navigator. It also finishes when the back stack is
     * empty or lacks SelectPaymentMethodState and there is no price estimate id. Otherwise the
     * navigator goes back. For example, an empty back stack with a price estimate id still goes
     * back.
     */
    private fun finishOrPop() {
        getViewModel()?.navigator?.let { navigator ->
            if (!navigator.hasBackStack() || !navigator.containsState(SendState.SelectPaymentMethodState::class.java)) {
                if (getViewModel()?.tripStore?.hasPriceEstimateId() != true) {
                    requireActivity().finish()
                    return
                }
            }
            navigator.goBack()
        } ?: requireActivity().finish()
    }

    private fun continueFlow() {
        // If the view model is null, nothing happens, unlike finishOrPop, which finishes the
        // activity.
        getViewModel()?.let { viewModel ->
            if (viewModel.tripStore.isComplete()) {
                viewModel.sendOrder(viewModel.tripStore.getDraft())
                return
            }
            // && binds tighter than ||, so a price estimate id alone is enough to go back,
            // whatever the back stack holds.
            if (viewModel.navigator.hasBackStack() &&
                    viewModel.navigator.containsState(SendState.SelectPaymentMethodState::class.java) ||
                    viewModel.tripStore.hasPriceEstimateId()
            ) {
                viewModel.navigator.goBack()
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun applyLoadingState(isLoading: Boolean?) {
        binding.isLoading = isLoading
    }

    private fun setupListeners() {
        binding.actionButton.setThrottledClickListener { continueFlow() }

        binding.rightIcon.setThrottledClickListener { finishOrPop() }

        // The callback is stored on the current navigator state and registered from there. If
        // stateLiveData has no value, no back handling is added.
        getViewModel()?.navigator?.stateLiveData?.value?.backCallback = backPressedCallback
        getViewModel()?.navigator?.stateLiveData?.value?.backCallback?.let { callback ->
            this.requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }

        getViewModel()?.loading?.observe(viewLifecycleOwner) { isLoading ->
            applyLoadingState(isLoading)
        }
    }

    private fun setupUI() {
        val arguments = this.arguments
        val title: String
        // The key is the boxed Boolean class name and must match newInstance. A missing value
        // throws IOException here.
        val mightBeCancelled = arguments?.getSerializable(Boolean::class.javaObjectType.name.toString()) as Boolean?
            ?: throw IOException("SendPairGartaRaUnavailableFragment needs a mightBeCancelled to populate")
        // mightBeCancelled takes priority, and only when it is false is the pair flag read to
        // choose between the two unavailable titles.
        if (mightBeCancelled) {
            title = getString(StringRes.sendMightBeCancelledTitle)
        } else {
            val isPair = arguments?.getSerializable(Boolean::class.javaObjectType.name + "IS_PAIR_REQUEST") as Boolean?
                ?: throw IOException("IS_PAIR_REQUEST")
            title = if (isPair) {
                getString(StringRes.sendPairUnavailableTitle)
            } else {
                getString(StringRes.sendUnavailableTitle)
            }
        }
        binding.titleText.text = title
    }

    companion object {
        /**
         * Both flags go into one Bundle under keys built from the boxed Boolean class name, the
         * second with an IS_PAIR_REQUEST suffix, which setupUI must read back exactly.
         */
        fun newInstance(mightBeCancelled: Boolean, isPair: Boolean): SendPairGartaRaUnavailableFragment {
            var mName: Boolean?
            val fragment = SendPairGartaRaUnavailableFragment()

            mName = mightBeCancelled

            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            val args = fragment.arguments
            args?.putSerializable(Boolean::class.javaObjectType.name.toString(), mName)

            mName = isPair
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            val args2 = fragment.arguments
            args2?.putSerializable(Boolean::class.javaObjectType.name + "IS_PAIR_REQUEST", mName)
            return fragment
        }
    }
}
