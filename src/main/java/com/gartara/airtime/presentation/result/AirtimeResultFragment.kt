/*
 * Shows a result screen built from a dialog model passed in the arguments bundle. newInstance
 * stores the model, and onViewCreated reads it back, fills the icon, title, message and button
 * labels, then wires the buttons. The negative button closes the host activity, and the positive
 * button starts the wallet flow only for the simple dialog model. Dependencies are injected in
 * onAttach, before any view exists.
 */
package com.gartara.airtime.presentation.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FooterBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import app.AppGraph
import app.extensions.launchUiFlow
import app.ui.helpers.gone
import java.io.IOException
import app.wallet10.WalletDependencies
import app.dialog.DialogModel as AirtimeResultUI

class AirtimeResultFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    private lateinit var binding: FooterBinding

    override val trackOnScreenFirstOpen: Boolean = false

    private lateinit var resultUI: AirtimeResultUI

    /**
     * Resolved when the fragment is constructed, so the app graph must already exist by then; the
     * !! throws if it does not.
     */
    private val navigator: WalletDependencies = AppGraph.getInstance()!!.settings

    override fun getScreenNameForAnalytics(): String = ""

    private fun setupListeners() {
        binding.negativeButton.setOnClickListener {
            activity?.finish()
        }
        binding.positiveButton.setOnClickListener {
            val model = resultUI
            // For any other model type, tapping the positive button does nothing.
            if (model is AirtimeResultUI.SimpleDialogModel) {
                launchUiFlow(navigator)
            }
        }
    }

    private fun setupUI(): Unit = with(binding) {
        val model = resultUI
        icon.setImageResource(model.iconRes_)
        title.text = model.title_
        message.text = resources.getString(model.messageRes_)
        negativeButton.text = resources.getString(model.positiveButtonRes_)
        // The positive button is hidden when the model has no label for it
        model.negativeButtonRes_?.also { res ->
            positiveButton.text = resources.getString(res)
        } ?:
        positiveButton.gone()
    }

    override fun onAttach(context: Context) {
        // Looks up this fragment's injector factory in the graph's map and throws if none is
        // bound; injection runs before super.onAttach.
        val injectorFactory = AppGraph.getInstance()!!.androidInjectors.get()[AirtimeResultFragment::class.java]
            as AndroidInjector.Factory<AirtimeResultFragment>?
            ?: throw Exception("%s not bound in the graph".format(AirtimeResultFragment::class.simpleName))
        injectorFactory.create(this).inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FooterBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // A fragment created without newInstance has no bundle and fails here rather than showing
        // an empty screen.
        if (arguments == null) {
            throw IOException(
                "${AirtimeResultFragment::class.java.simpleName} needs a " +
                        "${AirtimeResultUI::class.java.simpleName}" +
                        " to populate"
            )
        }

        // The cast throws if the bundle lacks this entry or holds a value of another type.
        resultUI = arguments?.getParcelable<Parcelable>(
            "${AirtimeResultUI::class.java.name}"
        ) as AirtimeResultUI

        // resultUI must be assigned before these calls, since both read it.
        setupUI()
        setupListeners()
    }

    companion object {
        fun newInstance(airtimeResultUI: AirtimeResultUI): AirtimeResultFragment {
            val fragment = AirtimeResultFragment()

            fragment.apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                // The key is the model class's qualified name, the same key that onViewCreated
                // reads back.
                arguments?.putParcelable(
                    "${AirtimeResultUI::class.java.name}",
                    airtimeResultUI
                )
            }

            return fragment
        }
    }
}
