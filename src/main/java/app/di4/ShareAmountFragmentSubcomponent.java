/*
 * Dagger-android injector for ShareAmountFragment; the nested Builder creates this injector from
 * the given fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment;
import dagger.android.AndroidInjector;

public interface ShareAmountFragmentSubcomponent extends AndroidInjector<ShareAmountFragment> {
  interface Builder extends AndroidInjector.Factory<ShareAmountFragment> {}
}
