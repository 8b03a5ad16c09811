/*
 * Declares the dagger.android injector for ChangeDpoCardFragment. Its Factory builds one injector
 * for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.ChangeDpoCardFragment;

public interface ChangeDpoCardFragmentSubcomponent extends AndroidInjector<ChangeDpoCardFragment> {
    public interface Factory extends AndroidInjector.Factory<ChangeDpoCardFragment> {

    }
}
