package com.gartara.wallet_to_mobile_money.ui.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ToolbarBinding2 as ResultFragmentBinding
import mobilemoney.ComponentHolder
import app.ui.launchActivity
import app.result.ResultItem
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import java.io.IOException
import javax.inject.Inject
import app.wallet10.WalletDependencies

/**
 * Arguments are created in create() and read back in onViewCreated, so both sides must agree on
 * the bundle key, the fully qualified name of ResultItem.
 */
class ResultFragment : BaseFragment() {


    companion object {
        fun create(resultData: ResultItem): ResultFragment {
            var fragment = ResultFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            fragment.arguments?.putParcelable("${ResultItem::class.java.name}", resultData)

            return fragment
        }
    }

    override fun getScreenNameForAnalytics(): String = ""

    private lateinit var binding: ResultFragmentBinding

    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    private lateinit var resultData: ResultItem

    /**
     * The injector factory is looked up by this class in the shared map; if it is missing,
     * attaching fails at once instead of leaving legacyBridgeManager uninitialised.
     */
    override fun onAttach(context: Context) {
        // Dependencies are injected from the module's injector map before attaching
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ComponentHolder.getComponent().androidInjectors.get()[ResultFragment::class.java]
                as AndroidInjector.Factory<ResultFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", ResultFragment::class.qualifiedName))
        // Injection runs before super.onAttach so that injected fields are set before any
        // base-class attach logic runs.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exceptionMessage = "${ResultFragment::class.java.simpleName} needs a ${ResultItem::class.java.simpleName} to populate"
        // Without arguments the screen cannot be filled, so this throws. A bundle without the
        // ResultItem key still fails, because the cast of null to ResultItem throws.
        if (arguments == null) {
            throw IOException(exceptionMessage)
        }

        resultData = arguments?.getParcelable<Parcelable>(ResultItem::class.java.name) as ResultItem

        // resultData must be assigned before setupUI binds it and reads imageResource.
        setupListeners()
        setupUI()
    }


    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            // The button closes the whole flow through the injected bridge, not just this
            // fragment.
            launchActivity(legacyBridgeManager)
        }
    }

    private fun setupUI() {
        binding.setItem(resultData)
        binding.iconView.setImageResource(resultData.imageResource)
    }


}
