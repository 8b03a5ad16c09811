/*
 * Declares the dagger.android injector for TransactionLimitDialogFragment. Its Factory creates one
 * injector for each dialog.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment;

public interface TransactionLimitDialogFragmentSubcomponent extends AndroidInjector<TransactionLimitDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<TransactionLimitDialogFragment> {

    }
}
