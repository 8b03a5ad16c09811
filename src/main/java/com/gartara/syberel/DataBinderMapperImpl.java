/*
 * Maps Android layout resource ids and layout tag strings to the data-binding classes of fourteen
 * layouts, and binding-variable ids to their names. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id
 * into a local case number from 1 to 14. The single-view getDataBinder switches on that number and
 * checks the root view's tag before it constructs the binding. getLayoutId goes the other way,
 * from tag string to resource id, through LayoutTagLookup, while convertBrIdToString reads BrNames
 * and collectDependencies lists two further mappers.
 */
package com.gartara.syberel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BusinessHoursTableItemBinding;
import app.databinding.FragmentBanksListBinding;
import app.databinding.FragmentBusinessHoursBottomSheetBinding;
import app.databinding.WalletFormBindingImpl;
import app.databinding.BalanceCardBindingImpl;
import app.databinding.ActionBarBindingImpl;
import app.databinding.FragmentEvdeVanConfirmationBinding;
import app.databinding.FragmentEvdeVanInsufficientWalletBalanceDialogBinding;
import app.databinding.FragmentEvdeVanResultBinding;
import app.databinding.FragmentEvdeVanResultDialogBinding;
import app.databinding.ToolbarEvdeVanBinding;
import app.databinding.ViewholderAccountBinding;
import app.databinding.ViewholderBankBinding;
import app.databinding.ViewholderBankShimmerPlaceholderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local case number. Numbering starts at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean the layout is not in this table. Each number
   * must match a case in the single-view getDataBinder switch. Adding a layout therefore needs an
   * entry here, a case there and a key in LayoutTagLookup. The 14 is only an initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.business_hours_table_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_banks_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_business_hours_bottom_sheet, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_syberel_account_details, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_syberel_amount, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_syberel_cancellation, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_syberel_confirmation, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_syberel_insufficient_wallet_balance_dialog, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_syberel_result, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_syberel_result_dialog, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.toolbar_syberel, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.viewholder_account, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.viewholder_bank, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.viewholder_bank_shimmer_placeholder, 14);
  }

  /**
   * Builds the binding for one root view. A layoutId missing from the lookup gives 0 and ends in
   * null without reading the view. For a known layoutId the view's tag must be non-null and
   * exactly equal to the layout/<name>_0 string, or the call throws. Example:
   * R.layout.viewholder_bank maps to 13, a view tagged "layout/viewholder_bank_0" yields a new
   * ViewholderBankBinding, and one tagged "layout/viewholder_bank_1" raises
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is rejected with RuntimeException before the switch, so each case only has
      // to tell a wrong tag from the right one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the IllegalArgumentException below instead of failing on a cast.
          if("layout/business_hours_table_item_0".equals(tag)) {
            return new BusinessHoursTableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for business_hours_table_item is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_banks_list_0".equals(tag)) {
            return new FragmentBanksListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banks_list is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_business_hours_bottom_sheet_0".equals(tag)) {
            return new FragmentBusinessHoursBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_hours_bottom_sheet is invalid. Received: " + tag);
        }
        // Cases 4 to 6 construct WalletFormBindingImpl, BalanceCardBindingImpl and
        // ActionBarBindingImpl for the account details, amount and cancellation layouts. A caller
        // that casts the result must use these classes.
        case  4: {
          if("layout/fragment_syberel_account_details_0".equals(tag)) {
            return new WalletFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syberel_account_details is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_syberel_amount_0".equals(tag)) {
            return new BalanceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syberel_amount is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_syberel_cancellation_0".equals(tag)) {
            return new ActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syberel_cancellation is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_syberel_confirmation_0".equals(tag)) {
            return new FragmentEvdeVanConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syberel_confirmation is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_syberel_insufficient_wallet_balance_dialog_0".equals(tag)) {
            return new FragmentEvdeVanInsufficientWalletBalanceDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syberel_insufficient_wallet_balance_dialog is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_syberel_result_0".equals(tag)) {
            return new FragmentEvdeVanResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syberel_result is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_syberel_result_dialog_0".equals(tag)) {
            return new FragmentEvdeVanResultDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syberel_result_dialog is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/toolbar_syberel_0".equals(tag)) {
            return new ToolbarEvdeVanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_syberel is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/viewholder_account_0".equals(tag)) {
            return new ViewholderAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_account is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/viewholder_bank_0".equals(tag)) {
            return new ViewholderBankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_bank is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/viewholder_bank_shimmer_placeholder_0".equals(tag)) {
            return new ViewholderBankShimmerPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_bank_shimmer_placeholder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId with no entry in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // from 1 to 14 either returns or throws.
    return null;
  }

  /**
   * Returns the layout resource id for a tag string, or 0 for a null or unknown tag. The match is
   * exact: "layout/toolbar_syberel_0" gives R.layout.toolbar_syberel, while
   * "layout/toolbar_syberel" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.HASHES.get(tag);
    // A miss comes back as a null Integer, and unboxing it would throw NullPointerException, so it
    // is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form of getDataBinder. A null or empty array returns null before views[0] is read. For a
   * known layoutId the first view must carry a tag, or the call throws. No binding is built from
   * the array, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new two-element list on each call, with a new base-adapters mapper first and a new
   * android_core_ui mapper second.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
  ) {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an id outside 0 to 21. For example, 15 gives "isLoading" and
   * 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.sKeys.get(localId);
  }

  /**
   * Tag string to resource id, the reverse of the pairing made by INTERNAL_LAYOUT_ID_LOOKUP and
   * the switch. Each key must match, character for character, the literal its layout's case
   * compares against. As a nested class it is initialised only when getLayoutId first reads
   * HASHES.
   */
  private static class LayoutTagLookup {
    private static final HashMap<String, Integer> HASHES = new HashMap<String, Integer>(14);
    static {
      HASHES.put("layout/business_hours_table_item_0", app.R.layout.business_hours_table_item);
      HASHES.put("layout/fragment_banks_list_0", app.R.layout.fragment_banks_list);
      HASHES.put("layout/fragment_business_hours_bottom_sheet_0", app.R.layout.fragment_business_hours_bottom_sheet);
      HASHES.put("layout/fragment_syberel_account_details_0", app.R.layout.fragment_syberel_account_details);
      HASHES.put("layout/fragment_syberel_amount_0", app.R.layout.fragment_syberel_amount);
      HASHES.put("layout/fragment_syberel_cancellation_0", app.R.layout.fragment_syberel_cancellation);
      HASHES.put("layout/fragment_syberel_confirmation_0", app.R.layout.fragment_syberel_confirmation);
      HASHES.put("layout/fragment_syberel_insufficient_wallet_balance_dialog_0", app.R.layout.fragment_syberel_insufficient_wallet_balance_dialog);
      HASHES.put("layout/fragment_syberel_result_0", app.R.layout.fragment_syberel_result);
      HASHES.put("layout/fragment_syberel_result_dialog_0", app.R.layout.fragment_syberel_result_dialog);
      HASHES.put("layout/toolbar_syberel_0", app.R.layout.toolbar_syberel);
      HASHES.put("layout/viewholder_account_0", app.R.layout.viewholder_account);
      HASHES.put("layout/viewholder_bank_0", app.R.layout.viewholder_bank);
      HASHES.put("layout/viewholder_bank_shimmer_placeholder_0", app.R.layout.viewholder_bank_shimmer_placeholder);
    }
  }

  /**
   * Binding-variable ids 0 to 21 with their names, sorted alphabetically after _all at 0. Like
   * LayoutTagLookup, it is loaded only when convertBrIdToString first reads sKeys.
   */
  private static class BrNames {
    private static final SparseArray<String> sKeys = new SparseArray<String>(22);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountSelected");
      sKeys.put(3, "amountData");
      sKeys.put(4, "bank");
      sKeys.put(5, "canContinue");
      sKeys.put(6, "centerTitle");
      sKeys.put(7, "currency");
      sKeys.put(8, "errorMessage");
      sKeys.put(9, "fees");
      sKeys.put(10, "index");
      sKeys.put(11, "isBalanceVisible");
      sKeys.put(12, "isBlockedBalanceVisible");
      sKeys.put(13, "isBusinessHour");
      sKeys.put(14, "isError");
      sKeys.put(15, "isLoading");
      sKeys.put(16, "max");
      sKeys.put(17, "min");
      sKeys.put(18, "resultData");
      sKeys.put(19, "showTvCheckTransaction");
      sKeys.put(20, "source");
      sKeys.put(21, "title");
    }
  }
}
