/*
 * Members injector for PromoCodeBottomDialogFragment; its nested Builder creates the injector from
 * the dialog fragment passed to create.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.payment.promo.PromoCodeBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface PromoCodeBottomDialogFragmentSubcomponent extends AndroidInjector<PromoCodeBottomDialogFragment> {
  interface Builder extends AndroidInjector.Factory<PromoCodeBottomDialogFragment> {}
}
