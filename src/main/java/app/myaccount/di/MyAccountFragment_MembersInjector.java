package app.myaccount.di;

import com.gartara.dradavel_api.DradaVelManager;
import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.main.contents.myaccount.MyAccountFragment;

import dagger.MembersInjector;

/**
 * Sets the fragment's dependency fields directly, so the fields must stay non-private and keep
 * these exact names.
 */
public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  public static void injectDradaVelManager(MyAccountFragment instance,
      DradaVelManager dradaVelManager) {
    instance.dradaVelManager = dradaVelManager;
  }

  public static void injectKycManager(MyAccountFragment instance, KYCManager kycManager) {
    instance.kycManager = kycManager;
  }
}
