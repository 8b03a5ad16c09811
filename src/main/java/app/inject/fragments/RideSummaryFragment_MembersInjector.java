/*
 * Sets the analytics field of a RideSummaryFragment to the RideAnalyticsTracker from its provider,
 * either through injectMembers or directly through the static injectPresenter.
 */
package app.inject.fragments;

import com.gartara.presentation.ui.services.ride.fragments.ridesummary.RideSummaryFragment;

import app.analytics.RideAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideSummaryFragment_MembersInjector implements MembersInjector<RideSummaryFragment> {
  private final Provider<RideAnalyticsTracker> presenterProvider;

  public RideSummaryFragment_MembersInjector(Provider<RideAnalyticsTracker> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideSummaryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
  /**
   * Writes the field directly, so it must be visible from this package, and the value is stored
   * exactly as given.
   */
  public static void injectPresenter(RideSummaryFragment instance, RideAnalyticsTracker presenter) {
    instance.analytics = presenter;
  }
}
