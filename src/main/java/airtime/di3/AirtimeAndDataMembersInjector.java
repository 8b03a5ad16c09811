package airtime.di3;

import meltefen.AirtimeDataHelper;

import com.gartara.buydata_api.BuyDataManager;
import com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment;

import dagger.MembersInjector;

/**
 * Static field setters for the fragment; each writes straight into a field the fragment exposes,
 * so the field name must match exactly.
 */
public final class AirtimeAndDataMembersInjector implements MembersInjector<AirtimeAndDataBottomSheetFragment> {
    public static void injectHelper(AirtimeAndDataBottomSheetFragment fragment, AirtimeDataHelper helper) {
        fragment.helper = helper;
    }

    /**
     * Overwrites any earlier value without checks; a null argument leaves the fragment with a null
     * manager.
     */
    public static void injectBuyDataManager(AirtimeAndDataBottomSheetFragment fragment, BuyDataManager buyDataManager) {
        fragment.buyDataManager = buyDataManager;
    }
}
