/*
 * Injects dependencies into a LimitExceededFragment; the nested Builder creates this injector from
 * the fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment;
import dagger.android.AndroidInjector;

public interface LimitExceededFragmentSubcomponent extends AndroidInjector<LimitExceededFragment> {
  interface Builder extends AndroidInjector.Factory<LimitExceededFragment> {}
}
