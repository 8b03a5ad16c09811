/*
 * Declares the injector for NotEnoughBalanceBottomDialogFragment; its nested Builder is the
 * factory type that creates an injector for each such dialog.
 */
package app.airtime.di;

import com.gartara.airtime.presentation.nobalance.NotEnoughBalanceBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface NotEnoughBalanceDialogSubcomponent extends AndroidInjector<NotEnoughBalanceBottomDialogFragment> {
    public interface Builder extends AndroidInjector.Factory<NotEnoughBalanceBottomDialogFragment> { }
}
