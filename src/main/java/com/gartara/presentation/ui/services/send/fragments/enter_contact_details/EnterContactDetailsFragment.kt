/*
 * Shows a form for one party's contact, a phone number with a country selector and a name typed
 * into emailInput, and hands it back to the parent fragment manager as a fragment result.
 * newInstance puts a sender flag and an optional prefill Contact into the arguments. onViewCreated
 * reads them, prefills and styles the inputs, wires the listeners, then attaches the
 * activity-scoped SendRideViewModel, in that order. The listeners enable backButton, which
 * submits, only while the number is correct, not blank, and the name is not blank. They restyle
 * both fields through updateLabelStyle and updateFieldStyle. A contact picked from the device,
 * after the READ_CONTACTS check, refills the form through onContactPicked.
 */
package com.gartara.presentation.ui.services.send.fragments.enter_contact_details

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.base.fragment.BaseContactFragment
import app.databinding2.PhoneFormBinding
import app.cache.di.DialogConfig
import app.cache.di.TextDialogListener
import extensions.setOutlineColor
import app.ui.bindings.setStroke
import app.helpers.onInputFocused
import app.helpers.parseCountryAndNumberOrNull
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.ui.helpers.setTextChangeListener
import app.R.color as ColorRes
import app.databinding.br.DrawableIds
import app.factories.wiring.SendRideViewModel
import java.io.IOException

/**
 * Reads its arguments under the keys written by newInstance, so it should be created through
 * newInstance rather than the bare constructor.
 */
class EnterContactDetailsFragment : BaseContactFragment() {
    /**
     * Returned by getLayoutId; nothing in this class reassigns it, so it stays 0. The view itself
     * comes from the binding inflated in onCreateView.
     */
    private var fragmentId = 0
    /**
     * Stays null until setupViewModel runs, and also stays null if the fragment has no activity at
     * that point.
     */
    private var viewModel: SendRideViewModel?= null
    /**
     * Assigned in onCreateView, so every method that touches binding must run after the view is
     * created.
     */
    private lateinit var binding: PhoneFormBinding
    /**
     * Set once in init to the class simple name, "EnterContactDetailsFragment", and reported by
     * screenNameForAnalytics.
     */
    private val screenName : String

    init {
        screenName = EnterContactDetailsFragment::class.java.simpleName
    }

    /**
     * Must run before setupListeners, so the prefill below goes into the inputs before the text
     * and validity listeners exist. The name field's style is then set by hand at the end.
     */
    private fun setupUI() {
        (arguments?.getSerializable("${Boolean::class.javaObjectType.name}")
            ?: throw IOException("${this::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"))
            .also {
                // The flag stored by newInstance is a Boolean, so the cast holds for arguments
                // built there. A missing flag has already thrown the IOException above.
                binding.setIsValid(it as Boolean)
            }
        // When no Contact was passed, this block is skipped and the inputs start empty.
        // setupViewModel may then preselect the user's country.
        arguments?.getParcelable<Contact>("${Contact::class.java.name}")?.let { contact1 ->
            val phone = io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(requireContext())
                .parse(contact1.phoneNumber, "")

            // The input shows the number without its "+<country code>" prefix
            binding.phoneInput.setText(contact1.phoneNumber.removePrefix("+${phone.countryCode}"))
            // With an empty default region, the stored number must carry its "+<country code>".
            // For example, "+3312345678" parses to country code 33. The input then gets "12345678"
            // and the selector gets region "FR".
            binding.phoneInput.setCountryForNameCode(io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(requireContext()).getRegionCodeForCountryCode(phone.countryCode))
            binding.emailInput.setText(contact1.name)
        }

        // Runs validation on the prefilled or empty number, so the phone input's correct-number
        // state matches the text just set.
        binding.phoneInput.validate()

        // Initial state setup
        val hasText = !binding.emailInput.text.isNullOrBlank()
        // Styles the name field as unfocused: filled when a prefilled name was set, neutral
        // otherwise.
        updateFieldStyle(isFocused = false, hasText = hasText)
    }

