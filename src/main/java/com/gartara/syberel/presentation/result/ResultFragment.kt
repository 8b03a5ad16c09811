/*
 * Shows a ResultData handed over in the fragment arguments. newInstance stores it under the
 * ResultData class name, and onViewCreated reads it back under the same key. Each view-model state
 * emission then redraws the icon, the title and the optional description button from that stored
 * data, not from the emitted state. Injection runs in onAttach before super.onAttach. The action
 * button hands off to ClickListener, which reads resultData and legacyBridgeManager back from this
 * fragment.
 */
package com.gartara.syberel.presentation.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarMenuBinding
import app.injection3.EvdeVanComponent
import app.ui.helpers.gone
import app.ui.helpers.observe
import app.ui.helpers.visible
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.syberel.presentation.businesshours.BusinessHoursBottomSheetFragment
import dagger.android.AndroidInjector
import java.io.IOException
import result.ResultData
import result.ResultViewModel

class ResultFragment : BaseFragment() {

    private lateinit var binding: ToolbarMenuBinding
    /**
     * Internal so ClickListener can read it. It is lateinit and assigned only in onViewCreated, so
     * any read before then throws.
     */
    internal lateinit var resultData: ResultData

    private lateinit var viewModel: ResultViewModel

    lateinit var legacyBridgeManager: WalletDependencies

    private fun setupViewModel() {
        // The observer is tied to the fragment, not to the view lifecycle owner.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ResultViewModel::class.java)
        viewModel.state.observe(this, { renderState(it) })
    }

    private fun renderState(state: ResultViewModel.ViewState) {
        val data = resultData
        binding.iconView.setImageResource(data.iconRes)
        // The string resource wins. When titleRes is null, the raw text is used, so a Redirect
        // with only text still gets a title.
        binding.titleText.text = data.titleRes?.let(::getString) ?: data.text
        val descriptionRes = data.descriptionRes

        // With no description resource the menu button is gone and takes no layout space.
        // Otherwise it shows the description and, through setupListeners, opens the business hours
        // sheet.
        if (descriptionRes == null) {
            binding.menuButton.gone()
        } else {
            binding.menuButton.visible()
            binding.menuButton.text = getString(descriptionRes)
        }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener(ClickListener(binding, this))
        binding.menuButton.setOnClickListener {
            showDialog(BusinessHoursBottomSheetFragment.create())
        }
    }

    companion object {
        fun newInstance(resultData: ResultData): ResultFragment {
            return ResultFragment().apply {
                // Any existing bundle is kept so its entries survive. The key must match the one
                // read in onViewCreated.
                if (arguments == null) arguments = Bundle()
                arguments?.putParcelable("" + ResultData::class.java.name, resultData)
            }
        }
    }

    override fun getScreenNameForAnalytics(): String = screenName

    /**
     * Finds this class's injector factory in the component's injector map. A missing entry throws
     * an exception naming the class, and a null instance or map throws through the !! checks.
     */
    override fun onAttach(context: Context) {
        ((EvdeVanComponent.getInstance()!!.androidInjectors!!.get() as Map<*, *>)[ResultFragment::class.java]
                as AndroidInjector.Factory<ResultFragment>?)
            ?.create(this)?.inject(this)
            ?: throw Exception(String.format("%s not bound in the graph",
                ResultFragment::class.simpleName))
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToolbarMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val needsDataErrorMessage =
            ResultFragment::class.java.simpleName +
                    " needs a " +
                    ResultData::class.java.simpleName +
                    " to populate"
        // This message covers only a missing bundle. A bundle without the entry fails at the
        // non-null cast below instead.
        if (arguments == null) throw IOException(needsDataErrorMessage)
        resultData = arguments?.getParcelable<Parcelable>(
            "" + ResultData::class.java.name
        ) as ResultData
        // Runs after resultData is assigned because renderState reads it on every emission.
        setupViewModel()
        setupListeners()
    }

    private val screenName = ""
}
