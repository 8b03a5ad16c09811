/*
 * Hands Dagger a new OptionsStore on every get. The factory needs no inputs, so one shared factory
 * instance serves all callers.
 */
package paymentoptions;

import app.billpayments.ui.OptionsStore;
import dagger.internal.Factory;

public final class OptionsStoreFactory implements Factory<OptionsStore> {
  /**
   * This class is loaded on the first getInstance, so the shared factory is created lazily by
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final OptionsStoreFactory INSTANCE = new OptionsStoreFactory();
  }

  public static OptionsStoreFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionsStore newInstance() {
    return new OptionsStore();
  }

  @Override
  public OptionsStore get() {
    return newInstance();
  }
}
