/*
 * Dagger-Android subcomponent contract that injects a ConfirmingTopUpBottomDialogFragment's
 * members; the nested Factory produces an injector bound to one dialog instance.
 */
package app.di4;

import com.gartara.presentation.ui.topup.confirmingbottomdialog.ConfirmingTopUpBottomDialogFragment;

import dagger.android.AndroidInjector;

public interface ConfirmingTopUpBottomDialogFragmentInjector extends AndroidInjector<ConfirmingTopUpBottomDialogFragment>  {
    public interface ConfirmingTopUpBottomDialogFragmentInjectorBuilder extends AndroidInjector.Factory<ConfirmingTopUpBottomDialogFragment> {
    }
}
