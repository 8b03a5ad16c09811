package app.main;

import meltefen.AirtimeDataHelper;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.wallet_interest_api.WalletInterestManager;

import app.providers.UiInteractorHost;

import app.realtime.GpsStatusReceiver;

import app.elnelor.ElneLorComponent;

import app.wallet11.MobileMoneyManager;

import dagger.MembersInjector;

/**
 * Static setters that assign MainActivity fields directly; each call overwrites the field, and no
 * value is checked, so a null passed in is stored as null.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * The name says trip interactor but the type stored is AirtimeDataHelper.
   */
  public static void injectTripInteractor(MainActivity instance, AirtimeDataHelper tripInteractor) {
    instance.tripInteractor = tripInteractor;
  }

  /**
   * The name says app initializer but the type stored is GpsStatusReceiver.
   */
  public static void injectAppInitializer(MainActivity instance, GpsStatusReceiver appInitializer) {
    instance.appInitializer = appInitializer;
  }

  /**
   * The name says top-up interactor but the type stored is UiInteractorHost.
   */
  public static void injectTopUpInteractor(MainActivity instance, UiInteractorHost topUpInteractor) {
    instance.topUpInteractor = topUpInteractor;
  }

  public static void injectWalletInterestManager(
      MainActivity instance, WalletInterestManager walletInterestManager) {
    instance.walletInterestManager = walletInterestManager;
  }

  /**
   * The field for bank withdrawals receives a ElneLorComponent.
   */
  public static void injectBankWithdrawInteractor(
      MainActivity instance, ElneLorComponent bankWithdrawInteractor) {
    instance.bankWithdrawInteractor = bankWithdrawInteractor;
  }

  /**
   * The field for mobile money withdrawals receives a MobileMoneyManager.
   */
  public static void injectMobileMoneyWithdrawInteractor(
      MainActivity instance, MobileMoneyManager mobileMoneyWithdrawInteractor) {
    instance.mobileMoneyWithdrawInteractor = mobileMoneyWithdrawInteractor;
  }
}
