/*
 * Fills the two dependency fields of an AirtimeAndDataBottomSheetFragment from Dagger providers.
 * The constructor, or create, keeps a provider for AirtimeDataHelper and one for BuyDataManager.
 * injectMembers then takes one value from each and passes it to a static inject method, which
 * writes straight into the fragment's field. Code that already holds the values can call the
 * static methods without building an injector.
 */
package airtime.di3;

import meltefen.AirtimeDataHelper;

import com.gartara.buydata_api.BuyDataManager;
import com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AirtimeAndDataMembersInjector implements MembersInjector<AirtimeAndDataBottomSheetFragment> {
    private final Provider<AirtimeDataHelper> helperProvider;

    private final Provider<BuyDataManager> buyDataManagerProvider;

    public AirtimeAndDataMembersInjector(Provider<AirtimeDataHelper> helperProvider, Provider<BuyDataManager> buyDataManagerProvider) {
        this.helperProvider = helperProvider;
        this.buyDataManagerProvider = buyDataManagerProvider;
    }

    public static MembersInjector<AirtimeAndDataBottomSheetFragment> create(Provider<AirtimeDataHelper> helperProvider, Provider<BuyDataManager> buyDataManagerProvider) {
        return new AirtimeAndDataMembersInjector(helperProvider, buyDataManagerProvider);
    }

    @Override
    public void injectMembers(AirtimeAndDataBottomSheetFragment instance) {
        // The providers are asked again on every injectMembers call, so two fragments share a
        // BuyDataManager or helper only if the provider itself returns the same instance.
        injectBuyDataManager(instance, buyDataManagerProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    /**
     * This writes the field directly, so the field must be visible from this package and must not
     * be private.
     */
    public static void injectHelper(AirtimeAndDataBottomSheetFragment fragment, AirtimeDataHelper helper) {
        fragment.airtimeDataHelper = helper;
    }

    public static void injectBuyDataManager(AirtimeAndDataBottomSheetFragment fragment, BuyDataManager buyDataManager) {
        fragment.buyDataManager = buyDataManager;
    }
}
