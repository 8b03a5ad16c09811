/*
 * Fills the adapter field of BanksListFragment from a BankListAdapter provider. injectMembers
 * resolves the provider on each call and writes the result straight into the field. injectAdapter
 * lets callers assign an adapter they already hold.
 */
package banks;

import banks.BankListAdapter;
import com.gartara.syberel.presentation.banks.BanksListFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BanksListFragmentMembersInjector implements MembersInjector<BanksListFragment> {
  private final Provider<BankListAdapter> adapterProvider;

  public BanksListFragmentMembersInjector(Provider<BankListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BanksListFragment> create(Provider<BankListAdapter> adapterProvider) {
    return new BanksListFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(BanksListFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(BanksListFragment instance, BankListAdapter adapter) {
    // The field is assigned directly, so it has to stay accessible from this class.
    instance.adapter = adapter;
  }
}
