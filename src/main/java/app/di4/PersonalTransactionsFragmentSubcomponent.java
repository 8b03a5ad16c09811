/*
 * Injects dependencies into a PersonalTransactionsFragment; the nested Builder, an
 * AndroidInjector.Factory, creates this injector from that fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment;
import dagger.android.AndroidInjector;

public interface PersonalTransactionsFragmentSubcomponent extends AndroidInjector<PersonalTransactionsFragment> {
  interface Builder extends AndroidInjector.Factory<PersonalTransactionsFragment> {}
}
