package app.di.send;

import com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendSelectPaymentMethodFragment;

import app.map.MarkerBitmapFactory;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

/**
 * Field-setting helpers for SendSelectPaymentMethodFragment; the fields are assigned directly, so
 * they must stay non-private.
 */
public final class SendSelectPaymentMethodFragmentMembersInjector implements MembersInjector<SendSelectPaymentMethodFragment> {
  public static void injectEventTracker(SendSelectPaymentMethodFragment instance,
      MarkerBitmapFactory mapEventTracker) {
    // Stores a MarkerBitmapFactory in eventTracker; the field's declared type has to accept this
    // type.
    instance.eventTracker = mapEventTracker;
  }

  public static void injectNavigator(SendSelectPaymentMethodFragment instance,
      WalletDependencies defaultWalletNavigator) {
    // Assigns the WalletDependencies instance to the fragment's navigator field.
    instance.navigator = defaultWalletNavigator;
  }
}
