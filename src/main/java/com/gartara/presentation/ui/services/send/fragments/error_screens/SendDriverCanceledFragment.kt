/*
 * A bottom sheet for the driver-cancelled case, built only from the arguments bundle that create
 * fills: a PopupUpdateAction, a flag bound into the layout, and a flag saying whether the back
 * handler should switch itself off after use. onViewCreated binds the layout flag first, then
 * joins the activity-scoped SendRideViewModel to register back handling and observers, then wires
 * both buttons to the action's callbacks. Back presses and clicks invoke one action callback each
 * and may then disable backCallback. getStateObservable lets the base sheet learn its height after
 * layout. A missing argument ends in an exception rather than a blank screen.
 */
package com.gartara.presentation.ui.services.send.fragments.error_screens

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.databinding2.ToggleBinding
import app.send.state.PopupUpdateAction
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import logging.Logger2 as Logger
import app.R.layout as ResourceIds
import app.factories.wiring.SendRideViewModel

class SendDriverCanceledFragment : SendBaseBottomSheetFragment() {
    private lateinit var binding: ToggleBinding
    private var viewModel: SendRideViewModel? = null
    private val screenId: Int = ResourceIds.sendDriverCanceledLayout
    private val screenName: String = SendDriverCanceledFragment::class.java.simpleName

    override fun getLayoutId() = screenId
    override val screenNameForAnalytics: String get() = screenName
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToggleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: setupUI and setupListeners read arguments and throw if they are absent,
     * and setupViewModel needs backCallback, which exists from construction.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupViewModel()
        setupListeners()
    }

    /**
     * Nothing is measured until the Single is subscribed; each subscription adds its own layout
     * listener.
     */
    override fun getStateObservable(): Single<Int> = Single.create { measureBottomSheetHeight(this@SendDriverCanceledFragment, it) }

    private fun setupViewModel() {
        viewModel =
            activity?.run { ViewModelProvider(this, viewModelFactory.get()).get(SendRideViewModel::class.java) }
        // The callback is stored on the navigator's current state object; if that LiveData holds
        // no value, nothing is stored and the next line registers nothing.
        viewModel?.navigator?.stateLiveData?.value?.backCallback = backCallback
        // Tying the callback to viewLifecycleOwner removes it from the dispatcher when this view
        // is destroyed.
        viewModel?.navigator?.stateLiveData?.value?.backCallback?.let { requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it) }
        // All three observers are skipped when the fragment is not attached to an activity,
        // because viewModel is then null.
        viewModel?.let {
            this.observeNonNull(it.progressLive, StartWithToastNotifier(this))
            this.observeNonNull(it.sessionExpiredLive, StartActivityNotifier(this))
            this.observeNonNull(it.houstonLive, StartActivityOnUnit(this))
        }
    }

    private fun setupListeners() {
        val message = "${javaClass.simpleName} needs a ${PopupUpdateAction::class.java.simpleName} to populate"
        if (arguments == null) {
            throw IOException(message)
        }
        // A missing key yields null, and casting null to the non-null PopupUpdateAction throws
        // instead of an IOException.
        val updateAction = arguments?.getParcelable<Parcelable>(PopupUpdateAction::class.java.name) as PopupUpdateAction
        // The icon runs onCancel and the action button runs onPositiveAction; both may then turn
        // off back handling.
        binding.icon.setOnClickListener { onPrimaryClick(updateAction, it) }
        binding.actionButton.setOnClickListener { onSecondaryClick(updateAction, it) }
    }

    private fun setupUI() {
        val message = "${javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"
        // The key is the boxed Boolean class name, "java.lang.Boolean", matching the key create
        // writes for isFromPortal.
        val isFromCblBanner = arguments?.getSerializable(Boolean::class.javaObjectType.name)
            ?: throw IOException(message)
        binding.enabled = isFromCblBanner as Boolean
    }

    companion object {
        fun create(
            isFromPortal: Boolean,
            actions: PopupUpdateAction,
            disableBackCallBack: Boolean
        ): SendDriverCanceledFragment =
            SendDriverCanceledFragment().apply {
                // A newly constructed fragment has no arguments, so a new Bundle is made before
                // the three puts.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(PopupUpdateAction::class.java.name, actions)
                arguments?.putSerializable(Boolean::class.javaObjectType.name, isFromPortal)
                // The key becomes "java.lang.BooleanDISABLE_BACK_CALLBACK", so it never collides
                // with the isFromPortal entry.
                arguments?.putSerializable(Boolean::class.javaObjectType.name + "DISABLE_BACK_CALLBACK", disableBackCallBack)
            }

        /**
         * Calls onDismiss first, then, if the disable flag is true, turns the callback off so the
         * next back press goes to the dispatcher's earlier handlers instead of dismissing again.
         */
        private fun SendDriverCanceledFragment.handleOnBackPressed() {
            val message = "${javaClass.simpleName} needs a ${PopupUpdateAction::class.java.simpleName} to populate"
            if (arguments == null) {
                throw IOException(message)
            }
            val updateAction = arguments?.getParcelable<Parcelable>(PopupUpdateAction::class.java.name) as PopupUpdateAction
            updateAction.onDismiss.invoke()
            val disableBackCallBack = arguments?.getSerializable(Boolean::class.javaObjectType.name + "DISABLE_BACK_CALLBACK")
                ?: throw IOException("${javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")
            // With the flag false, the callback stays enabled and every later back press calls
            // onDismiss again.
            if (disableBackCallBack as Boolean) {
                backCallback.isEnabled = false
            }
        }
        private fun SendDriverCanceledFragment.onPrimaryClick(updateAction: PopupUpdateAction, view: View) {
            updateAction.onCancel.invoke()
            val disableBackCallBack = arguments?.getSerializable(Boolean::class.javaObjectType.name + "DISABLE_BACK_CALLBACK")
                ?: throw IOException("${javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")
            if (disableBackCallBack as Boolean) {
                backCallback.isEnabled = false
            }
        }
        private fun SendDriverCanceledFragment.onSecondaryClick(updateAction: PopupUpdateAction, view: View) {
            updateAction.onPositiveAction.invoke()
            val disableBackCallBack = arguments?.getSerializable(Boolean::class.javaObjectType.name + "DISABLE_BACK_CALLBACK")
                ?: throw IOException("${javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")
            if (disableBackCallBack as Boolean) {
                backCallback.isEnabled = false
            }
        }
        // Emits the root view's height once a layout pass has given it a non-zero value.
        private fun measureBottomSheetHeight(b: SendDriverCanceledFragment, e: SingleEmitter<Int>) {
            b.binding.root.run {
                val measureLayoutListener =
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val measureHeight = b.binding.root.height.also { s -> Logger.log("calculateBottomSheetHeight $s") }
                            // A zero height means the view has not been laid out with content yet,
                            // so the listener keeps waiting; if the height never becomes non-zero,
                            // the Single never emits.
                            if (measureHeight != 0) {
                                // Removing the listener before emitting keeps later layout passes
                                // from calling onSuccess on an emitter that has already completed.
                                b.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                e.onSuccess(measureHeight)
                            }
                        }
                    }
                viewTreeObserver.addOnGlobalLayoutListener(measureLayoutListener)
            }
        }

    }
    /**
     * Created enabled, so back presses are captured as soon as setupViewModel registers it.
     */
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@SendDriverCanceledFragment.handleOnBackPressed()
            }
        }
}
