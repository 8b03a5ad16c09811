/*
 * Members injector for TransactionsActivity; its Builder is the AndroidInjector.Factory that
 * creates it from the activity.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity;
import dagger.android.AndroidInjector;

public interface TransactionsActivitySubcomponent extends AndroidInjector<TransactionsActivity> {
  interface Builder extends AndroidInjector.Factory<TransactionsActivity> {}
}