    /**
     * Called with the contact chosen in the picker opened by onCountryCodeClicked. The form is
     * left untouched when the number cannot be parsed or its local part is blank.
     */
    override fun onContactPicked(contact: Contact) {
        context?.let { ctx ->
            // Splits the number into its country name code and local number
            val parsed = ctx.parseCountryAndNumberOrNull(contact.phoneNumber)

            if (parsed != null) {
                val (countryCode, localNumber) = parsed
                if (localNumber.isNotBlank()) {
                    // 1. Update the form
                    binding.phoneInput.setText(localNumber)
                    // The country is set from the same parse as the local number, so the pair
                    // stays consistent. For example, "+3312345678" would give the pair ("FR",
                    // "12345678").
                    binding.phoneInput.setCountryForNameCode(countryCode)
                    binding.emailInput.setText(contact.name)

                    // Styles the phone input as focused, with validity taken from the number just
                    // set.
                    updateLabelStyle(true, binding.phoneInput.isCorrectNumber())
                    // The name field is styled as not focused
                    updateFieldStyle(isFocused = false, hasText = contact.name.isNotBlank())
                    // Validates after the text and country are both set, so the result reflects
                    // the full new number.
                    binding.phoneInput.validate()
                }
            }
        }
    }


    /**
     * Returns fragmentId, which is 0 here.
     */
    override fun getLayoutId(): Int = fragmentId
    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The order matters: setupUI needs the binding and prefills before listeners exist,
     * setupListeners needs the filled inputs, and setupViewModel's country choice depends on
     * whether setupUI had a Contact.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupListeners()
        setupViewModel()
    }


    companion object {
        /**
         * isSender is stored as a Serializable under the java.lang.Boolean class name. contact is
         * stored as a Parcelable under the Contact class name, and only when it is not null.
         */
        fun newInstance(isSender: Boolean, contact: Contact?) =
            EnterContactDetailsFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable("${Boolean::class.javaObjectType.name}", isSender)
                // A null contact leaves no Parcelable entry, and setupUI and setupViewModel both
                // treat that absence as "nothing prefilled".
                contact?.let {
                    if (arguments == null) {
                        arguments = Bundle()
                    }
                    arguments?.putParcelable("${Contact::class.java.name}", it)
                }
                }
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        // Scoped to the activity, so this fragment shares one SendRideViewModel with anything else
        // in that activity that asks for it with the same factory.
        viewModel = activity?.let { it1 -> ViewModelProvider(it1, factory).get(SendRideViewModel::class.java) }
        viewModel?.let {
            it.loadCurrentUser()
            // Each user update can change the selected country, but only while the arguments hold
            // no prefill Contact. A missing phone number is parsed as an empty string.
            observeNonNull(it.currentUser) { user: User? ->
                // 1. Parse the raw phone string into its components
                val parsedData = requireContext().parseCountryAndNumberOrNull(user?.phoneNumber.orEmpty())

                // 2. If parsing was successful and no contact was prefilled, select the user's country
                parsedData?.takeIf { arguments?.getParcelable<Contact>("${Contact::class.java.name}") == null }?.let { (countryCode, _) ->
                    binding.phoneInput.setCountryForNameCode(countryCode)
                }
            }
            // The remaining observers hand progress, session-expiry and houstonLive events to
            // notifier helpers bound to this fragment.
            observeNonNull(it.progressLive, StartWithToastNotifier(this))
            observeNonNull(it.sessionExpiredLive, StartActivityNotifier(this))
            observeNonNull(it.houstonLive, StartActivityOnUnit(this))
        }
    }


    /**
     * backButton submits the form, cancelButton opens the contact picker, and nextButton and
     * flagIcon both pop the back stack.
     */
    private fun setupListeners() {
        binding.backButton.setOnClickListener { onSubmitClicked(it)}
        binding.cancelButton.setOnClickListener { onCountryCodeClicked(it) }
        binding.nextButton.setOnClickListener { onCloseClicked(it) }
        binding.flagIcon.setOnClickListener { onBackClicked(it) }
        binding.emailInput.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(view = v, hasFocused = hasFocus)
        }
        // 1. Monitor name typing
        setTextChangeListener(binding.emailInput) { newText ->
            // Check if the number is valid AND the name is not blank
            binding.backButton.isEnabled = binding.phoneInput.isCorrectNumber() && newText.isNotBlank()
            // Reads the live focus so that typing styles the name field as focused or unfocused to
            // match the cursor.
            val isFocused = binding.emailInput.isFocused
            updateFieldStyle(isFocused, newText.isNotBlank())
        }

        // 2. Monitor Phone Number (Valid/Invalid)
        binding.phoneInput.setCorrectListener { isValid ->
            val isFocused = binding.phoneInput.hasInputFocus()
            // A blank number counts as valid for styling, so an empty input does not show the
            // title or error colors. It still keeps backButton disabled.
            val isPhoneBlank = binding.phoneInput.getPhoneNumberWithoutCountryCode().isBlank()

            // Enable button only if number is valid, not blank AND name is not blank
            binding.backButton.isEnabled = isValid && !isPhoneBlank && !binding.emailInput.text.isNullOrBlank()
            // For example, an empty number reports isValid false, but updateLabelStyle receives
            // true, because isPhoneBlank is true.
            updateLabelStyle(isFocused, isPhoneBlank || isValid)
        }

        // 3. Monitor Focus Changes
        binding.phoneInput.setFocusListener { isFocused ->
            val isValid = binding.phoneInput.isCorrectNumber()
            // Recomputes the same enable rule as the validity listener, so focus changes alone
            // also keep backButton in step with the inputs.
            val isPhoneBlank = binding.phoneInput.getPhoneNumberWithoutCountryCode().isBlank()

            // Enable button only if number is valid, not blank AND name is not blank
            binding.backButton.isEnabled = isValid && !isPhoneBlank && !binding.emailInput.text.isNullOrBlank()
            updateLabelStyle(isFocused, isPhoneBlank || isValid)
        }
    }

    /**
     * Pops the back stack without setting a fragment result.
     */
    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Behaves the same as onBackClicked.
     */
    private fun onCloseClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Passes the currently selected country code with its plus sign, for example "+33", to the
     * contact picker.
     */
    private fun onCountryCodeClicked(view: View) {
        checkContactPermission {
            pickContact(binding.phoneInput.getCountryCodeWithPlus())
        }
    }

    /**
     * The result key is "SENDER" or "RECEIVER" from the stored flag. The Contact pairs the name
     * text, empty when null, with the full number including its plus sign.
     */
    private fun onSubmitClicked(view: View) {
        (arguments?.getSerializable("${Boolean::class.javaObjectType.name}")
            ?: throw IOException("${this::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"))
            .also {
                val type = if(it as Boolean) "SENDER" else "RECEIVER"
                val bundle = Bundle().apply {
                    putParcelable("CONTACT", Contact(binding.emailInput.text?.toString() ?: "", binding.phoneInput.getFullNumberWithPlus()))
                }
                parentFragmentManager.setFragmentResult(type, bundle)
                // Pops the back stack right after posting the result, so the listener for that key
                // receives the contact as this form closes.
                parentFragmentManager.popBackStack()
            }
    }

    /**
     * Runs onGranted at once when READ_CONTACTS is already held. Without it, a confirm dialog is
     * shown whose secondary action calls onRequestCodeResult, and onGranted is not run on that
     * path.
     */
    private fun checkContactPermission(onGranted: () -> Unit) {
        if (!hasPermission(android.Manifest.permission.READ_CONTACTS)) {
            showGartaRaDialog(
                config = DialogConfig.ConfirmDialogConfig(),
                listener = object : TextDialogListener {
                    override fun onSecondaryAction() {
                        onRequestCodeResult()
                    }
                }
            )
        } else {
            // Permission exists, just run the action (open Contact Picker)
            onGranted()
        }
    }

    /**
     * Restyles the name field from its focus and current text. The view parameter is not read.
     */
    private fun onFocusChanged(view: View, hasFocused : Boolean) {
        val text = binding.emailInput.text
        val hasText = !text.isNullOrBlank()
        updateFieldStyle(isFocused = hasFocused, hasText = hasText)
    }

    /**
     * Applies one of four phone styles from focus and validity, then always resets the outline
     * color. isValid is true for a blank number, as set by the phone listeners.
     */
    private fun updateLabelStyle(isFocused: Boolean, isValid: Boolean) {
        // 1. The title is only shown while the number is not valid
        binding.titleText.setVisibleOrGone(!isValid)

        if (isFocused) {
            onInputFocused()
            binding.labelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.phoneInput.setTextStyle(Typeface.BOLD)

            // Focused and valid: bold text, active color on the label and input, active
            // background, and a 2px active stroke.
            if (isValid) {
                // 1. Update Label Text appearance
                val activeColor = ColorRes.colorActive
                binding.labelText.setTextColor(
                    ContextCompat.getColor(requireContext(), activeColor))

                // 2. Update InputBox appearance
                binding.phoneInput.setTextColor(
                    ContextCompat.getColor(requireContext(), activeColor)
                )
                binding.phoneInput.setBackgroundResource(DrawableIds.inputBackgroundActive)

                // 3. Update Stroke to Active Color and Thickness 2
                setStroke(binding.phoneInput, 
                    strokeWidth = 2f,
                    strokeColor = ContextCompat.getColor(requireContext(), activeColor)
                )
            } else {
                // Focused + not valid
                val focused = ColorRes.colorHint
                binding.labelText.setTextColor(
                    ContextCompat.getColor(requireContext(), focused))

                binding.phoneInput.setTextColor(
                    ContextCompat.getColor(requireContext(), focused)
                )
                binding.phoneInput.setBackgroundResource(DrawableIds.inputBackgroundHighlighted)

                setStroke(binding.phoneInput, 
                    strokeWidth = 2f,
                    strokeColor = ContextCompat.getColor(requireContext(), focused)
                )
            }
        } else {
            // Unfocused and invalid: bold text in the focused color, a highlighted background, and
            // a 2px hint-colored stroke.
            if (!isValid) {
                // Not focused + not valid
                binding.labelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.phoneInput.setTextStyle(Typeface.BOLD)
                binding.labelText.setTextColor(
                    ContextCompat.getColor(requireContext(), ColorRes.colorFocused))

                binding.phoneInput.setTextColor(
                    ContextCompat.getColor(requireContext(), ColorRes.colorFocused)
                )
                binding.phoneInput.setBackgroundResource(DrawableIds.inputBackgroundHighlighted)
                setStroke(binding.phoneInput, 2f, ContextCompat.getColor(requireContext(), ColorRes.colorHint))
            } else {
                // Not focused + valid
                binding.labelText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.phoneInput.setTextStyle(Typeface.NORMAL)
                binding.labelText.setTextColor(
                    ContextCompat.getColor(requireContext(), ColorRes.colorInactive))
                binding.phoneInput.setTextColor(
                    ContextCompat.getColor(requireContext(), ColorRes.colorText)
                )
                binding.phoneInput.setBackgroundResource(DrawableIds.inputBackgroundNormal)
            }
        }
        binding.phoneInput.setOutlineColor(ContextCompat.getColor(requireContext(), ColorRes.colorBorder))
    }

    /**
     * Applies one of four name-field styles from focus and whether text is present. Both unfocused
     * cases end up identical: normal weight, inactive helper color, normal background and a 0px
     * stroke.
     */
    private fun updateFieldStyle(isFocused: Boolean, hasText: Boolean) {
        if (hasText) {
            // Filled and focused: bold, active color, and a 2px active stroke on formContainer.
            if (isFocused) {
                // Focused with text: active colors and a 2px stroke
                onInputFocused()
                binding.helperText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.emailInput.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                val activeColor = ColorRes.colorActive
                binding.helperText.setTextColor(ContextCompat.getColor(requireContext(), activeColor))
                binding.emailInput.setTextColor(ContextCompat.getColor(requireContext(), activeColor))
                binding.formContainer.setBackgroundResource(DrawableIds.inputBackgroundActive)
                setStroke(binding.formContainer, 2f, ContextCompat.getColor(requireContext(), activeColor))
            } else {
                // Filled but not focused: inactive label color, no stroke
                binding.helperText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.emailInput.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.helperText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorInactive))
                binding.emailInput.setTextColor(ContextCompat.getColor(requireContext(),  ColorRes.colorText))
                binding.formContainer.setBackgroundResource(DrawableIds.inputBackgroundNormal)
                setStroke(binding.formContainer, 0f, ContextCompat.getColor(requireContext(), ColorRes.colorHint))
                binding.emailInput.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorText))
            }
        } else {
            // Empty but focused: bold text, the focused color, a highlighted background, and a 2px
            // stroke.
            if (isFocused) {
                // Focused only: focused colors and a 2px stroke
                onInputFocused()
                binding.helperText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.emailInput.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                val focused = ColorRes.colorFocused
                binding.helperText.setTextColor(ContextCompat.getColor(requireContext(), focused))
                binding.emailInput.setTextColor(ContextCompat.getColor(requireContext(), focused))
                binding.formContainer.setBackgroundResource(DrawableIds.inputBackgroundHighlighted)
                setStroke(binding.formContainer, 2f, ContextCompat.getColor(requireContext(), focused))
            } else {
                // Neutral: inactive label color, no stroke
                binding.helperText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.emailInput.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.helperText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorInactive))
                binding.emailInput.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorText))
                binding.formContainer.setBackgroundResource(DrawableIds.inputBackgroundNormal)
                setStroke(binding.formContainer, 0f, ContextCompat.getColor(requireContext(), ColorRes.colorHint))
                binding.emailInput.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorText))
            }
        }
        // Runs for every state, so the container's outline always ends in the border color.
        binding.formContainer.setOutlineColor(ContextCompat.getColor(requireContext(), ColorRes.colorBorder))
    }

}
