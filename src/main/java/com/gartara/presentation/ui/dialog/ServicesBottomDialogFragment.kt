/*
 * Shows a bottom sheet whose texts, icons and buttons are set from a DialogPreset passed in the
 * fragment arguments, and reports the user's choice to an ExtendedTextDialogListener. newInstance
 * stores the preset under its class name; onViewCreated reads it back, asks the
 * CountrySpecificViewModel for content, binds the views per preset subtype and then calls
 * setupListeners to wire the clicks. Most button actions call one listener callback and then
 * dismiss, and dismiss and onCancel also call onRetry once a preset is loaded. For a
 * RideReasonPreset with withReason set, populateServiceGrid builds a grid of reason cells, and
 * showMainPanel and showDetailsPanel switch between that grid and a free-text input.
 */
package com.gartara.presentation.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.cache.di.CountrySpecificViewModel
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dpToPx
import app.helpers.formatAmount
import app.helpers.fromHtml
import app.helpers.invokeClickAction
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setPaddingDp
import app.helpers.show
import app.R.color as ColorRes
import app.R.layout as LayoutRes
import app.R.id as ResourceIds
import app.R.string as StringRes
import com.gartara.kyc.core.extensions.hide
import app.ui.helpers.setTextChangeListener

import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment

import java.io.IOException

/**
 * ServicesBottomDialogFragment
 * A simple {@link BaseBottomSheetDialogFragment} subclass.
 * Use the {@link ServicesBottomDialogFragment#newInstance} factory method to create an instance.
 */
class ServicesBottomDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Assigned near the end of onViewCreated. Inside that method a local val of the same name
     * shadows this field while the observers are registered.
     */
    private var viewModel: CountrySpecificViewModel? = null

    /**
     * Set only through setListener. Every callback goes through a safe call, so without a listener
     * the buttons still dismiss the sheet but nobody is told.
     */
    private var dialogListener: ExtendedTextDialogListener? = null

    /**
     * Returned by layoutResId, so it decides which layout the base class inflates.
     */
    private var themeResId = LayoutRes.servicesBottomDialog

    /**
     * Returned by screenNameForAnalytics and never reassigned in this class.
     */
    private var screenName: String = ""

    /**
     * Filled once in onViewCreated. Every later branch in this class chooses its behaviour by the
     * subtype of this value. It is still null before that point, and then dismiss and onCancel
     * skip onRetry.
     */
    private var dialogUi: DialogPreset? = null


    override fun onViewCreated(view: View, savedInstanceStyle: Bundle?) {
        super.onViewCreated(view, savedInstanceStyle)

        val errorMsg =
            javaClass.simpleName + " needs a " + DialogPreset::class.java.simpleName + " to populate"

        // The Elvis only fires when arguments is null, because the run block ends in an assignment
        // and so returns Unit. If arguments exist but hold no preset, the cast on the next line
        // fails instead of this IOException.
        arguments?.run {
            // The key is the fully qualified class name of DialogPreset. It must match the key
            // written by newInstance.
            dialogUi = getParcelable<Parcelable>("${DialogPreset::class.java.name}") as DialogPreset
        } ?: throw IOException(errorMsg)

        // Closable presets reveal the close control and the resIdQr view. All other presets keep
        // the layout's default visibility for them.
        if (dialogUi is DialogPreset.ClosablePreset) {
            requireView().findViewById<View>(ResourceIds.resIdLavishClose).show()
            requireView().findViewById<View>(ResourceIds.resIdQr).show()
        }

        // Scoped to this fragment and built with the base class's injected factory, so the same
        // instance is returned while this fragment lives.
        val viewModel: CountrySpecificViewModel =
            ViewModelProvider(
                this,
                viewModelFactory.get()
            ).get(CountrySpecificViewModel::class.java)

        // Must run after dialogUi is set, which is why the non-null assertion is safe here. The
        // observers below render what the view model publishes for this preset.
        viewModel.onPaymentEvent(dialogUi!!)

        // range carries a title string resource in first and an optional body resource in second.
        // When second is null the body text is cleared, not left as it was.
        observeNonNull(viewModel.range) { m ->
            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
            // Only premium saver presets that have a name pair format its first element into both
            // strings. For example, with the pair ("4.99", "49.99") the title resource receives
            // "4.99".
            if (dialogUi is DialogPreset.PremiumSaverPreset && (dialogUi as? DialogPreset.PremiumSaverPreset)?.premiumSaverName != null) {
                val ui = dialogUi as DialogPreset.PremiumSaverPreset
                requireView().findViewById<TextView>(ResourceIds.resIdLoading).text =
                    getString(m.first, ui.premiumSaverName!!.first)
                requireView().findViewById<TextView>(ResourceIds.resIdText)
                    .text = m.second?.let {
                    getString(it, ui.premiumSaverName.first).fromHtml()
                }
            } else {
                requireView().findViewById<TextView>(ResourceIds.resIdLoading).text =
                    getString(m.first)
                requireView().findViewById<TextView>(ResourceIds.resIdText)
                    .text = m.second?.let {
                    getString(it)
                }
            }
        }

        // config fills the title, the optional body and both button labels. A null message leaves
        // the body untouched, unlike the range observer.
        observeNonNull(viewModel.config) { n ->
            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
            requireView().findViewById<TextView>(ResourceIds.resIdLoading).text =
                getString(n.title)

            n.message?.let {
                requireView().findViewById<TextView>(ResourceIds.resIdText).text =
                    getString(it)
            }

            // Each label goes to both the plain button and the material button in its row, so
            // whichever one the horizontal setting leaves visible shows the same text.
            requireView().findViewById<Button>(ResourceIds.resIdLow).text =
                getString(n.positiveButton)
            requireView().findViewById<View>(ResourceIds.resIdSawtooth).findViewById<MaterialButton>(
                ResourceIds.resIdMaterialButton
            ).text = getString(n.positiveButton)

            // Without a negative label, both negative controls are hidden, not left blank.
            if (n.negativeButton != null) {
                requireView().findViewById<Button>(ResourceIds.resIdHey).text =
                    getString(n.negativeButton)
                requireView().findViewById<View>(ResourceIds.resIdLow2)
                    .findViewById<MaterialButton>(ResourceIds.resIdElite).text =
                    getString(n.negativeButton)
            } else {
                requireView().findViewById<Button>(ResourceIds.resIdHey).setGone()
                requireView().findViewById<View>(ResourceIds.resIdLow2).setGone()
            }
        }
        // Uses plain observe instead of observeNonNull so that a null value reaches bindHeader and
        // hides the header.
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer<Pair<CharSequence, CharSequence?>?> { message ->
                bindHeader(message = message)
            })


        // Each of these three streams is handed to a helper observer built with this fragment.
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        this.viewModel = viewModel

        // A preset without an icon hides the image view. Otherwise the resource is set on the same
        // view.
        when (val icon = dialogUi?.icon) {
            null -> requireView().findViewById<ShapeableImageView>(ResourceIds.resIdPostcode).setGone()

            else -> {
                requireView().findViewById<ShapeableImageView>(ResourceIds.resIdPostcode)
                    .setImageResource(icon)
            }
        }

        // Horizontal presets hide the material buttons inside resIdSawtooth and resIdLow2 and show
        // the resIdPagination row. setupListeners still wires both sets of buttons either way.
        if (dialogUi?.isHorizontal == true) {
            requireView().findViewById<View>(ResourceIds.resIdSawtooth)
                .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton).setGone()
            requireView().findViewById<View>(ResourceIds.resIdLow2)
                .findViewById<MaterialButton>(ResourceIds.resIdElite).setGone()
            requireView().findViewById<LinearLayout>(ResourceIds.resIdPagination).show()
        } else {
            requireView().findViewById<LinearLayout>(ResourceIds.resIdPagination).setGone()
        }

        // This is an if/else-if chain, so a preset matching this first test never reaches the
        // ButtonedPreset setup below, whatever its place in the type hierarchy. These presets only
        // swap the code card for the resIdClimbingSpinner button.
        if (dialogUi is DialogPreset.WalletDepositPreset ||
            dialogUi is DialogPreset.StandardPreset
        ) {
            requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                .findViewById<MaterialButton>(ResourceIds.resIdClimbingSpinner).show()
            requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                .findViewById<CircularRevealCardView>(ResourceIds.resIdCode).hide()
        } else if (dialogUi is DialogPreset.ButtonedPreset) {
            // These three buttoned subtypes get the same card-to-button swap and then continue
            // through the common buttoned setup.
            if (dialogUi is DialogPreset.SecondaryActionPreset ||
                dialogUi is DialogPreset.PrimaryActionPreset ||
                dialogUi is DialogPreset.WalletBalancePreset
            ) {
                requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                    .findViewById<MaterialButton>(ResourceIds.resIdClimbingSpinner).show()
                requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                    .findViewById<CircularRevealCardView>(ResourceIds.resIdCode).hide()
            }
            // Inside this block, positiveButton, negativeButton, message and messageString resolve
            // on the preset.
            with(dialogUi as DialogPreset.ButtonedPreset) {
                if (dialogUi is DialogPreset.PremiumSaverPreset && (dialogUi as? DialogPreset.PremiumSaverPreset)?.premiumSaverName != null) {
                    val ui = dialogUi as DialogPreset.PremiumSaverPreset
                    // The pair is destructured as (month, year). The year value goes into the
                    // positive label and the month value into the negative one. For example,
                    // ("4.99", "49.99") puts "49.99" on the positive button.
                    val (monthCost: String?, yearCost: String?) = ui.premiumSaverName!!

                    requireView().findViewById<View>(ResourceIds.resIdSawtooth)
                        .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton).text =
                        getString(ui.positiveButton, yearCost)

                    // A premium preset without a negative label hides the whole resIdLow2 row.
                    ui.negativeButton?.let { resId ->
                        requireView().findViewById<View>(ResourceIds.resIdLow2)
                            .findViewById<MaterialButton>(ResourceIds.resIdElite).text =
                            getString(resId, monthCost)
                    }
                        ?: run {
                            requireView().findViewById<View>(ResourceIds.resIdLow2).setGone()
                        }

                } else {
                    requireView().findViewById<Button>(ResourceIds.resIdLow).text =
                        getString(positiveButton)

                    // The phone number is appended only for CallSupportPreset. For other presets
                    // the safe cast yields null, orEmpty gives an empty string, and the label ends
                    // with the added space.
                    requireView().findViewById<View>(ResourceIds.resIdSawtooth)
                        .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton).text =
                        getString(positiveButton) + ' ' + (dialogUi as? DialogPreset.CallSupportPreset)?.phoneNumber
                            .orEmpty()

                    // A negative label sets both negative buttons. If there is none, both are
                    // hidden.
                    negativeButton?.let { resId ->
                        requireView().findViewById<Button>(ResourceIds.resIdHey)
                            .text = getString(resId)
                        requireView().findViewById<View>(ResourceIds.resIdLow2)
                            .findViewById<MaterialButton>(ResourceIds.resIdElite).text =
                            getString(resId)
                    }
                        ?: run {
                            requireView().findViewById<Button>(ResourceIds.resIdHey).setGone()
                            requireView().findViewById<View>(ResourceIds.resIdLow2).setGone()
                        }
                }
                // The first matching branch wins, so the order of these subtype checks matters if
                // the preset types overlap. The fallback shows the message resource as the
                // headline.
                message?.let { resource ->
                    when {
                        dialogUi is DialogPreset.CashFlowPreset -> {
                            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
                            (dialogUi as? DialogPreset.CashFlowPreset)?.run {
                                requireView().findViewById<TextView>(ResourceIds.resIdLoading)
                                    .text = getString(resource, cashCurrency, maxCashFlowValue)
                            }
                        }

                        dialogUi is DialogPreset.WalletBalancePreset -> {
                            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
                            (dialogUi as? DialogPreset.WalletBalancePreset)?.run {
                                requireView().findViewById<TextView>(ResourceIds.resIdLoading)
                                    .text = message?.let {
                                    getString(
                                        it,
                                        walletBalanceCurrency.second,
                                        walletBalanceCurrency.first.formatAmount()
                                    )
                                }
                            }
                        }

                        // Action presets put their title in the headline view and their message in
                        // the body view. A null message clears the body.
                        dialogUi is DialogPreset.PrimaryActionPreset -> {
                            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
                            (dialogUi as? DialogPreset.PrimaryActionPreset)?.run {
                                requireView().findViewById<TextView>(ResourceIds.resIdLoading)
                                    .text = getString(title)
                                requireView().findViewById<TextView>(ResourceIds.resIdText)
                                    .text = message?.let {
                                    getString(
                                        it
                                    )
                                }
                            }
                        }

                        dialogUi is DialogPreset.SecondaryActionPreset -> {
                            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
                            (dialogUi as? DialogPreset.SecondaryActionPreset)?.run {
                                requireView().findViewById<TextView>(ResourceIds.resIdLoading)
                                    .text = getString(title)
                                requireView().findViewById<TextView>(ResourceIds.resIdText)
                                    .text = message?.let {
                                    getString(
                                        it
                                    )
                                }
                            }
                        }

                        // Empty presets use the non-portal layout of showError, which also makes
                        // the headline visible.
                        dialogUi is DialogPreset.EmptyPreset -> {
                            (dialogUi as? DialogPreset.EmptyPreset)?.run {
                                showError(title, message, false)
                            }
                        }

                        // Cancelled-car presets choose the showError layout from isFromPortal.
                        dialogUi is DialogPreset.CancelledCarPreset -> {
                            (dialogUi as? DialogPreset.CancelledCarPreset)?.run {
                                showError(title, message, isFromPortal)
                            }
                        }

                        else -> {
                            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
                            requireView().findViewById<TextView>(ResourceIds.resIdLoading).text =
                                getString(
                                    resource
                                )
                        }
                    }
                }
                // Runs after the message branches, so a literal messageString always replaces any
                // body text set above.
                messageString?.let {
                    requireView().findViewById<TextView>(ResourceIds.resIdText).text = it
                }
            }
        }
        // Called last because it checks the preset subtype and may hide views that the setup above
        // made visible, such as the body for call-support presets or the resIdSawtooth row in the
        // reason grid.
        setupListeners()
    }

    /**
     * A null pair hides the header block. Otherwise first fills the resIdAutocomplete text and
     * second the resIdMain text, and a null second clears that view.
     */
    private fun bindHeader(message: Pair<CharSequence, CharSequence?>?) {
        if (message == null) {
            requireView().findViewById<CircularRevealLinearLayout>(ResourceIds.resIdIcon).hide()
        } else {
            requireView().findViewById<CircularRevealLinearLayout>(ResourceIds.resIdIcon).show()
            requireView().findViewById<MaterialTextView>(ResourceIds.resIdAutocomplete).text =
                message.first
            requireView().findViewById<MaterialTextView>(ResourceIds.resIdMain).text =
                message.second
        }
    }

    /**
     * The base class reads this to inflate the layout.
     */
    override val layoutResId: Int get() = themeResId

    /**
     * The base class reads this for screen tracking.
     */
    override val screenNameForAnalytics: String get() = screenName

    /**
     * Wires every click target after the texts are bound. Most actions call one listener method
     * and then dismiss, and dismiss adds onRetry. So a tap on resIdElite reports onPrimaryAction
     * followed by onRetry.
     */
    private fun setupListeners() {
        // Call-support presets hide the body text entirely.
        if (dialogUi is DialogPreset.CallSupportPreset) {
            requireView().findViewById<TextView>(ResourceIds.resIdText).setGone()
        }

        when {
            // The button tint is applied to resIdElite for every preset except premium saver and
            // call support, which keep the layout's tint.
            dialogUi is DialogPreset.PremiumSaverPreset -> Unit

            dialogUi !is DialogPreset.CallSupportPreset -> {
                requireView().findViewById<View>(ResourceIds.resIdLow2)
                    .findViewById<MaterialButton>(ResourceIds.resIdElite).backgroundTintList =
                    ContextCompat
                        .getColorStateList(requireContext(), ColorRes.buttonTint)
            }

            else -> Unit
        }

        // The material negative button triggers the primary action.
        requireView().findViewById<View>(ResourceIds.resIdLow2)
            .findViewById<MaterialButton>(ResourceIds.resIdElite).invokeClickAction {
                dialogListener?.onPrimaryAction()
                dismiss()
            }

        when {
            // Ride Reason Preset

            dialogUi is DialogPreset.RideReasonPreset -> {
                val reasonPreset = dialogUi as DialogPreset.RideReasonPreset
                // With withReason set, the reason grid replaces the positive row. Without it, the
                // positive button sends an empty string as the text input.
                if (reasonPreset.withReason) {
                    populateServiceGrid(reasonPreset.rideType, reasonPreset.isRideAccepted)
                } else {
                    requireView().findViewById<View>(ResourceIds.resIdSawtooth)
                        .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton).setOnClickListener {
                            dialogListener?.onTextInput("")
                            dismiss()
                        }
                }
            }

            else -> {
                // For all other presets the material positive button triggers the secondary
                // action. So positive labels pair with onSecondaryAction and negative labels with
                // onPrimaryAction.
                requireView().findViewById<View>(ResourceIds.resIdSawtooth)
                    .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton).invokeClickAction {
                        dialogListener?.onSecondaryAction()
                        dismiss()
                    }
            }
        }

        when {
            // Premium presets with a negative label also show it on the resIdMainFrame button,
            // which only dismisses. That still reaches onRetry through dismiss.
            dialogUi is DialogPreset.PremiumSaverPreset -> {
                (dialogUi as? DialogPreset.PremiumSaverPreset)?.run {
                    negativeButton?.let { negativeRes ->
                        requireView().findViewById<View>(ResourceIds.resIdContainer).show()
                        requireView().findViewById<View>(ResourceIds.resIdContainer)
                            .findViewById<MaterialButton>(ResourceIds.resIdMainFrame).text =
                            getString(negativeRes)

                        requireView().findViewById<View>(ResourceIds.resIdContainer)
                            .findViewById<MaterialButton>(ResourceIds.resIdMainFrame).invokeClickAction {
                                dismiss()
                            }
                    }

                    requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                        .findViewById<MaterialButton>(ResourceIds.resIdClimbingSpinner).show()
                }
            }


        }


        // The plain positive button mirrors the material one and reports the secondary action.
        val otherButton = requireView().findViewById<Button>(ResourceIds.resIdLow)
        otherButton.invokeClickAction {
            dialogListener?.onSecondaryAction()
            dismiss()
        }

        // The plain negative button mirrors resIdElite and reports the primary action.
        val doneButton = requireView().findViewById<Button>(ResourceIds.resIdHey)
        doneButton.invokeClickAction {
            dialogListener?.onPrimaryAction()
            dismiss()
        }

        // This button only closes the sheet, so the listener hears just onRetry.
        requireView().findViewById<View>(ResourceIds.resIdQrContainer)
            .findViewById<MaterialButton>(ResourceIds.resIdClimbingSpinner)
            .invokeClickAction { dismiss() }
    }

    /**
     * Any close through dismiss, including after a button callback, reports onRetry as long as a
     * preset was loaded.
     */
    override fun dismiss() {
        dialogUi?.let {
            dialogListener?.onRetry()
        }
        super.dismiss()
    }

    /**
     * A cancelled sheet, such as one closed with back, reports onRetry under the same condition as
     * dismiss.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        dialogUi?.let {
            dialogListener?.onRetry()
        }
        super.onCancel(dialogInterface)
    }

    /**
     * Fills up to ten cells with six fixed reasons plus an optional seventh. zip stops at the
     * shorter list, so with seven items cells one to seven are filled, cells eight and nine keep
     * their layout state, and the tenth becomes the free-text entry. The item count never reaches
     * ten, so zip never fills the last cell.
     */
    private fun populateServiceGrid(rideType: RideType, isAccepted: Boolean) {
        val container = requireView().findViewById<View>(ResourceIds.resIdEdit)
        val icons = listOf(
            container.findViewById<View>(ResourceIds.resIdAnime),
            container.findViewById<View>(ResourceIds.resIdAnimgif),
            container.findViewById<View>(ResourceIds.resIdAnimlottie),
            container.findViewById<View>(ResourceIds.resIdAnimsvg),
            container.findViewById<View>(ResourceIds.resIdBtn),
            container.findViewById<View>(ResourceIds.resIdBtngroup),
            container.findViewById<View>(ResourceIds.resIdButtonCompat),
            container.findViewById<View>(ResourceIds.resIdButtonMain),
            container.findViewById<View>(ResourceIds.resIdButtonTxt),
            container.findViewById<View>(ResourceIds.resIdCheckbox),
        )

        val itemsRes = mutableListOf<Int>()
        itemsRes.add(StringRes.firstReason)
        itemsRes.add(StringRes.secondReason)
        itemsRes.add(StringRes.thirdReason)
        itemsRes.add(StringRes.fourthReason)
        itemsRes.add(StringRes.fifthReason)
        itemsRes.add(StringRes.sixthReason)

        // The extra reason is added only for an accepted ride of type BODA or CAR. Any other type
        // adds nothing.
        if (isAccepted) {
            when (rideType) {
                RideType.BODA -> itemsRes.add(StringRes.bodaReason)
                RideType.CAR -> itemsRes.add(StringRes.carReason)
                else -> Unit
            }
        }

        // Resolved with the container's context, so the titles passed to onTextInput are the
        // displayed, localized strings.
        val items: List<String> = itemsRes.map { container.context.getString(it) }

        // The grid replaces the positive button row, so that row is hidden.
        requireView().findViewById<View>(ResourceIds.resIdSawtooth).setGone()

        icons.zip(items).forEach { (icon, title) ->
            icon.findViewById<CircularRevealCardView>(ResourceIds.resIdCircle).show()
            icon.findViewById<CircularRevealCardView>(ResourceIds.resIdCircle).setOnClickListener {
                // Tapping a cell sends its visible title as the text input and closes the sheet.
                dialogListener?.onTextInput(title)
                dismiss()
            }
            icon.findViewById<MaterialTextView>(ResourceIds.resIdCircleTxt).text =
                title
        }

        // The last cell opens the free-text input
        icons.last().apply {
            findViewById<CircularRevealCardView>(ResourceIds.resIdCircle).show()
            findViewById<CircularRevealCardView>(ResourceIds.resIdCircle)
                .setOnClickListener { showDetailsPanel() }
            findViewById<MaterialTextView>(ResourceIds.resIdCircleTxt)
                .text = container.context.getString(StringRes.otherReason)
        }

        // resIdHold returns from the details panel to the grid.
        container.findViewById<ShapeableImageView>(ResourceIds.resIdHold)
            .setOnClickListener {
                showMainPanel()
            }

        container.findViewById<View>(ResourceIds.resIdFillSpace)
            .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton)
            .text = container.context.getString(StringRes.submit)

        // Submit sends the current input text as it is, including any leading or trailing spaces.
        container.findViewById<View>(ResourceIds.resIdFillSpace)
            .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton).setOnClickListener {
                dialogListener?.onTextInput(container.findViewById<TextInputEditText>(ResourceIds.resIdInput).text.toString())
            dismiss()
        }

        // Submit starts disabled. The listener below enables it, so an input of only spaces keeps
        // it disabled.
        container.findViewById<View>(ResourceIds.resIdFillSpace)
            .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton)
            .apply { isEnabled = false }


        // Submit is enabled only for non-blank input
        setTextChangeListener(container.findViewById<TextInputEditText>(ResourceIds.resIdInput)) { input ->
                container.findViewById<View>(ResourceIds.resIdFillSpace)
                    .findViewById<MaterialButton>(ResourceIds.resIdMaterialButton).apply {
                        isEnabled = input.isNotBlank()
                    }
            }

        // The grid opens on the main panel, which also hides the keyboard.
        showMainPanel()
    }


    /**
     * Switches to the free-text view: the input area resIdSequence is shown, and the grid, the
     * negative row, the icon and the headline are hidden. showMainPanel reverses each of these
     * views.
     */
    private fun showDetailsPanel() {
        requireView().findViewById<View>(ResourceIds.resIdEdit)
            .findViewById<CircularRevealLinearLayout>(ResourceIds.resIdSequence).show()
        requireView().findViewById<View>(ResourceIds.resIdLow2).setGone()
        requireView().findViewById<View>(ResourceIds.resIdEdit)
            .findViewById<CircularRevealLinearLayout>(ResourceIds.resIdMotion).setGone()
        requireView().findViewById<ShapeableImageView>(ResourceIds.resIdPostcode).setGone()
        requireView().findViewById<TextView>(ResourceIds.resIdLoading).setGone()
    }

    private fun showMainPanel() {
        val container = requireView().findViewById<View>(ResourceIds.resIdEdit)
        with(
            container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ) {
            // Uses the container's window token with flags 0 to hide any open keyboard before the
            // grid is shown again.
            hideSoftInputFromWindow(container.windowToken, 0)
        }
        requireView().findViewById<View>(ResourceIds.resIdEdit)
            .findViewById<CircularRevealLinearLayout>(ResourceIds.resIdSequence).setGone()
        requireView().findViewById<View>(ResourceIds.resIdLow2).show()
        requireView().findViewById<View>(ResourceIds.resIdEdit)
            .findViewById<CircularRevealLinearLayout>(ResourceIds.resIdMotion).show()
        requireView().findViewById<ShapeableImageView>(ResourceIds.resIdPostcode).show()
        requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
    }

    /**
     * In the portal layout the title goes into resIdRing in place of the code card, the
     * dismiss-only button is shown, the icon is widened and the body is padded. Otherwise the
     * title goes into the headline view. In both layouts a null message clears the body.
     */
    private fun showError(title: Int, message: Int?, fromPortal: Boolean) {
        if (fromPortal) {
            requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                .findViewById<CircularRevealCardView>(ResourceIds.resIdCode).hide()

            requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                .findViewById<MaterialTextView>(ResourceIds.resIdRing).show()

            requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                .findViewById<MaterialTextView>(ResourceIds.resIdRing).text = getString(title)

            requireView().findViewById<TextView>(ResourceIds.resIdText).text =
                message?.let { getString(it) }

            requireView().findViewById<View>(ResourceIds.resIdQrContainer)
                .findViewById<MaterialButton>(ResourceIds.resIdClimbingSpinner).show()

            // The icon width and body padding are converted from dp with the current display
            // metrics. If there is no context, they are left unchanged.
            context?.resources?.displayMetrics?.let {
                with(requireView().findViewById<ShapeableImageView>(ResourceIds.resIdPostcode)) {
                    val lp = layoutParams
                    lp.width = 200.dpToPx(it)
                    layoutParams = lp
                }
                with(requireView().findViewById<TextView>(ResourceIds.resIdText)) {
                    setPaddingDp(right = 12.dpToPx(it), left = 12.dpToPx(it))
                }
            }
        } else {
            requireView().findViewById<TextView>(ResourceIds.resIdLoading).show()
            requireView().findViewById<TextView>(ResourceIds.resIdLoading).text =
                getString(title)
            requireView().findViewById<TextView>(ResourceIds.resIdText).text =
                message?.let { getString(it) }
        }
    }

    /**
     * Only stores the reference. Callbacks read it when clicked, so it can be set or replaced with
     * null at any time before then.
     */
    fun setListener(listener: ExtendedTextDialogListener?) {
        this.dialogListener = listener
    }

    companion object {
        /**
         * Creates the dialog for the given [DialogPreset].
         */
        fun newInstance(servicesBottomDialogUI: DialogPreset) =
            ServicesBottomDialogFragment().apply {
                // Stores the preset under the same class-name key that onViewCreated reads.
                arguments = Bundle().apply {
                    putParcelable("${DialogPreset::class.java.name}", servicesBottomDialogUI)
                }
            }
    }
}
