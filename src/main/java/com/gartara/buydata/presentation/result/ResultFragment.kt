/*
 * Shows the buy-data result as a success or failure screen, chosen by the ResultUI object that the
 * companion factories store in the fragment arguments. onAttach injects dependencies first.
 * onViewCreated then reads the ResultUI and sets up the view model, the UI and the listeners, in
 * that order. The same ResultUI supplies the texts and icon in setupUI and picks the branch each
 * button click takes.
 */
package com.gartara.buydata.presentation.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.gone
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentBuyDataResultBinding
import app.wallet10.WalletDependencies
import dagger.android.AndroidInjector
import ui.binding.viewBinding
import java.io.IOException
import javax.inject.Inject

class ResultFragment : BaseFragment() {
    private val binding by viewBinding(FragmentBuyDataResultBinding::inflate)

    private lateinit var resultUI: ResultUI

    override fun getScreenNameForAnalytics(): String = ""
    @ColorRes
    override var statusBarColor: Int = R.color.white

    @Inject
    internal lateinit var legacyBridgeManager: WalletDependencies

    private lateinit var viewModel: ResultViewModel

    override fun onAttach(context: Context) {
        // Injector factory registered for this fragment in the library's graph
        val injectorFactory = LibManager.get().androidInjectors.get()[ResultFragment::class.java]
                as AndroidInjector.Factory<ResultFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", ResultFragment::class.simpleName))
        // Injecting before super.onAttach sets legacyBridgeManager before any later lifecycle
        // callback uses it. A class with no entry in the injector map fails above with an
        // exception naming it.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments == null) {
            throw IOException("${ResultFragment::class.java.simpleName} needs a ${ResultUI::class.java.simpleName} to populate")
        }
        // The key is ResultUI's fully qualified class name, the same string the companion
        // factories write, so the arguments must hold a ResultUI under exactly this key.
        resultUI = arguments?.getParcelable<Parcelable>("${ResultUI::class.java.name}") as ResultUI

        // resultUI must be assigned before setupUI and setupListeners, since both read it.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        binding.positiveBtn.setOnClickListener {
            when (resultUI) {
                is ResultUI.Success -> {
                    // If building or starting the settings intent throws, openTransactionsScreen
                    // runs instead; the hosting activity is finished in either case.
                    try {
                        startActivity(
                            legacyBridgeManager.uiInteractor.createSettingsIntent(requireContext())
                        )
                    } catch (e: Exception) {
                        legacyBridgeManager.uiInteractor.openTransactionsScreen()

                    }
                    activity?.finish()
                }
                is ResultUI.Failed -> {
                    // Publishes retry=true under RESULT_FRAGMENT_REQUEST_KEY before navigating
                    // back, so a listener registered for that key can react to the retry request.
                    setFragmentResult(
                        RESULT_FRAGMENT_REQUEST_KEY,
                        bundleOf(
                            RESULT_FRAGMENT_RETRY_KEY to true
                        )
                    )
                    activity?.onBackPressed()
                }

            }
        }
        // Only visible for Failed, because setupUI hides this button when negativeButton is null.
        binding.negativeBtn.setOnClickListener {
            startActivity(
                legacyBridgeManager.uiInteractor.createTransactionsIntent(requireContext())
            )
            activity?.finish()
        }

        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupUI() {
        binding.success = resultUI is ResultUI.Success

        binding.apply {
            resultImv.setImageResource(resultUI.icon)

            titleTxv.text = resources.getString(resultUI.titleRes)
            messageTxv.text = resources.getString(resultUI.message)
            positiveBtn.text = resources.getString(resultUI.positiveButton)
            // A null negativeButton hides the button; for example, Success passes null, so only
            // the positive button shows.
            resultUI.negativeButton?.let { negativeBtn.text = resources.getString(it) } ?: negativeBtn.gone()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(ResultViewModel::class.java)

        viewModel.state.observe(this) { state ->

        }
    }

    companion object {
        const val RESULT_FRAGMENT_REQUEST_KEY = "RESULT_FRAGMENT_REQUEST"
        const val RESULT_FRAGMENT_RETRY_KEY = "RESULT_FRAGMENT_RETRY"

        /**
         * A new fragment has no arguments, so each factory creates a Bundle before storing its
         * ResultUI singleton under the key that onViewCreated reads.
         */
        fun newSuccessInstance(): ResultFragment =
            ResultFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable("${ResultUI::class.java.name}", ResultUI.Success)
            }

        fun newFailureInstance(): ResultFragment =
            ResultFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable("${ResultUI::class.java.name}", ResultUI.Failed)
            }
    }


}
