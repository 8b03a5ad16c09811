/*
 * Declares the injector type for IntroductionFragment, whose nested Builder is the factory used to
 * create one per fragment.
 */
package app.airtime.di;

import com.gartara.airtime.presentation.introduction.IntroductionFragment;
import dagger.android.AndroidInjector;

public interface IntroductionFragmentSubcomponent extends AndroidInjector<IntroductionFragment> {
    public interface Builder extends AndroidInjector.Factory<IntroductionFragment> { }
}
