/*
 * Injects a DeleteDpoCardConfirmFragment; the nested Builder is the AndroidInjector.Factory that
 * takes the fragment and returns this injector for it.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog.DeleteDpoCardConfirmFragment;
import dagger.android.AndroidInjector;

public interface DeleteDpoCardConfirmFragmentSubcomponent extends AndroidInjector<DeleteDpoCardConfirmFragment> {
  interface Builder extends AndroidInjector.Factory<DeleteDpoCardConfirmFragment> {}
}
