/*
 * Screen where the user types an email during card creation. Each text change is validated and the
 * result is pushed to both the input field and the binding. Submitting passes the current text to
 * the screen's TripsPresenter. That presenter's LiveData streams then drive the progress state,
 * failure display and amount subtitle. A sent-email event hides the keyboard and pushes the
 * verification screen. onViewCreated sets up the UI, then the view model, then the listeners. That
 * order ensures the lateinit viewModel is assigned before any submit click can reach it.
 */
package com.gartara.presentation.ui.main.contents.myaccount.create_email.enter_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.myaccount.create_email.verify_email.CreateCardVerifyEmailFragment
import app.databinding2.FooterBinding as InputFieldBinding
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.formatAmount
import app.ui.helpers.hideKeyboard
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.helpers.showFailure
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.utils.isValidEmail
import feature.trips.di.TripsPresenter

class CreateCardEnterEmailFragment : BaseFragment() {

    private lateinit var binding: InputFieldBinding
    private val screenName: String = CreateCardEnterEmailFragment::class.java.simpleName
    override val screenNameForAnalytics: String
        get() = screenName
    override fun getLayoutId(): Int = ResourceIds.fragment_create_card_enter_email
    private lateinit var viewModel: TripsPresenter

    /**
     * Assigns the lateinit binding, which every later method reads, before onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = InputFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onEmailTextChanged(string: String) {
        val isValid = string.isValidEmail()
        // The same result goes to the input field and the binding flag, so both turn false
        // together on text that fails the check.
        binding.emailInput.setValid(isValid)
        binding.setIsValid(isValid)
    }

    private fun onSubmitClick(view: View) {
        // Submits whatever text the observer last held; only a null value skips the call.
        binding.emailInput.textObserver.value?.let {
            viewModel.submitEmail(it)
        }
    }

    private fun setupListeners() {
        binding.headerImage.setOnClickListener { onBackClick(it) }
        binding.secondaryButton.setOnClickListener { onBackButtonClick(it) }
        binding.emailInput.textObserver.observe(viewLifecycleOwner) { onEmailTextChanged(it) }
        binding.cancelButton.setOnClickListener { onSubmitClick(it)}
    }

    private fun setupUI() {
        // A missing argument or key gives null, so the default title string is used. The key must
        // match the one written in newInstance.
        val title = arguments?.getSerializable("${String::class.java.name}SCREEN_TITLE_KEY")?.let { it as String }
        binding.setTitle(title ?: getString(StringRes.create_card_enter_email_title))
        // Starts invalid until the first text change is observed.
        binding.setIsValid(false)
    }

    fun setupViewModel() {
        // The provider is scoped to this fragment, so the presenter is shared by all observers
        // below and survives recreation of the fragment's view.
        viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(TripsPresenter::class.java)
        viewModel.apply {

            observeNonNull(loadingLive) {
                // Loading true hides the content and shows the progress bar; false does the
                // reverse.
                binding.contentLayout.setVisibleOrGone(!it)
                binding.progressBar.setVisibleOrGone(it)
            }

            observeNonNull(failureLive) { showFailure(it) }

            observeNonNull(emailSentEvent) {singleEvent ->
                singleEvent.getContentIfNotHandled()?.let {
                    this@CreateCardEnterEmailFragment.hideKeyboard()
                    pushStack(CreateCardVerifyEmailFragment.newInstance(it))
                }
            }

            observeNonNull(currencyAmountLive) {
                // Fills the message with the currency and the amount passed through formatAmount.
                binding.subtitle.text = getString(StringRes.create_card_amount_message, it.currency, it.amount.formatAmount())
            }

            // These three streams are handed to launcher helpers bound to this fragment, which act
            // on each emitted value.
            observeNonNull(progressLive, StartWithToastLauncher(this@CreateCardEnterEmailFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@CreateCardEnterEmailFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@CreateCardEnterEmailFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(title: String): CreateCardEnterEmailFragment =
            CreateCardEnterEmailFragment().apply {
                arguments = (arguments ?: Bundle()).also {
                    it.putSerializable("${String::class.java.name}SCREEN_TITLE_KEY", title)
                }
            }
    }
}
