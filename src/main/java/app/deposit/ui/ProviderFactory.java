/*
 * Supplies StatusBottomSheetPresenter objects that need no dependencies; the factory itself is one
 * shared instance, but every get() builds a new presenter.
 */
package app.deposit.ui;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<StatusBottomSheetPresenter> {
  @Override
  public StatusBottomSheetPresenter get() {
    return newInstance();
  }

  public static ProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusBottomSheetPresenter newInstance() {
    return new StatusBottomSheetPresenter();
  }

  private static final class InstanceHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();
  }
}
