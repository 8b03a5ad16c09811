/*
 * Screen summarizing the sender and the first recipient of a send order, where either can be set
 * to the contact ContactViewModel calls current or edited in EnterContactDetailsFragment.
 * onViewCreated runs setupUI, setupViewModel and setupListeners in that order, so both toggles
 * start on before any observer or click handler runs. Contacts from ContactViewModel.getContact
 * pass through updateContact into showPrimaryContact and showContactSummary, which write them into
 * tripStore and refresh the binding. Edited contacts come back as fragment results under "SENDER"
 * or "RECEIVER", holding a Contact parcelable under "CONTACT". The confirm button picks its next
 * SendState from the trip's order count.
 */
package com.gartara.presentation.ui.services.send.fragments.contacts_summary

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.send.fragments.enter_contact_details.EnterContactDetailsFragment
import app.contact.viewmodel.ContactViewModel
import app.databinding2.ActionPanelBinding
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import app.databinding.br.ResourceIds
import app.R.string as StringRes
import app.map.marker.SendState
import app.factories.wiring.SendRideViewModel

/**
 * for handling contact
 */
class ContactsSummaryFragment : BaseFragment() {

    override fun getLayoutId(): Int = ResourceIds.resIdLoc0
    /**
     * Also returned as screenNameForAnalytics.
     */
    private val TAG = ContactsSummaryFragment::class.java.simpleName
    private var viewModel: SendRideViewModel? = null
    private lateinit var contactViewModel : ContactViewModel
    private lateinit var binding : ActionPanelBinding

    companion object{
        fun create(): ContactsSummaryFragment {
            return ContactsSummaryFragment()
        }
    }


    /**
     * True only for exactly one order; a missing view model or tripStore counts as zero, giving
     * false. The result enables the binding and picks the confirm destination.
     */
    private fun hasSingleContact() : Boolean{
        val tripStore = viewModel?.tripStore
        val orderCount = tripStore?.getOrderCount() ?: 0
        return orderCount == 1
    }

    /**
     * Opens the editor with order 0's recipient, or with null when that recipient matches the
     * current contact; the flag is false here and true in openCurrentContactDetails.
     */
    private fun openFirstContactDetails() {
        var contact :Contact? =  null
        val firstContact = viewModel?.tripStore?.getRecipientContact(0)
        if (firstContact != null && !contactViewModel.isSameContact(firstContact)) {
            contact = firstContact
        }
        pushStack(EnterContactDetailsFragment.newInstance(false,contact))
    }

    private fun openCurrentContactDetails() {
        val sendViewModel = viewModel
        var contact: Contact? = null
        val senderContact = sendViewModel?.tripStore?.getSender()
        if (senderContact != null && !contactViewModel.isSameContact(senderContact)) {
            contact = senderContact
        }
        val newInstance = EnterContactDetailsFragment.newInstance(true, contact)
        pushStack(newInstance)
    }

    /**
     * For each side the stored tripStore contact wins and the emitted contact fills the gap; both
     * show methods write back to tripStore, so after one emission the store holds a sender and a
     * recipient.
     */
    private fun updateContact(contact: Contact) {
        //this shows sender
        showPrimaryContact(viewModel?.tripStore?.getSender() ?: contact)
        //this show recipient
        showContactSummary(viewModel?.tripStore?.getRecipientContact(0) ?: contact)
    }

    /**
     * Parsing with an empty default region needs an international number with a leading '+', or
     * libphonenumber throws NumberParseException. For example, "+4912345678" yields ("+49",
     * "12345678"), and removePrefix leaves the number unchanged if the prefix is absent.
     */
    private fun formatPhoneNumber(contact: Contact): Pair<String, String> {
        val phoneUtil = PhoneNumberUtil.createInstance(requireContext())
        val countryCode = "+" + phoneUtil.parse(contact.phoneNumber, "").countryCode
        val phoneNumber = contact.phoneNumber.removePrefix(countryCode)
        return Pair(countryCode, phoneNumber)
    }

    /**
     * The sender is stored before the check. A match with the current contact turns the highlight
     * on and clears the subtitle; any other contact turns it off and shows the phone, with the
     * name first when it is not empty.
     */
    private fun showPrimaryContact(contact: Contact){
        //update sender
        viewModel?.tripStore?.setSenderContact(contact)
        if (contactViewModel.isSameContact(contact)) {
            binding.isHighlighted = true
            binding.subtitleText = ""
            return
        }
        //different from current contact, set toggle to false
        binding.isHighlighted = false
        val (countryCode, phoneNumber) = formatPhoneNumber(contact)
        binding.subtitleText = if (contact.name.isEmpty()){
            getString(StringRes.senderPhoneSummary, countryCode, phoneNumber)
        }else {
            getString(StringRes.senderNamePhoneSummary, contact.name, countryCode, phoneNumber)
        }
    }

    /**
     * Same flow as showPrimaryContact for order 0's receiver, using isActive and titleText instead
     * of isHighlighted and subtitleText.
     */
    private fun showContactSummary(contact: Contact) {
        //update receiver
        viewModel?.tripStore?.setReceiverForOrder(0,contact)
        if (contactViewModel.isSameContact(contact)) {
            binding.isActive = true
            binding.titleText = ""
            return
        }
        //different from current contact, set toggle to false
        binding.isActive = false
        val (countryCode, phoneNumber) = formatPhoneNumber(contact)
        binding.titleText = if (contact.name.isEmpty()){
            getString(StringRes.recipientPhoneSummary, countryCode, phoneNumber)
        }else {
            //we have contact[name]
            getString(StringRes.recipientNamePhoneSummary, contact.name, countryCode, phoneNumber)
        }
    }

