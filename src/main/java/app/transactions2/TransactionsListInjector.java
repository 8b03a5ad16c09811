package app.transactions2;

import com.gartara.buydata_api.BuyDataManager;
import com.gartara.presentation.ui.main.contents.myaccount.transactions.list.TransactionsListFragment;

import dagger.MembersInjector;

import app.core3.BillPaymentsManager;

/**
 * Field injector for TransactionsListFragment; the fragment must already exist before these
 * setters run.
 */
public final class TransactionsListInjector implements MembersInjector<TransactionsListFragment> {
  public static void injectAdapter(TransactionsListFragment instance,
      BillPaymentsManager navigator) {
    // A BillPaymentsManager is stored in the navigator field, even though the method is called
    // injectAdapter.
    instance.navigator = navigator;
  }

  public static void injectBuyDataManager(TransactionsListFragment instance,
      BuyDataManager buyDataManager) {
    instance.buyDataManager = buyDataManager;
  }
}
