/*
 * Declares the injector for LimitExceededBottomDialogFragment; the nested Builder extends the
 * factory type that creates an injector for a given dialog.
 */
package app.airtime.di;

import com.gartara.airtime.presentation.amount.dialogs.LimitExceededBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface LimitExceededDialogSubcomponent extends AndroidInjector<LimitExceededBottomDialogFragment> {
    public interface Builder extends AndroidInjector.Factory<LimitExceededBottomDialogFragment> { }
}
