/*
 * Edits the package description, instructions and receiver of the drop-off stop whose index
 * arrives in the arguments, then saves them to the trip store and returns to the multi-drop-off
 * summary. Two view models cooperate: an activity-scoped SendRideViewModel holds the trip store
 * and navigation, while a fragment-scoped BridgeHolder tracks the chosen and receiver contacts.
 * setupUI must run before setupViewModel, because it reads selectedIndex and writes binding
 * defaults that setupViewModel then overwrites from the stored order. Contacts arrive through
 * selectedContactLive or through a fragment result under RECEIVER, and both paths end in
 * bindContact.
 */
package com.gartara.presentation.ui.services.send.fragments.select_indexed_order_details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bridge.di.BridgeHolder
import app.databinding.br.ResourceIds
import app.databinding2.SelectIndexedOrderDetailsBinding
import app.factories.wiring.SendRideViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import app.map.marker.SendState
import app.ui.helpers.setTextChangeListener
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.send.fragments.enter_contact_details.EnterContactDetailsFragment
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.IOException

/**
 * Edits the package details, instructions and receiver of one drop-off stop.
 */
class SendSelectIndexedOrderDetailsFragment : BaseFragment() {

    private var layoutRes: Int = app.R.layout.fragment_send_select_indexed_order_details
    private val screenName: String = SendSelectIndexedOrderDetailsFragment::class.java.simpleName

    /**
     * Index of the stop being edited, where 0 is the first stop. It stays 0 until setupUI reads it
     * from the arguments.
     */
    private var selectedIndex: Int = 0
    private lateinit var binding: SelectIndexedOrderDetailsBinding
    private var orderViewModel: SendRideViewModel? = null
    /**
     * lateinit, so it must not be read before setupViewModel assigns it. The click handlers that
     * use it only run after the whole setup has finished.
     */
    private lateinit var contactViewModel: BridgeHolder

    companion object {

        fun newInstance(
            index: Int,
            isEditing: Boolean
        ): SendSelectIndexedOrderDetailsFragment {
            return SendSelectIndexedOrderDetailsFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                // The key is the boxed Int class name, and setupUI rebuilds the same expression to
                // read it back. It throws if the entry is missing.
                arguments?.putSerializable("${Int::class.javaObjectType.name}", index)
                if (arguments == null) {
                    arguments = Bundle()
                }
                // The key is the boxed Boolean class name followed by IS_EDITING_FLAG. setupUI and
                // saveAndContinue rebuild the same string and treat a missing value as false.
                arguments?.putSerializable(Boolean::class.javaObjectType.name + "IS_EDITING_FLAG", isEditing)
            }
        }

        private fun getBinding(fragment: SendSelectIndexedOrderDetailsFragment): SelectIndexedOrderDetailsBinding =
            fragment.binding

        private fun onContactSelected(fragment: SendSelectIndexedOrderDetailsFragment, contact: Contact) {
            fragment.handleContactSelected(contact)
        }

        private fun onBackClicked(fragment: SendSelectIndexedOrderDetailsFragment, view: View) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        private fun onCurrentContactClicked(fragment: SendSelectIndexedOrderDetailsFragment, view: View) {
            // Does nothing when BridgeHolder has no lastContact.
            fragment.contactViewModel.lastContact?.let(fragment::bindContact)
        }

        private fun onAddContactClicked(fragment: SendSelectIndexedOrderDetailsFragment, view: View) {
            fragment.openContactDetails()
        }

        private fun onChangeContactClicked(fragment: SendSelectIndexedOrderDetailsFragment, view: View) {
            fragment.openContactDetails()
        }


        private fun onNextClicked(fragment: SendSelectIndexedOrderDetailsFragment, view: View) {
            fragment.saveAndContinue()
        }

