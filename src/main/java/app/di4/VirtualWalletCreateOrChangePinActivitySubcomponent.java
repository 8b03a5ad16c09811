package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for VirtualWalletCreateOrChangePinActivity (the wallet PIN screens' host); its Factory builds one injector per activity.
 */
public interface VirtualWalletCreateOrChangePinActivitySubcomponent extends AndroidInjector<VirtualWalletCreateOrChangePinActivity> {
    public interface Factory extends AndroidInjector.Factory<VirtualWalletCreateOrChangePinActivity> {

    }
}
