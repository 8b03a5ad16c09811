/*
 * Supplies BuyDataDependencies for Dagger by delegating to
 * BuyDataModule.Companion.createDependencies with three values: the wallet dependencies, the
 * buy-data communication channel and ConfigurationRepository2. The constructor and create only
 * keep the three providers. get resolves them and passes the values through newInstance.
 */
package app.buydata;

import app.repository.ConfigurationRepository2;
import app.wallet10.WalletDependencies;

import com.gartara.buydata_api.BuyDataAppCommunicationChannel;
import com.gartara.buydata_api.BuyDataDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyDataDependenciesFactory implements Factory<BuyDataDependencies> {
  private final Provider<WalletDependencies> buyDataServiceProvider;

  private final Provider<BuyDataAppCommunicationChannel> channelProvider;

  private final Provider<ConfigurationRepository2> cacheProvider;

  public BuyDataDependenciesFactory(
      Provider<WalletDependencies> buyDataServiceProvider,
      Provider<BuyDataAppCommunicationChannel> channelProvider,
      Provider<ConfigurationRepository2> cacheProvider) {
    this.buyDataServiceProvider = buyDataServiceProvider;
    this.channelProvider = channelProvider;
    this.cacheProvider = cacheProvider;
  }

  public static BuyDataDependenciesFactory create(
      Provider<WalletDependencies> buyDataServiceProvider,
      Provider<BuyDataAppCommunicationChannel> channelProvider,
      Provider<ConfigurationRepository2> cacheProvider) {
    return new BuyDataDependenciesFactory(buyDataServiceProvider, channelProvider, cacheProvider);
  }

  public static BuyDataDependencies newInstance(
      WalletDependencies buyDataService,
      BuyDataAppCommunicationChannel channel,
      ConfigurationRepository2 cache) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null BuyDataDependencies fails here rather than being injected further on.
    return Preconditions.checkNotNullFromProvides(
        BuyDataModule.Companion.createDependencies(buyDataService, channel, cache));
  }

  @Override
  public BuyDataDependencies get() {
    return newInstance(buyDataServiceProvider.get(), channelProvider.get(), cacheProvider.get());
  }
}
