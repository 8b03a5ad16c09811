/*
 * Shows a registration step where the user picks male, female or prefer-not-to-say, then passes
 * the result on to the auth state machine. newInstance stores the existing-user flag and the phone
 * details as arguments. onViewCreated reads the flag to adjust the header, connects the view model
 * and attaches the click handlers. Each tap reads the phone arguments, records an analytics
 * property on a skip and calls viewModel.submit. When the view model reports Submitted, render
 * sends a SelectGender input. The system back button closes the whole task and ends the process.
 */
package com.gartara.auth.presentation.registration.gender

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthPickGenderBinding
import com.gartara.auth.domain.analytics.AnalyticsLogin
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.presentation.FlowStep
import com.gartara.auth.presentation.core.extensions.resolveThemeColor
import com.gartara.auth_api.domain.Gender
import dagger.android.AndroidInjector
import app.ui.helpers.invisible
import com.google.android.material.transition.MaterialSharedAxis
import ui.binding.viewBinding
import java.io.IOException
import javax.inject.Inject
import kotlin.system.exitProcess

class PickGenderFragment : BaseFragment(), FlowStep {
    @Inject
    lateinit var stateMachine: StateMachine

    /**
     * This is set in setupViewModel. Clicks are wired only afterwards, so submit never reads it
     * uninitialized.
     */
    private lateinit var viewModel: PickGenderViewModel
    private val binding by viewBinding(FragmentAuthPickGenderBinding::inflate)

    override var statusBarColor = R.color.white
    override fun getScreenNameForAnalytics(): String = "new_account_gender_screen"

    override fun onCreate(maybeSavedInstanceState: Bundle?) {
        // Member injection through the injector factories registered in the library graph
        val injectorFactory = LibManager.get().androidInjectors.get()[PickGenderFragment::class.java]
                as AndroidInjector.Factory<PickGenderFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", PickGenderFragment::class.qualifiedName))
        injectorFactory.create(this).inject(this)
        super.onCreate(maybeSavedInstanceState)
        // The transitions slide along the X axis: forward when the screen enters and backward when
        // it is popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Argument keys are prefixed with the class name of the stored value
        val isExistingUser = arguments?.getSerializable(Boolean::class.javaObjectType.name + ARG_IS_EXISTING_USER) as Boolean?
            ?: throw IOException("${PickGenderFragment::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")
        configureUI(isExistingUser)
        // setupViewModel must run before attachListeners, because every click handler calls into
        // viewModel.
        setupViewModel()
        attachListeners()
    }

    private fun attachListeners() {
        binding.ivBackNavigation.setOnClickListener { onBackPressed() }
        binding.itemMale.root.setOnClickListener { submit(Gender.MALE) }
        binding.itemFemale.root.setOnClickListener { submit(Gender.FEMALE) }
        binding.itemNotSpecific.root.setOnClickListener { submit(Gender.PREFER_NOT_TO_SAY) }
        /* We override the back button */
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, enabled = true) {
            activity?.finishAffinity()
            // After every activity in the task has been finished, the process exits with status 0.
            // System back therefore never returns to an earlier step from here.
            exitProcess(0)
        }
    }


    private fun configureUI(isExistingUser: Boolean) {
        // Only existing users see a changed screen: a hidden back arrow, which still keeps its
        // space, plus different header text, size and colour. New users keep the layout defaults.
        if (isExistingUser) {
            binding.ivBackNavigation.invisible()
            binding.tvHeader.text = getString(R.string.auth_pick_gender_title_existing_user)
            // getDimension returns pixels, so the size is set in PX units to avoid scaling it a
            // second time.
            binding.tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
            binding.tvHeader.setTextColor(requireContext().resolveThemeColor(R.attr.colorPrimary))
        }
    }

    private fun render(state: PickGenderViewModel.ViewState) {
        when (state) {
            is PickGenderViewModel.ViewState.Submitted -> {
                // A null gender on the submitted user is sent as PREFER_NOT_TO_SAY. Any other
                // state changes nothing here.
                stateMachine.sendInput(Input.SelectGender(state.user.gender ?: Gender.PREFER_NOT_TO_SAY))
            }
            else -> Unit
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and built with the injected factory, so it
        // survives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(PickGenderViewModel::class.java)
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again with a new view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            render(state)
        }
        viewModel.errorStream.observe(viewLifecycleOwner) { message ->
            handleFailure(message)
        }
    }

    private fun submit(gender :Gender){
        // Only a loading value of true blocks the tap, while null counts as idle. This way, taps
        // made during a submission in progress are dropped.
        if (!(viewModel.isLoading.value == true)) {
            // Argument keys are prefixed with the class name of the stored value
            val countryIsoCode = arguments?.getSerializable(String::class.java.name + ARG_COUNTRY_ISO_CODE) as String?
                ?: throw IOException("${PickGenderFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")
            val countryCode = arguments?.getSerializable(String::class.java.name + ARG_COUNTRY_CODE) as String?
                ?: throw IOException("${PickGenderFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")
            val phoneNumber = arguments?.getSerializable(String::class.java.name + ARG_PHONE_NUMBER) as String?
                ?: throw IOException("${PickGenderFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")

            // The skip choice is the only one recorded in analytics, with the country ISO code,
            // country code and phone number attached.
            if (gender == Gender.PREFER_NOT_TO_SAY) {
                analyticsService.get().setUserProperty(
                    AuthAnalyticsEventManager.pickGenderSkip(
                        AnalyticsLogin(
                            countryIsoCode,
                            countryCode,
                            phoneNumber
                        )
                    )
                )
            }
            viewModel.submit(
                gender,
                countryIsoCode,
                countryCode,
                phoneNumber
            )
        }
    }

    companion object {
        private const val ARG_IS_EXISTING_USER = "is_existing_user"
        private const val ARG_COUNTRY_ISO_CODE = "country_iso_code"
        private const val ARG_COUNTRY_CODE = "country_code"
        private const val ARG_PHONE_NUMBER = "phone_number"

        fun newInstance(isExistingUser: Boolean = false,
                        countryIsoCode: String = "",
                        countryCode: String = "",
                        phoneNumber: String = "") =
            PickGenderFragment().apply {
                // Keys are prefixed with the class name of the stored value, as they are read back
                if (arguments == null) arguments = Bundle()
                // The key is the boxed type's name plus the constant, for example
                // "java.lang.Boolean" + "is_existing_user" gives
                // "java.lang.Booleanis_existing_user". onViewCreated must build the same string to
                // read the value back.
                arguments?.putSerializable(Boolean::class.javaObjectType.name + ARG_IS_EXISTING_USER, isExistingUser)
                if (arguments == null) arguments = Bundle()
                // The String values use the "java.lang.String" prefix, matching the reads in
                // submit.
                arguments?.putSerializable(String::class.java.name + ARG_COUNTRY_ISO_CODE, countryIsoCode)
                if (arguments == null) arguments = Bundle()
                arguments?.putSerializable(String::class.java.name + ARG_COUNTRY_CODE, countryCode)
                if (arguments == null) arguments = Bundle()
                arguments?.putSerializable(String::class.java.name + ARG_PHONE_NUMBER, phoneNumber)
            }
    }
}
