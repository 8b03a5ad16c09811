/*
 * Declares the dagger.android injector for UserOnBoardingDialogFragment. Its Factory builds one
 * injector for each dialog instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.home.onboarding.UserOnBoardingDialogFragment;

public interface UserOnBoardingDialogFragmentSubcomponent extends AndroidInjector<UserOnBoardingDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<UserOnBoardingDialogFragment> {

    }
}
