/*
 * Loads the data providers and watches the wallet balance, then lets the user pick a provider and
 * a category, with each pick filling in the lists below it. Async results and the public selection
 * calls both go through sendAction, and onReduceState turns each action into a new ViewState. Two
 * subscriptions in init watch the selected provider and the selected category and send follow-up
 * actions. A provider change brings in that provider's categories, and a category change brings in
 * its bundles.
 */
package com.gartara.buydata.presentation.selectbundle

import com.gartara.android_core_ui.presentation.BaseViewModel2
import phone.validation.Event as ViewStateBox
import com.gartara.buydata.LibManager
import com.gartara.buydata.domain.usecase.GetProvidersUseCase
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase
import com.gartara.buydata.presentation.selectbundle.entity.DataCategoryUI
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI
import com.gartara.buydata.presentation.selectbundle.entity.toUI
import com.gartara.buydata_api.domain.DataBundle
import app.helpers.safeLet
import kotlinx.coroutines.flow.collect
import resource.Resource

class SelectBundleViewModel(
        private val getProvidersUseCase: GetProvidersUseCase,
        private val getWalletBalanceUseCase: ObserveWalletBalanceUseCase,
) :
        BaseViewModel2<SelectBundleViewModel.ViewState, SelectBundleViewModel.ViewAction>(ViewState()) {

  /**
   * Selections are held in ViewStateBox and read through its content, and null means nothing is
   * selected. The three balance fields survive a providers reload, while every other field is
   * reset.
   */
  data class ViewState(
          val dataProviders: List<DataProviderUI> = emptyList(),
          val selectedDataProvider: ViewStateBox<DataProviderUI>? = null,
          val dataCategories: List<DataCategoryUI> = emptyList(),
          val selectedDataCategory: ViewStateBox<DataCategoryUI>? = null,
          val dataBundles: List<DataBundle> = emptyList(),
          val userBalance: Double = 0.0,
          val userBalanceCurrency: String = "",
          val userBlockedBalance: Double = 0.0
  ) : BaseViewModel2.State

  sealed class ViewAction : BaseViewModel2.Action {
    data class ProvidersUpdated(val providers: List<DataProviderUI>) : ViewAction()

    data class SelectedProviderUpdated(val selectedProvider: DataProviderUI) : ViewAction()

    data class CategoriesUpdated(val categories: List<DataCategoryUI>) : ViewAction()

    data class SelectedCategoryUpdated(val selectedCategory: DataCategoryUI) : ViewAction()

    data class DataBundlesUpdated(val bundles: List<DataBundle>) : ViewAction()

    data class BalanceUpdated(
            val balance: Double,
            val currency: String,
            val blockedBalance: Double
    ) : ViewAction()
  }

  init {
    getProviders()
    getCreditWalletBalance()

    // Each subscription runs in its own coroutine, so a long-running collection of one property
    // does not hold up the other.
    launch {
      subscribeToProperty(ViewState::selectedDataProvider) { event ->
        val provider = event?.content
        if (provider != null) {
          // A null category list becomes empty, and only index 0 gets isChecked. For three
          // categories this gives true, false, false. This check does not set
          // selectedDataCategory, so bundles stay empty until onCategorySelected is called.
          val categories =
                  provider.categories.orEmpty().mapIndexed { i, item ->
                    item.toUI().copy(isChecked = i == 0)
                  }
          sendAction(ViewAction.CategoriesUpdated(categories))
        } else {
          // Reached when the selection is null, for example after ProvidersUpdated rebuilds the
          // state without one.
          LibManager.get().log.debug("How come selected data provider not defined?")
        }
      }
    }
    launch {
      subscribeToProperty(ViewState::selectedDataCategory) { event ->
        val category = event?.content
        if (category != null) {
          sendAction(ViewAction.DataBundlesUpdated(category.bundles.orEmpty()))
        } else {
          // The reducer sets selectedDataCategory to null on every provider change, so this branch
          // clears the bundles shown for the previous provider.
          sendAction(ViewAction.DataBundlesUpdated(emptyList()))
        }
      }
    }
  }

  private fun getCreditWalletBalance() {
    launch {
      // The balance action is sent only from inside safeLet, given both balance and currency. A
      // null blockedWallet is sent as 0.0.
      getWalletBalanceUseCase.observe().collect { wallet ->
        safeLet(wallet.balance, wallet.currency) { balance, currency ->
          sendAction(ViewAction.BalanceUpdated(balance, currency, wallet.blockedWallet ?: 0.00))
        }
      }
    }
    // Called after the collecting coroutine is launched. Results reach the state only through the
    // observe flow above.
    getWalletBalanceUseCase.invoke(Unit)
  }

  private fun getProviders() {
    launch {
      getProvidersUseCase(Unit).collect {
        when (it) {
          is Resource.Success ->
                  sendAction(ViewAction.ProvidersUpdated(it.data.map { provider -> provider.toUI() }))
          is Resource.Failure -> handleFailure(it.exception) { getProviders() }
          is Resource.Loading -> Unit
        }
      }
    }
  }

  fun onCategorySelected(dataCategoryUI: DataCategoryUI) {
    sendAction(ViewAction.SelectedCategoryUpdated(dataCategoryUI))
  }

  fun onProviderSelected(dataProviderUI: DataProviderUI) {
    val previous = currentState.selectedDataProvider?.content?.id
    // Ids are compared, so picking the same provider again sends nothing. That keeps its
    // categories and the chosen category from being reset.
    if (previous != dataProviderUI.id) {
      sendAction(ViewAction.SelectedProviderUpdated(dataProviderUI))
    }
  }

  override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
    // ProvidersUpdated builds a fresh ViewState rather than a copy. This drops the selections,
    // categories and bundles and keeps only the balance values.
    return when (viewAction) {
      is ViewAction.ProvidersUpdated ->
              ViewState(
                dataProviders = viewAction.providers,
                userBalance = currentState.userBalance,
                userBalanceCurrency = currentState.userBalanceCurrency,
                userBlockedBalance = currentState.userBlockedBalance
              )
      is ViewAction.SelectedProviderUpdated -> {
        // Only the item whose id matches is marked selected, and every other item is unmarked.
        currentState.copy(
          dataProviders =
            currentState.dataProviders.map { item ->
              if (item.id == viewAction.selectedProvider.id) viewAction.selectedProvider.copy(isSelected = true)
              else item.copy(isSelected = false)
            },
          selectedDataProvider = ViewStateBox(viewAction.selectedProvider),
          // if there was a category selected prior to provider selection
          // remove it
          selectedDataCategory = null
        )
      }
      is ViewAction.CategoriesUpdated -> currentState.copy(dataCategories = viewAction.categories)
      is ViewAction.DataBundlesUpdated -> currentState.copy(dataBundles = viewAction.bundles)
      is ViewAction.SelectedCategoryUpdated ->
              currentState.copy(selectedDataCategory = ViewStateBox(viewAction.selectedCategory))
      is ViewAction.BalanceUpdated -> {
        // Each update replaces all three balance fields together, so they always come from the
        // same wallet emission.
        currentState.copy(
          userBalance = viewAction.balance,
          userBalanceCurrency = viewAction.currency,
          userBlockedBalance = viewAction.blockedBalance
        )
      }
    }
  }
}
