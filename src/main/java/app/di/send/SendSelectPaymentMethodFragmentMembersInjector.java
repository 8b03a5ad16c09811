/*
 * Fills two fields of an already constructed SendSelectPaymentMethodFragment: eventTracker
 * receives a MarkerBitmapFactory and navigator receives WalletDependencies. injectMembers pulls
 * one value from each provider, in that order, and delegates to the two static setters.
 */
package app.di.send;

import com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendSelectPaymentMethodFragment;

import app.map.MarkerBitmapFactory;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendSelectPaymentMethodFragmentMembersInjector implements MembersInjector<SendSelectPaymentMethodFragment> {
  private final Provider<MarkerBitmapFactory> mapEventTrackerProvider;

  private final Provider<WalletDependencies> defaultWalletNavigatorProvider;

  public SendSelectPaymentMethodFragmentMembersInjector(
      Provider<MarkerBitmapFactory> mapEventTrackerProvider,
      Provider<WalletDependencies> defaultWalletNavigatorProvider) {
    this.mapEventTrackerProvider = mapEventTrackerProvider;
    this.defaultWalletNavigatorProvider = defaultWalletNavigatorProvider;
  }

  /**
   * Typed as MembersInjector, so callers can reach only injectMembers through the returned
   * reference.
   */
  public static MembersInjector<SendSelectPaymentMethodFragment> create(
      Provider<MarkerBitmapFactory> mapEventTrackerProvider,
      Provider<WalletDependencies> defaultWalletNavigatorProvider) {
    return new SendSelectPaymentMethodFragmentMembersInjector(mapEventTrackerProvider, defaultWalletNavigatorProvider);
  }

  @Override
  public void injectMembers(SendSelectPaymentMethodFragment instance) {
    injectEventTracker(instance, mapEventTrackerProvider.get());
    injectNavigator(instance, defaultWalletNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so eventTracker must be accessible from this package. A call
   * replaces any earlier value without a check.
   */
  public static void injectEventTracker(SendSelectPaymentMethodFragment instance,
      MarkerBitmapFactory mapEventTracker) {
    instance.eventTracker = mapEventTracker;
  }

  /**
   * Like injectEventTracker, this overwrites navigator unconditionally and stores null as given.
   */
  public static void injectNavigator(SendSelectPaymentMethodFragment instance,
      WalletDependencies defaultWalletNavigator) {
    instance.navigator = defaultWalletNavigator;
  }
}
