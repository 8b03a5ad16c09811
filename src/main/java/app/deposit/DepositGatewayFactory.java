/*
 * Assembles a TopUpRepoImpl from three collaborators: a TopUpConfigProvider, a RemoteService and a
 * DenariusDatasource. Each is held as a provider and resolved only when get() runs. No instance is
 * cached, so every get() builds a new repository from whatever the providers return at that
 * moment.
 */
package app.deposit;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;
import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.TopUpConfigProvider;

public final class DepositGatewayFactory implements Factory<TopUpRepoImpl> {
    private final Provider<TopUpConfigProvider> topUpConfigProvider;
    private final Provider<RemoteService> serviceProvider;
    private final Provider<DenariusDatasource> datasourceProvider;

    public DepositGatewayFactory(Provider<TopUpConfigProvider> topUpConfigProvider,
                                 Provider<RemoteService> serviceProvider,
                                 Provider<DenariusDatasource> datasourceProvider) {
        this.topUpConfigProvider = topUpConfigProvider;
        this.serviceProvider = serviceProvider;
        this.datasourceProvider = datasourceProvider;
    }

    public static DepositGatewayFactory create(Provider<TopUpConfigProvider> topUpConfigProvider,
                                               Provider<RemoteService> serviceProvider,
                                               Provider<DenariusDatasource> datasourceProvider) {
        return new DepositGatewayFactory(topUpConfigProvider, serviceProvider, datasourceProvider);
    }

    /**
     * Arguments go to the constructor in the order received; because all three types differ, a
     * misordered call would not compile.
     */
    public static TopUpRepoImpl newInstance(TopUpConfigProvider topUpDep, RemoteService service, DenariusDatasource ds) {
        return new TopUpRepoImpl(topUpDep, service, ds);
    }

    @Override
    public TopUpRepoImpl get() {
        // Providers are invoked left to right: config first, then service, then datasource.
        return newInstance(topUpConfigProvider.get(), serviceProvider.get(), datasourceProvider.get());
    }
}
