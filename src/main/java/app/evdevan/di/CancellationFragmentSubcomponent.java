/*
 * Injects a CancellationFragment; the Builder, an AndroidInjector.Factory, creates the
 * subcomponent for each fragment instance.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.cancel.CancellationFragment;

import dagger.android.AndroidInjector;

public interface CancellationFragmentSubcomponent extends AndroidInjector<CancellationFragment> {
  interface Builder extends AndroidInjector.Factory<CancellationFragment> {}
}
