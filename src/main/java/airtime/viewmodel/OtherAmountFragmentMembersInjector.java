package airtime.viewmodel;

import com.gartara.airtime.presentation.otheramount.OtherAmountBottomDialogFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

public final class OtherAmountFragmentMembersInjector implements MembersInjector<OtherAmountBottomDialogFragment> {

    /**
     * Sets the field directly, so the fragment must already exist and the field must not be
     * private.
     */
    public static void injectPresenter(OtherAmountBottomDialogFragment instance, WalletDependencies viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
