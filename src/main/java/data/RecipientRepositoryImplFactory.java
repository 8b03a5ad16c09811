/*
 * Dagger factory for RecipientRepositoryImpl. It keeps a CustomerService provider and a
 * SecureStore provider, and each get() resolves both and hands them to newInstance. newInstance
 * constructs a new repository with the service first and the store second.
 */
package data;

import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService;
import local.SecureStore;
import ts.RecipientRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipientRepositoryImplFactory implements Factory<RecipientRepositoryImpl> {
  private final Provider<CustomerService> customerServiceProvider;
  /**
   * Typed as a SecureStore provider. Its value becomes the repository's second argument, named
   * recipientLocalDataSource in newInstance.
   */
  private final Provider<SecureStore> recipientLocalDataSourceProvider;

  public RecipientRepositoryImplFactory(Provider<CustomerService> customerServiceProvider, Provider<SecureStore> recipientLocalDataSourceProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.recipientLocalDataSourceProvider = recipientLocalDataSourceProvider;
  }

  public static RecipientRepositoryImplFactory create(Provider<CustomerService> customerServiceProvider, Provider<SecureStore> recipientLocalDataSourceProvider) {
    return new RecipientRepositoryImplFactory(customerServiceProvider, recipientLocalDataSourceProvider);
  }

  public static RecipientRepositoryImpl newInstance(CustomerService customerService, SecureStore recipientLocalDataSource) {
    return new RecipientRepositoryImpl(customerService, recipientLocalDataSource);
  }

  @Override
  public RecipientRepositoryImpl get() {
    // Nothing is cached here, so two get() calls give two repositories.
    return newInstance(customerServiceProvider.get(), recipientLocalDataSourceProvider.get());
  }
}
