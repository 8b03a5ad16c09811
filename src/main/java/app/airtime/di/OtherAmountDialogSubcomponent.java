/*
 * Declares the injector for OtherAmountBottomDialogFragment, with a nested Builder extending the
 * factory type that creates one per dialog.
 */
package app.airtime.di;

import com.gartara.airtime.presentation.otheramount.OtherAmountBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface OtherAmountDialogSubcomponent extends AndroidInjector<OtherAmountBottomDialogFragment> {
    public interface Builder extends AndroidInjector.Factory<OtherAmountBottomDialogFragment> { }
}
