/*
 * Shows the screen where a data provider, then a category, then a bundle is chosen, and passes the
 * chosen bundle and provider on to the recipient screen. Provider and category clicks from the
 * adapters go to SelectBundleViewModel. Its state LiveData is drawn back into the adapters by
 * render, and its error stream goes to handleFailure. Dependencies are injected in onCreate, and
 * views are configured before the view model is observed, so each render finds its adapters
 * already attached. A horizontal provider row sits above one vertical list that chains titles,
 * categories and bundles.
 */
package com.gartara.buydata.presentation.selectbundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.core.extensions.liftOnScroll
import com.gartara.buydata.core.presentation.decorators.HorizontalEdgeSpaceDecorator
import com.gartara.buydata.core.presentation.decorators.HorizontalSpaceDecorator
import com.gartara.buydata.core.presentation.layout.SpanLayoutManager
import com.gartara.buydata.databinding.FragmentSelectBundleBinding
import com.gartara.buydata.presentation.recipient.RecipientFragment
import com.gartara.buydata.presentation.selectbundle.adapters.DataBundleAdapter
import com.gartara.buydata.presentation.selectbundle.adapters.DataCategoryAdapter
import com.gartara.buydata.presentation.selectbundle.adapters.DataProviderAdapter
import com.gartara.buydata.presentation.selectbundle.adapters.TitleAdapter
import com.gartara.buydata.presentation.selectbundle.entity.DataCategoryUI
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderListObject
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI
import com.gartara.buydata.presentation.selectbundle.entity.toDomain
import com.gartara.buydata_api.domain.DataBundle
import app.wallet10.WalletDependencies
import ui.binding.viewBinding

class SelectBundleFragment : BaseFragment() {

    override var statusBarColor: Int = R.color.white

    /**
     * Set by the injection in onCreate and read in configureViews to give the balance view its
     * host dependencies.
     */
    lateinit var legacyBridgeManager: WalletDependencies

    override fun getScreenNameForAnalytics(): String = ""

    private val _binding: FragmentSelectBundleBinding by viewBinding { inflater ->
        FragmentSelectBundleBinding.inflate(inflater)
    }

    private lateinit var _viewModel: SelectBundleViewModel

    /**
     * These adapters are fragment fields, so they outlive each view. They are created lazily on
     * first use in configureViews.
     */
    private val _providersAdapter: DataProviderAdapter by lazy {
        DataProviderAdapter { provider -> onSelectedProviderChanged(provider) }
    }

    /**
     * Holds one fixed title string, submitted once when the adapter is first created. It needs the
     * fragment attached because of getString.
     */
    private val _categoriesTitleAdapter: TitleAdapter by lazy {
        TitleAdapter().apply {
            submitList(
                listOf(
                    getString(R.string.buy_data_select_bundle_select_category_title)
                )
            )
        }
    }

    private val _categoriesAdapter: DataCategoryAdapter by lazy {
        DataCategoryAdapter { category -> onSelectedCategoryChanged(category) }
    }

    private val _bundlesTitleAdapter: TitleAdapter by lazy {
        TitleAdapter().apply {
            submitList(
                listOf(
                    getString(R.string.buy_data_select_bundle_select_bundle_title)
                )
            )
        }
    }

    private val _dataBundleAdapter: DataBundleAdapter by lazy {
        DataBundleAdapter { bundle -> onBundleSelected(bundle) }
    }

