/*
 * Declares the dagger.android injector for TransactionsListFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.myaccount.transactions.list.TransactionsListFragment;

public interface TransactionsListFragmentSubcomponent extends AndroidInjector<TransactionsListFragment> {
    public interface Factory extends AndroidInjector.Factory<TransactionsListFragment> {

    }
}