    /**
     * used for listening to actions inside contact viewmodel
     */
    private fun setupViewModel() {
        val vmFactory = viewModelFactory.get()
        val parentActivity = activity
        if (parentActivity != null) {
            // The same activity-scoped SendRideViewModel the bottom-sheet fragments use, so
            // tripStore is shared across the send flow.
            val sendVm = ViewModelProvider(parentActivity, vmFactory).get(SendRideViewModel::class.java)
            this.observeNonNull(sendVm.progressLive, StartWithToastNotifier(this))
            this.observeNonNull(sendVm.sessionExpiredLive, StartActivityNotifier(this))
            this.observeNonNull(sendVm.houstonLive, StartActivityOnUnit(this))
            viewModel = sendVm
        } else {
            viewModel = null
        }
        // Runs after viewModel is assigned, so the order count comes from the store; with no
        // activity it disables the binding.
        binding.setIsEnabled(hasSingleContact())


        // Scoped to this fragment, so this ContactViewModel is not shared with other screens.
        val contactVm = ViewModelProvider(this, viewModelFactory.get()).get(ContactViewModel::class.java)
        this.observeNonNull(contactVm.getContact()) {
            updateContact(it)
        }
        // A failure without a message falls back to the generic error text; both snackbars offer
        // the failure's retryAction.
        this.observeNonNull(contactVm.failureLive) { failure ->
            failure.message?.let { message ->
                val retryAction = failure.retryAction
                this@ContactsSummaryFragment.showSnackbar(message, getString(StringRes.retryLabel), action = retryAction)
            } ?: showSnackbar(getString(StringRes.genericErrorMessage), getString(StringRes.retryLabel), action = failure.retryAction)
        }
        this.observeNonNull(contactVm.progressLive, StartWithToastLauncher(this))
        this.observeNonNull(contactVm.sessionExpiredLive, StartActivityLauncher(this))
        this.observeNonNull(contactVm.houstonLive, StartActivityOnEvent(this))
        contactViewModel = contactVm
    }

    override val screenNameForAnalytics: String
        get() = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = ActionPanelBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel needs the binding from onCreateView, and the listeners use viewModel and
        // contactViewModel that it assigns.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupUI() {
        binding.isHighlighted = true
        binding.isActive = true
    }

    private fun onBackClick(view: View) {
        viewModel?.navigator?.goBack()
    }

    /**
     * One order goes to the package details summary; more orders go to the indexed package-details
     * state for order 0.
     */
    private fun onConfirmClick(view: View) {
        if (hasSingleContact()){
            viewModel?.navigateTo(SendState.PackageDetailsSummaryState)
        }else{
            viewModel?.navigateTo(SendState.SelectIndexedDestinationPackageDetails(0,false))
        }

    }

    private fun onAddFirstContactClick(view: View) {
        openFirstContactDetails()
    }

    private fun onEditFirstContactClick(view: View) {
        openFirstContactDetails()
    }

    private fun setupListeners() {
        binding.run {
            icon.setOnClickListener {
                onBackClick(it)
            }

            secondContainer.setOnClickListener {
                // Replaces the sender with the current contact, if there is one, which switches
                // the highlight back on.
                contactViewModel.getCurrentContact()?.let { contact -> showPrimaryContact(contact) }
            }

            fourthContainer.setOnClickListener {
                openCurrentContactDetails()
            }

            tertiaryButton.setOnClickListener {
                openCurrentContactDetails()
            }

            primaryButton.setOnClickListener {
                onConfirmClick(it)
            }

            firstContainer.setOnClickListener {
                // Replaces order 0's recipient with the current contact, if there is one, which
                // switches isActive back on.
                contactViewModel.getCurrentContact()?.let { contact -> showContactSummary(contact) }
            }
            thirdContainer.setOnClickListener {
                onAddFirstContactClick(it)
            }
            secondaryButton.setOnClickListener {
                onEditFirstContactClick(it)
            }
            // A Contact under "CONTACT" becomes the sender. API 33 and above use the typed
            // getParcelable, older versions the deprecated form, and a bundle without the key is
            // ignored.
            parentFragmentManager.setFragmentResultListener("SENDER", this@ContactsSummaryFragment) { key, bundle ->
                if (bundle.containsKey("CONTACT")) {
                    val contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("CONTACT", Contact::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Contact>("CONTACT")
                    }
                    contact?.let { showPrimaryContact(it) }
                }
            }
            // Same handling as "SENDER", but the contact becomes order 0's recipient through
            // showContactSummary.
            parentFragmentManager.setFragmentResultListener("RECEIVER", this@ContactsSummaryFragment) { key, bundle ->
                if (bundle.containsKey("CONTACT")) {
                    val contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("CONTACT", Contact::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Contact>("CONTACT")
                    }
                    contact?.let { showContactSummary(it) }
                }
            }
        }
    }
}
