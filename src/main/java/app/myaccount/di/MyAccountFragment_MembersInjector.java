/*
 * Sets two fields on a MyAccountFragment, dradaVelManager and kycManager, each taken from its own
 * provider when injectMembers runs. The create method and the constructor both just keep the two
 * providers. The static inject methods let a caller set either field alone with a value it already
 * holds.
 */
package app.myaccount.di;

import com.gartara.dradavel_api.DradaVelManager;
import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.main.contents.myaccount.MyAccountFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<DradaVelManager> dradaVelManagerProvider;

  private final Provider<KYCManager> kycManagerProvider;

  public MyAccountFragment_MembersInjector(Provider<DradaVelManager> dradaVelManagerProvider, Provider<KYCManager> kycManagerProvider) {
    this.dradaVelManagerProvider = dradaVelManagerProvider;
    this.kycManagerProvider = kycManagerProvider;
  }

  public static MembersInjector<MyAccountFragment> create(Provider<DradaVelManager> dradaVelManagerProvider, Provider<KYCManager> kycManagerProvider) {
    return new MyAccountFragment_MembersInjector(dradaVelManagerProvider, kycManagerProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // Fields are set one after another, so if the second provider's get() throws, dradaVelManager
    // has already been assigned.
    injectDradaVelManager(instance, dradaVelManagerProvider.get());
    injectKycManager(instance, kycManagerProvider.get());
  }

  public static void injectDradaVelManager(MyAccountFragment instance,
      DradaVelManager dradaVelManager) {
    instance.dradaVelManager = dradaVelManager;
  }

  public static void injectKycManager(MyAccountFragment instance, KYCManager kycManager) {
    instance.kycManager = kycManager;
  }
}
