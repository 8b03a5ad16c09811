/*
 * Injects an AmountFragment; its Builder is the AndroidInjector.Factory that creates this injector
 * per fragment.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.amount.AmountFragment;

import dagger.android.AndroidInjector;

public interface AmountFragmentSubcomponent extends AndroidInjector<AmountFragment> {
  interface Builder extends AndroidInjector.Factory<AmountFragment> {}
}