        private fun onContactResult(fragment: SendSelectIndexedOrderDetailsFragment, requestKey: String, result: Bundle) {
            // Results without a CONTACT entry, or whose entry reads as null, are ignored. On
            // TIRAMISU and later the typed getParcelable overload is used; older versions use the
            // deprecated untyped one.
            if (result.containsKey("CONTACT")) {
                val contact: Contact? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("CONTACT", Contact::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable("CONTACT")
                }
                contact?.let(fragment::bindContact)
            }
        }

    }

    /**
     * Runs for each non-null value of selectedContactLive. A receiver already saved for this stop
     * wins, so a newly emitted contact cannot replace it on screen.
     */
    private fun handleContactSelected(contact: Contact) {
        // Prefer the receiver already stored for this stop
        val existingReceiver = orderViewModel?.tripStore?.getRecipientContact(selectedIndex)
        if (existingReceiver != null) {
            bindContact(existingReceiver)
        } else {
            bindContact(contact)
        }
    }

    private fun saveAndContinue() {
        orderViewModel?.let { viewModel ->
            viewModel.tripStore.let { store ->
                val order = store.getOrder(selectedIndex)

                // Only stops after the first take the flag from the checkbox binding, and a null
                // binding value counts as false. Stop 0 keeps whatever flag it already had.
                if (selectedIndex != 0 && order != null) {
                    order.isSameAsBasic = binding.sameAsBasic ?: false
                }

                if (order != null) {
                    // When the flag is set, the typed details, instruction and receiver are
                    // discarded and applyFirstTo fills this stop instead.
                    if (order.isSameAsBasic) {
                        store.applyFirstTo(selectedIndex)
                    } else {
                        // A null package text is saved as empty. The instruction is saved as it
                        // stands and may be null.
                        order.packageDetails = binding.packageDetails ?: ""
                        order.instruction = binding.instruction
                        order.receiver = contactViewModel.receiverContact
                    }

                    // Runs after stop 0's new values are written, so propagateFirstStop sees the
                    // edited first stop.
                    if (selectedIndex == 0) {
                        store.propagateFirstStop()
                    }
                }
            }

            // Navigation happens even when no order exists for the index and nothing was saved. In
            // editing mode it pops back to an existing summary state; otherwise it navigates to a
            // new one with finish = true.
            val isEditing = arguments?.getSerializable(Boolean::class.javaObjectType.name + "IS_EDITING_FLAG") as Boolean? ?: false
            if (isEditing) {
                viewModel.navigator.popTo(SendState.MultiDropOffSummaryState::class.java)
            } else {
                viewModel.navigateTo(SendState.MultiDropOffSummaryState, finish = true)
            }
        }
    }

    private fun openContactDetails() {
        // Only a receiver that is not the user is passed on for prefill. The user's own contact,
        // or no receiver, passes null.
        val currentReceiver = contactViewModel.receiverContact?.takeIf { contact ->
            val isContactAUser = contactViewModel.isUserContact(contact)
            !isContactAUser
        }
        pushStack(EnterContactDetailsFragment.newInstance(false, currentReceiver))
    }

    /**
     * Splits a number into a +country-code prefix and the rest; for example "+254712345678" parses
     * to country code 254 and yields ("+254", "712345678"). With an empty default region, parsing
     * succeeds only for numbers in international form. A NumberParseException yields "", and
     * removePrefix("") then returns the whole number unchanged.
     */
    private fun formatPhoneNumbers(contact: Contact): Pair<String, String> {
        val countryCode = try {
            PhoneNumberUtil.createInstance(requireContext())
                .parse(contact.phoneNumber, "")
                .countryCode
                .let { "+$it" }
        } catch (e: NumberParseException) {
            ""
        }
        // Strips only a literal leading match, so a number not written with this exact prefix
        // comes back whole.
        val phoneNumber = contact.phoneNumber.removePrefix(countryCode)

        return Pair(countryCode, phoneNumber)
    }

    /**
     * Every contact path ends here. selectContact records the contact in BridgeHolder first. The
     * user's own contact gets an empty label with isSelfContact set. Any other contact gets a
     * formatted label with country code and number, plus the name when it is not empty.
     */
    private fun bindContact(contact: Contact) {
        contactViewModel.selectContact(contact)

        val isContactAUser = contactViewModel.isUserContact(contact)
        if (isContactAUser) {
            binding.isSelfContact = true
            binding.nameLabel = ""
        } else {
            binding.isSelfContact = false
            val (countryCode, phoneNumber) = formatPhoneNumbers(contact)

            if (contact.name.isEmpty()) {
                binding.nameLabel = getString(
                    app.R.string.send_contacts_select_contact_you_have_a_call,
                    countryCode,
                    phoneNumber
                )
            } else {
                binding.nameLabel = getString(
                    app.R.string.send_contacts_select_contact_they_are_calling,
                    contact.name,
                    countryCode,
                    phoneNumber
                )
            }
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { view: View -> onBackClicked(this, view) }
        binding.currentContactButton.setOnClickListener { view: View -> onCurrentContactClicked(this, view) }
        binding.addContactButton.setOnClickListener { view: View -> onAddContactClicked(this, view) }
        binding.changeContactButton.setOnClickListener { view: View -> onChangeContactClicked(this, view) }
        // Next enables only while the name input has at least one character. It starts enabled
        // from setupUI, because this listener fires only on text changes.
        setTextChangeListener(binding.nameInput) { data -> getBinding(this).nextEnabled = data.length >= 1 }
        binding.nextButton.setOnClickListener { view: View -> onNextClicked(this, view) }
        // Registered on the parent manager with this fragment as lifecycle owner, so RECEIVER
        // results reach onContactResult only while this fragment is at least started.
        parentFragmentManager.setFragmentResultListener("RECEIVER", this) { requestKey, result ->
            onContactResult(this, requestKey, result)
        }
    }

    private fun setupUI() {
        val errorString = "${this::class.java.simpleName} needs a ${Int::class.javaObjectType.simpleName} to populate"
        // A missing index throws IOException with errorString and aborts view setup. newInstance
        // always supplies it.
        arguments
            ?.getSerializable("${Int::class.javaObjectType.name}")
            ?.let { it as Int }
            ?.also { selectedIndex = it }
            ?: throw IOException(errorString)

        binding.isSelfContact = true
        binding.selectionStep = 1
        binding.packageMaxLength = 256
        binding.instructionMaxLength = 256
        binding.stepIndex = 1

        val isEditing = arguments?.getSerializable(Boolean::class.javaObjectType.name + "IS_EDITING_FLAG") as Boolean? ?: false
        binding.isEditing = isEditing
        binding.nextEnabled = true
        // These defaults hold only until setupViewModel runs; a stored order then overrides
        // sameAsBasic, package details and instruction.
        binding.sameAsBasic = false
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()

        // Stays null without an attached activity, which makes saveAndContinue and
        // handleContactSelected do nothing.
        val orderViewModel: SendRideViewModel? = activity?.let {
            ViewModelProvider(it, factory).get(SendRideViewModel::class.java).apply {
                // Prefills only when an order exists for selectedIndex, so this depends on setupUI
                // having set the index first. requestLayout asks for a layout pass after the new
                // values are bound.
                val order = tripStore.getOrder(selectedIndex)
                if (order != null) {
                    binding.order = order.order
                    binding.address = order.placeDetails.location.address
                    binding.packageDetails = order.packageDetails
                    // A null instruction is shown as empty text, and saveAndContinue later writes
                    // that text back.
                    binding.instruction = order.instruction ?: ""
                    binding.sameAsBasic = order.isSameAsBasic
                    view?.requestLayout()
                }

                this@SendSelectIndexedOrderDetailsFragment.observeNonNull(progressLive, StartWithToastNotifier(this@SendSelectIndexedOrderDetailsFragment))
                this@SendSelectIndexedOrderDetailsFragment.observeNonNull(sessionExpiredLive, StartActivityNotifier(this@SendSelectIndexedOrderDetailsFragment))
                this@SendSelectIndexedOrderDetailsFragment.observeNonNull(houstonLive, StartActivityOnUnit(this@SendSelectIndexedOrderDetailsFragment))
            }
        }

        this.orderViewModel = orderViewModel

        val contactFactory = viewModelFactory.get()
        // Requested from this fragment rather than the activity, so each instance gets its own
        // BridgeHolder and contact state.
        val contactViewModel = ViewModelProvider(this, contactFactory).get(BridgeHolder::class.java).apply {
            this@SendSelectIndexedOrderDetailsFragment.observeNonNull(selectedContactLive) { contact: Contact ->
                onContactSelected(this@SendSelectIndexedOrderDetailsFragment, contact)
            }
            this@SendSelectIndexedOrderDetailsFragment.observeNonNull(progressLive, StartWithToastLauncher(this@SendSelectIndexedOrderDetailsFragment))
            this@SendSelectIndexedOrderDetailsFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SendSelectIndexedOrderDetailsFragment))
            this@SendSelectIndexedOrderDetailsFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@SendSelectIndexedOrderDetailsFragment))
        }
        this.contactViewModel = contactViewModel
    }

    override fun getLayoutId(): Int = layoutRes
    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so the lateinit field is ready when
        // onViewCreated runs the setup methods.
        return SelectIndexedOrderDetailsBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupUI sets selectedIndex and defaults, and setupViewModel then prefills
        // from the stored order at that index.
        setupUI()
        setupListeners()
        setupViewModel()
    }

}
