/*
 * Dagger-android injector for SosActivity; the nested Builder creates it from the activity.
 */
package app.di4;

import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.SosActivity;
import dagger.android.AndroidInjector;

public interface SosActivitySubcomponent extends AndroidInjector<SosActivity> {
  interface Builder extends AndroidInjector.Factory<SosActivity> {}
}
