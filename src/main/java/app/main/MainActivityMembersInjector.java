/*
 * Fills six fields of an already constructed MainActivity with objects drawn from six providers
 * that are stored at construction. injectMembers fetches each provider once and hands the value to
 * a matching static setter, in a fixed order. The static setters can also be called one at a time
 * by a caller that already holds a value. This class builds no activity; the activity must exist
 * before injection.
 */
package app.main;

import meltefen.AirtimeDataHelper;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.wallet_interest_api.WalletInterestManager;

import app.providers.UiInteractorHost;

import app.realtime.GpsStatusReceiver;

import app.elnelor.ElneLorComponent;

import app.wallet11.MobileMoneyManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AirtimeDataHelper> tripInteractorProvider;

  private final Provider<GpsStatusReceiver> appInitializerProvider;

  private final Provider<UiInteractorHost> topUpInteractorProvider;

  private final Provider<WalletInterestManager> walletInterestManagerProvider;

  private final Provider<ElneLorComponent> bankWithdrawInteractorProvider;

  private final Provider<MobileMoneyManager> mobileMoneyWithdrawInteractorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public MainActivityMembersInjector(Provider<AirtimeDataHelper> tripInteractorProvider, Provider<GpsStatusReceiver> appInitializerProvider, Provider<UiInteractorHost> topUpInteractorProvider, Provider<WalletInterestManager> walletInterestManagerProvider, Provider<ElneLorComponent> bankWithdrawInteractorProvider, Provider<MobileMoneyManager> mobileMoneyWithdrawInteractorProvider) {
    this.tripInteractorProvider = tripInteractorProvider;
    this.appInitializerProvider = appInitializerProvider;
    this.topUpInteractorProvider = topUpInteractorProvider;
    this.walletInterestManagerProvider = walletInterestManagerProvider;
    this.bankWithdrawInteractorProvider = bankWithdrawInteractorProvider;
    this.mobileMoneyWithdrawInteractorProvider = mobileMoneyWithdrawInteractorProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AirtimeDataHelper> tripInteractorProvider, Provider<GpsStatusReceiver> appInitializerProvider, Provider<UiInteractorHost> topUpInteractorProvider, Provider<WalletInterestManager> walletInterestManagerProvider, Provider<ElneLorComponent> bankWithdrawInteractorProvider, Provider<MobileMoneyManager> mobileMoneyWithdrawInteractorProvider) {
    return new MainActivityMembersInjector(tripInteractorProvider, appInitializerProvider, topUpInteractorProvider, walletInterestManagerProvider, bankWithdrawInteractorProvider, mobileMoneyWithdrawInteractorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this order, and each provider is called just before its own assignment. If
    // a provider throws, the fields set before it stay set and the later ones stay untouched.
    injectTripInteractor(instance, tripInteractorProvider.get());
    injectAppInitializer(instance, appInitializerProvider.get());
    injectTopUpInteractor(instance, topUpInteractorProvider.get());
    injectWalletInterestManager(instance, walletInterestManagerProvider.get());
    injectBankWithdrawInteractor(instance, bankWithdrawInteractorProvider.get());
    injectMobileMoneyWithdrawInteractor(instance, mobileMoneyWithdrawInteractorProvider.get());
  }

  public static void injectTripInteractor(MainActivity instance, AirtimeDataHelper tripInteractor) {
    // The AirtimeDataHelper is stored, as given, in the field named tripInteractor.
    instance.tripInteractor = tripInteractor;
  }

  public static void injectAppInitializer(MainActivity instance, GpsStatusReceiver appInitializer) {
    // The parameter named appInitializer is assigned to the activity's gpsStatusReceiver field, so
    // a GpsStatusReceiver is what callers pass here.
    instance.gpsStatusReceiver = appInitializer;
  }

  public static void injectTopUpInteractor(MainActivity instance, UiInteractorHost topUpInteractor) {
    // The UiInteractorHost goes into the topUpInteractor field.
    instance.topUpInteractor = topUpInteractor;
  }

  public static void injectWalletInterestManager(
      MainActivity instance, WalletInterestManager walletInterestManager) {
    // The value is assigned directly with no check, so a null from the provider is stored as null.
    instance.walletInterestManager = walletInterestManager;
  }

  /**
   * The field for bank withdrawals receives a ElneLorComponent.
   */
  public static void injectBankWithdrawInteractor(
      MainActivity instance, ElneLorComponent bankWithdrawInteractor) {
    instance.bankWithdrawInteractor = bankWithdrawInteractor;
  }

  public static void injectMobileMoneyWithdrawInteractor(
      MainActivity instance, MobileMoneyManager mobileMoneyWithdrawInteractor) {
    // The MobileMoneyManager becomes the activity's mobileMoneyWithdrawInteractor and is the last
    // field set by injectMembers.
    instance.mobileMoneyWithdrawInteractor = mobileMoneyWithdrawInteractor;
  }
}
