/*
 * Injects a PromoXFragment; the nested Builder creates this injector from the fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.promo_x.PromoXFragment;
import dagger.android.AndroidInjector;

public interface PromoXFragmentSubcomponent extends AndroidInjector<PromoXFragment> {
  interface Builder extends AndroidInjector.Factory<PromoXFragment> {}
}
