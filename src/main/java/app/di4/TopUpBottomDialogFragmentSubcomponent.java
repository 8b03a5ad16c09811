/*
 * Declares the dagger.android injector for TopUpBottomDialogFragment. Its Factory creates one
 * injector for each dialog.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment;

public interface TopUpBottomDialogFragmentSubcomponent extends AndroidInjector<TopUpBottomDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<TopUpBottomDialogFragment> {

    }
}
