package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.MyAccountFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for MyAccountFragment (the account tab of MainActivity); its Factory builds one injector
 * per fragment instance.
 */
public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    public interface Factory extends AndroidInjector.Factory<MyAccountFragment> {

    }
}
