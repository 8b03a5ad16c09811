/*
 * Injects a ResultFragment; the nested Builder, an AndroidInjector.Factory, creates one
 * subcomponent per fragment.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.result.ResultFragment;

import dagger.android.AndroidInjector;

public interface ResultFragmentSubcomponent extends AndroidInjector<ResultFragment> {
  interface Builder extends AndroidInjector.Factory<ResultFragment> {}
}
