/*
 * Declares the injector that fills AirtimeResultFragment's members, plus the nested factory
 * interface through which such injectors are built.
 */
package app.airtime.di;

import com.gartara.airtime.presentation.result.AirtimeResultFragment;
import dagger.android.AndroidInjector;

public interface AirtimeResultFragmentSubcomponent extends AndroidInjector<AirtimeResultFragment> {
    public interface Builder extends AndroidInjector.Factory<AirtimeResultFragment> { }
}
