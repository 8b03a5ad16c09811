/*
 * Declares the injector for AmountFragment and the nested factory interface that builds one.
 */
package app.airtime.di;

import com.gartara.airtime.presentation.amount.AmountFragment;
import dagger.android.AndroidInjector;

public interface AmountFragmentSubcomponent extends AndroidInjector<AmountFragment> {
    public interface Builder extends AndroidInjector.Factory<AmountFragment> { }
}