    /**
     * The order here sets the order of the vertical list: category title, categories, bundle
     * title, bundles.
     */
    private val _compositionAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            _categoriesTitleAdapter,
            _categoriesAdapter,
            _bundlesTitleAdapter,
            _dataBundleAdapter
        )
    }

    /**
     * Injection runs before super.onCreate so injected fields are set before later lifecycle code
     * reads them. If no injector factory is registered for this class, an Exception naming the
     * class is thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((LibManager.get().androidInjectors.get()[SelectBundleFragment::class.java] as dagger.android.AndroidInjector.Factory<SelectBundleFragment>?)
            ?.create(this)?.inject(this) ?: throw Exception(
            java.lang.String.format(
                "%s not bound in the graph",
                SelectBundleFragment::class.simpleName
            )
        ))

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureViews()
        attachListeners()
        // The view model is observed last, so the first state it delivers is drawn into
        // RecyclerViews that already have adapters.
        setupViewModel()
    }

    private fun attachListeners() {
        _binding.ivNavigationIcon.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        // The binding is already released here, so the lists are reached through the view.
        view?.findViewById<RecyclerView>(R.id.rvProviders)?.adapter = null
        // Clearing the adapters drops the old views' hold on adapters that live on as fragment
        // fields.
        view?.findViewById<RecyclerView>(R.id.rvBundles)?.adapter = null
        super.onDestroyView()
    }

    private fun configureViews() {
        with(_binding) {
            viewUserBalance.setHostWithPendingFlag(
                this@SelectBundleFragment,
                legacyBridgeManager,
                true
            )

            // When the library config has no pin request key, the balance view keeps the key it
            // already had.
            viewUserBalance.pinConfirmationRequestKey = LibManager.get().config.pinRequestKey ?: viewUserBalance.pinConfirmationRequestKey

            rvProviders.run {
                // With no item animator, swapping the loading placeholders for real entries
                // happens without change animations.
                itemAnimator = null
                // The last argument adds up the same spacings the two decorators below use: two
                // normal edge gaps plus four tiny gaps. For example, a normal spacing of 16 px and
                // a tiny spacing of 4 px give 32 + 16 = 48 px.
                layoutManager = SpanLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    MAX_FIXED_PROVIDERS_COUNT,
                    resources.getDimensionPixelSize(R.dimen.spacing_normal) * 2 +
                        resources.getDimensionPixelSize(R.dimen.spacing_tiny) * 2 * 2
                )
                adapter = _providersAdapter
                addItemDecoration(
                    HorizontalSpaceDecorator(
                        resources.getDimensionPixelSize(R.dimen.spacing_tiny),
                        resources.getDimensionPixelSize(R.dimen.spacing_tiny)
                    )
                )
                addItemDecoration(
                    HorizontalEdgeSpaceDecorator(
                        resources.getDimensionPixelSize(R.dimen.spacing_normal),
                        resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )
            }

            rvBundles.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = _compositionAdapter
            }

            vgHeader.liftOnScroll(
                rvBundles,
                resources.getDimensionPixelSize(R.dimen.buy_data_select_bundle_selected_provider_elevation)
            )
        }
    }

    private fun onSelectedProviderChanged(dataProvider: DataProviderUI) {
        _viewModel.onProviderSelected(dataProvider)
    }

    private fun onSelectedCategoryChanged(category: DataCategoryUI) {
        _viewModel.onCategorySelected(category)
    }

    private fun onBundleSelected(bundle: DataBundle) {
        pushStack(
            RecipientFragment.newInstance(
                bundle,
                _viewModel.currentState.selectedDataProvider!!.content.toDomain()
            )
        )
    }

    private fun setupViewModel() {
        // The provider is scoped to the fragment, so the view model survives view re-creation. The
        // observers are tied to viewLifecycleOwner, so they stop with each view.
        _viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(SelectBundleViewModel::class.java)
            .apply {
                state.observe(viewLifecycleOwner, ::render)
                errorStream.observe(viewLifecycleOwner, ::handleFailure)
            }
    }


    private fun render(viewState: SelectBundleViewModel.ViewState) {
        with(_binding) {
            // let is called without a safe call, so selectedProvider is also assigned null when no
            // provider is selected.
            viewState.selectedDataProvider?.content.let {
                selectedProvider = it
            }

            viewUserBalance.setBalance(
                viewState.userBalanceCurrency,
                viewState.userBalance,
                viewState.userBlockedBalance
            )

            if (viewState.dataProviders.isEmpty()) {
                // An empty provider list shows MAX_FIXED_PROVIDERS_COUNT loading items, which is
                // three placeholders, until the providers arrive.
                _providersAdapter.submitList(List(MAX_FIXED_PROVIDERS_COUNT) { DataProviderListObject.Loading })
            } else {
                _providersAdapter.submitList(viewState.dataProviders.map { DataProviderListObject.Entry(it) })
            }

            // The categories adapter is reset through the selected provider's handleIfNotHandled
            // before the new categories are submitted below.
            viewState.selectedDataProvider?.handleIfNotHandled {
                _categoriesAdapter.reset()
            }

            // The whole category list is wrapped as a single element, so the adapter receives one
            // item holding every category.
            _categoriesAdapter.submitList(listOf(viewState.dataCategories))

            _dataBundleAdapter.submitList(viewState.dataBundles)
        }
    }

    companion object {

        /**
         * Used both as the span count of the provider row and as the number of loading
         * placeholders.
         */
        private const val MAX_FIXED_PROVIDERS_COUNT = 3

        fun newInstance(): SelectBundleFragment {
            return SelectBundleFragment()
        }
    }
}
