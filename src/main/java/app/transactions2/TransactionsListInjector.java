/*
 * Injects two fields into a TransactionsListFragment: the navigator field receives a
 * BillPaymentsManager and the buyDataManager field receives a BuyDataManager.
 */
package app.transactions2;

import com.gartara.buydata_api.BuyDataManager;
import com.gartara.presentation.ui.main.contents.myaccount.transactions.list.TransactionsListFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.core3.BillPaymentsManager;

public final class TransactionsListInjector implements MembersInjector<TransactionsListFragment> {
  private final Provider<BillPaymentsManager> navigatorProvider;

  private final Provider<BuyDataManager> buyDataManagerProvider;

  public TransactionsListInjector(Provider<BillPaymentsManager> navigatorProvider,
      Provider<BuyDataManager> buyDataManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.buyDataManagerProvider = buyDataManagerProvider;
  }

  /**
   * Both providers are queried on every call, first navigatorProvider and then
   * buyDataManagerProvider. Injecting the same fragment twice replaces both fields.
   */
  @Override
  public void injectMembers(TransactionsListFragment instance) {
    injectAdapter(instance, navigatorProvider.get());
    injectBuyDataManager(instance, buyDataManagerProvider.get());
  }
  /**
   * Writes the navigator field directly, so that field must be accessible from this package. Null
   * is assigned unchanged.
   */
  public static void injectAdapter(TransactionsListFragment instance,
      BillPaymentsManager navigator) {
    instance.navigator = navigator;
  }

  public static void injectBuyDataManager(TransactionsListFragment instance,
      BuyDataManager buyDataManager) {
    instance.buyDataManager = buyDataManager;
  }
}
