/*
 * Dagger-android injector for RematchingAnotherDriverFragment; the nested Builder is the factory
 * that creates it from the fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment;
import dagger.android.AndroidInjector;

public interface RematchingAnotherDriverFragmentSubcomponent extends AndroidInjector<RematchingAnotherDriverFragment> {
  interface Builder extends AndroidInjector.Factory<RematchingAnotherDriverFragment> {}
}
