package app.evdevan.di;

import com.gartara.syberel.presentation.main.EvdeVanActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a EvdeVanActivity instance; its Builder creates the subcomponent for each activity.
 */
public interface EvdeVanActivitySubcomponent extends AndroidInjector<EvdeVanActivity> {
  interface Builder extends AndroidInjector.Factory<EvdeVanActivity> {}
}
