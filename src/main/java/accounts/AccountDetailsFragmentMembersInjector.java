/*
 * Writes a LastUsedAccountsAdapter into the adapter field of an AccountDetailsFragment.
 * injectMembers takes one adapter from the provider per call and hands it to the static
 * injectAdapter, which can also be called directly with an adapter already in hand.
 */
package accounts;

import accounts.LastUsedAccountsAdapter;
import com.gartara.syberel.presentation.account.AccountDetailsFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountDetailsFragmentMembersInjector implements MembersInjector<AccountDetailsFragment> {
  private final Provider<LastUsedAccountsAdapter> adapterProvider;

  public AccountDetailsFragmentMembersInjector(Provider<LastUsedAccountsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AccountDetailsFragment> create(Provider<LastUsedAccountsAdapter> adapterProvider) {
    return new AccountDetailsFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AccountDetailsFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Plain field write with no null check, so a null adapter is stored as is.
   */
  public static void injectAdapter(AccountDetailsFragment instance, LastUsedAccountsAdapter adapter) {
    instance.adapter = adapter;
  }
}
