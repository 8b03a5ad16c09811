/*
 * Shows the feedback form and sends the entered message through CollectFeedbackViewModel. In
 * onCreate it injects itself from the library's injector map; once the view exists it gets the
 * view model and attaches listeners. Message edits and the positive button go to the view model.
 * Its state, loading and error streams come back through render, the binding's isLoading flag and
 * handleFailure. A successful post shows a toast and finishes the hosting activity.
 */
package com.gartara.dradavel.presentation.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.dradavel.LibManager
import com.gartara.dradavel.R
import com.gartara.dradavel.databinding.FragmentCollectFeedbackBinding
import dagger.android.AndroidInjector
import ui.binding.viewBinding
import app.ui.helpers.hideKeyboard
import app.ui.helpers.setTextChangeListener
import app.ui.helpers.showToast

class CollectFeedbackFragment : BaseFragment() {

    lateinit var viewModel: CollectFeedbackViewModel

    override var statusBarColor: Int = R.color.white

    private val _binding by viewBinding(FragmentCollectFeedbackBinding::inflate)

    /**
     * Throws a NullPointerException if LibManager holds no injectors, and an Exception if no
     * factory is bound for this class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject this fragment through the library's own injector map
        @Suppress("UNCHECKED_CAST")
        val factory = (LibManager.get().androidInjectors!!.get() as Map<*, *>)[CollectFeedbackFragment::class.java]
                as AndroidInjector.Factory<CollectFeedbackFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", CollectFeedbackFragment::class.qualifiedName)
            )
        // Injects before super.onCreate, so injected members are set before the base class's
        // creation code runs.
        factory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        attachListeners()
    }

    private fun attachListeners() {
        with(_binding) {
            imvBack.setOnClickListener { onBackPressed() }
            setTextChangeListener(etMessage) {
                viewModel.onMessageChanged(it)
            }
            btnPositive.setOnClickListener {
                hideKeyboard()
                viewModel.collect()
            }
        }
    }

    private fun render(state: CollectFeedbackViewModel.ViewState) = with(_binding) {
        isValid = state.isValid

        state.isPosted?.handleIfNotHandled {
            // Only true shows the success toast and closes the activity; false leaves the screen
            // open.
            if (it) {
                showToast(R.string.in_app_reviews_collect_feedback_success_message)
                activity?.finish()
            }
        }
    }

    /**
     * Runs from onViewCreated because the observers use viewLifecycleOwner, which exists only once
     * the view is made; they stop when the view is destroyed.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())[CollectFeedbackViewModel::class.java].apply {
            state.observe(viewLifecycleOwner) { render(it) }
            isLoading.observe(viewLifecycleOwner) { _binding.isLoading = it }
            errorStream.observe(viewLifecycleOwner) { handleFailure(it) }
        }
    }

    override fun getScreenNameForAnalytics(): String = ""

    companion object {
        fun getInstance() = CollectFeedbackFragment()
    }

}
