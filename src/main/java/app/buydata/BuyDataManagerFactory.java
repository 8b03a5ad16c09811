/*
 * Supplies the BuyDataManager for Dagger by calling BuyDataModule.Companion.createBuyDataManager
 * with an Android Context, the CoreManager and the BuyDataDependencies. BuyDataDependenciesFactory
 * produces that last type. get resolves the three providers in that order and routes the values
 * through newInstance.
 */
package app.buydata;

import android.content.Context;

import core.CoreManager;

import com.gartara.buydata_api.BuyDataDependencies;
import com.gartara.buydata_api.BuyDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyDataManagerFactory implements Factory<BuyDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CoreManager> dependenciesProvider;

  private final Provider<BuyDataDependencies> dependenciesProvider2;

  public BuyDataManagerFactory(
      Provider<Context> contextProvider,
      Provider<CoreManager> dependenciesProvider,
      Provider<BuyDataDependencies> dependenciesProvider2) {
    this.contextProvider = contextProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.dependenciesProvider2 = dependenciesProvider2;
  }

  public static BuyDataManagerFactory create(
      Provider<Context> contextProvider,
      Provider<CoreManager> dependenciesProvider,
      Provider<BuyDataDependencies> dependenciesProvider2) {
    return new BuyDataManagerFactory(contextProvider, dependenciesProvider, dependenciesProvider2);
  }

  public static BuyDataManager newInstance(
      Context context, CoreManager dependencies, BuyDataDependencies dependencies2) {
    // A null from the module method becomes an immediate NullPointerException instead of an
    // injected null manager.
    return Preconditions.checkNotNullFromProvides(
        BuyDataModule.Companion.createBuyDataManager(context, dependencies, dependencies2));
  }

  @Override
  public BuyDataManager get() {
    return newInstance(
        contextProvider.get(), dependenciesProvider.get(), dependenciesProvider2.get());
  }
}
