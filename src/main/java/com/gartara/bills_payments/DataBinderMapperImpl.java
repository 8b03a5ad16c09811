/*
 * Tells the data binding runtime which binding class to build for each of this module's 22
 * layouts. layoutIndexes first turns a layout resource id into a small index. The root view's tag
 * is then checked against the expected tag string, and only a match constructs the binding; an
 * unknown layout id yields null. getLayoutId does the reverse lookup from tag to resource id
 * through LayoutTagIds, convertBrIdToString maps a variable id to its name through BrNames, and
 * collectDependencies lists two further mappers the runtime can also consult.
 */
package com.gartara.bills_payments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.ActivityDetailBindingImpl;
import app.databinding3.ActivityWalletBindingImpl;
import app.databinding3.AgentDetailBinding;
import app.databinding3.BalanceCardBinding;
import app.databinding3.BalanceDetailsBindingImpl;
import app.databinding3.BalanceLayoutBindingImpl;
import app.databinding3.BalanceListBindingImpl;
import app.databinding3.ButtonPanelBindingImpl;
import app.databinding3.CardTextBinding;
import app.databinding3.DateItemBindingImpl;
import app.databinding3.FareDetailsBindingImpl;
import app.databinding3.FragmentListBindingImpl;
import app.databinding3.ItemCardBindingImpl;
import app.databinding3.ItemHeaderBindingImpl;
import app.databinding3.ItemShimmerBindingImpl;
import app.databinding3.ItemToolbarBindingImpl;
import app.databinding3.ListItemBindingImpl;
import app.databinding3.PanelBindingImpl;
import app.databinding3.PayOptionsBindingImpl;
import app.databinding3.PhoneEntryBinding3;
import app.databinding3.PhoneEntryBindingImpl;
import app.databinding3.ToolbarVisibilityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.R;

/**
 * layoutIndexes is filled once when this class loads. The two nested tables load separately, on
 * their first use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to its position in the switch of getDataBinder
  private static final SparseIntArray layoutIndexes = new SparseIntArray(22);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key. That lets 0 mean
    // an unknown layout in getDataBinder.
    layoutIndexes.put(R.layout.fragment_bill_details, 1);

    layoutIndexes.put(R.layout.fragment_bill_payments_merchants, 2);

    layoutIndexes.put(R.layout.fragment_customer_ref, 3);

    layoutIndexes.put(R.layout.fragment_domestic_enter_phone, 4);

    layoutIndexes.put(R.layout.fragment_domestic_select_amount, 5);

    layoutIndexes.put(R.layout.fragment_loan_confirmation, 6);

    layoutIndexes.put(R.layout.fragment_loan_details, 7);

    layoutIndexes.put(R.layout.fragment_loans_providers_list, 8);

    layoutIndexes.put(R.layout.fragment_no_balance, 9);

    layoutIndexes.put(R.layout.fragment_no_balance_enough_for_loan, 10);

    layoutIndexes.put(R.layout.fragment_other_amount_dialog, 11);

    layoutIndexes.put(R.layout.fragment_payments_options, 12);

    layoutIndexes.put(R.layout.fragment_third_party_enter_phone, 13);

    layoutIndexes.put(R.layout.item_account_name_and_balance, 14);

    layoutIndexes.put(R.layout.item_balance, 15);

    layoutIndexes.put(R.layout.item_tax_controls, 16);

    layoutIndexes.put(R.layout.item_toolbar, 17);

    layoutIndexes.put(R.layout.view_holder_category, 18);

    layoutIndexes.put(R.layout.view_holder_merchant, 19);

    layoutIndexes.put(R.layout.view_holder_merchant_loading, 20);

    layoutIndexes.put(R.layout.view_holder_pay_option, 21);

    layoutIndexes.put(R.layout.view_holder_recent_bill, 22);
  }

  /**
   * Builds a fresh two-element list on every call. It holds new instances of the androidx
   * base-adapters mapper and the core UI module's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. An unknown layout gives null, a known layout with a missing tag
   * throws RuntimeException, and a wrong tag throws IllegalArgumentException. A matching tag gives
   * a new binding on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_balance gives 15, and any id not put in the static block gives 0.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // A result of 0 skips everything, including the tag check, and falls through to return null.
    if(localizedLayoutId > 0) {
      // getTag returns an Object, so the cases call equals on the expected string. A non-String
      // tag then compares false rather than throwing.
      Object tag = view.getTag();
      // A known layout with an untagged root view is an error, thrown before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Otherwise it throws IllegalArgumentException
      // naming the layout and the tag received, so a view carrying another layout's tag is never
      // bound with this case's class.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_bill_details_0".equals(tag)) {
            // The class built in each case is listed explicitly and does not follow the layout
            // name. For example, fragment_bill_details builds FareDetailsBindingImpl.
            return new FareDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_details is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_bill_payments_merchants_0".equals(tag)) {
            return new ToolbarVisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payments_merchants is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_customer_ref_0".equals(tag)) {
            return new AgentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_ref is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_domestic_enter_phone_0".equals(tag)) {
            return new PhoneEntryBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_domestic_enter_phone is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_domestic_select_amount_0".equals(tag)) {
            return new BalanceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_domestic_select_amount is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_loan_confirmation_0".equals(tag)) {
            return new ActivityWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_confirmation is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_loan_details_0".equals(tag)) {
            return new ActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_details is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_loans_providers_list_0".equals(tag)) {
            return new FragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loans_providers_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_no_balance_0".equals(tag)) {
            return new BalanceLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_balance is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_no_balance_enough_for_loan_0".equals(tag)) {
            return new ButtonPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_balance_enough_for_loan is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_other_amount_dialog_0".equals(tag)) {
            return new PanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_amount_dialog is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_payments_options_0".equals(tag)) {
            return new PayOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_options is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_third_party_enter_phone_0".equals(tag)) {
            return new PhoneEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_party_enter_phone is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_account_name_and_balance_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_account_name_and_balance is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_balance_0".equals(tag)) {
            return new BalanceDetailsBindingImpl(bindingComponent, view);
          }
          // A tag such as "layout/item_balance_1" reaches this throw even though the layout id
          // itself matched index 15.
          throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_tax_controls_0".equals(tag)) {
            return new BalanceCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tax_controls is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_toolbar_0".equals(tag)) {
            return new ItemToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_holder_category_0".equals(tag)) {
            return new ListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_category is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_holder_merchant_0".equals(tag)) {
            return new ItemCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_merchant is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_holder_merchant_loading_0".equals(tag)) {
            return new ItemShimmerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_merchant_loading is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_holder_pay_option_0".equals(tag)) {
            return new ItemHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_pay_option is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/view_holder_recent_bill_0".equals(tag)) {
            return new DateItemBindingImpl(bindingComponent, view);
          }
          // 22 is the last index, matching the entry count of layoutIndexes. Adding a layout takes
          // a new index there, a new case here and a matching LayoutTagIds entry.
          throw new IllegalArgumentException("The tag for view_holder_recent_bill is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIndexes, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated as unknown and gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Lookups use the exact string. "layout/item_toolbar_0" yields R.layout.item_toolbar, while
    // the bare name "item_toolbar" yields 0.
    Integer tmpVal = LayoutTagIds.tagIds.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 23, so callers must cope with a null
    // name.
    return BrNames.names.get(localId);
  }

  /**
   * Multi-root counterpart of the method above. For this mapper it never returns a binding: only
   * null or the missing-tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view overload, so an unknown layout id gives 0 and
    // returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are not looked at.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module binds to several root views, so only the tag is checked
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Because this is a nested class, the tag map is built only when getLayoutId first touches it,
   * not when the outer class loads.
   */
  private static class LayoutTagIds {
    /**
     * A capacity of 22 rounds up to 32 buckets, with a resize threshold of 24 at the default 0.75
     * load factor. The 22 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(22);

    static {
      // Each key is the tag string that getDataBinder compares against. It maps back to the same
      // layout resource id that layoutIndexes uses as its key.
      tagIds.put("layout/fragment_bill_details_0", R.layout.fragment_bill_details);

      tagIds.put("layout/fragment_bill_payments_merchants_0", R.layout.fragment_bill_payments_merchants);

      tagIds.put("layout/fragment_customer_ref_0", R.layout.fragment_customer_ref);

      tagIds.put("layout/fragment_domestic_enter_phone_0", R.layout.fragment_domestic_enter_phone);

      tagIds.put("layout/fragment_domestic_select_amount_0", R.layout.fragment_domestic_select_amount);

      tagIds.put("layout/fragment_loan_confirmation_0", R.layout.fragment_loan_confirmation);

      tagIds.put("layout/fragment_loan_details_0", R.layout.fragment_loan_details);

      tagIds.put("layout/fragment_loans_providers_list_0", R.layout.fragment_loans_providers_list);

      tagIds.put("layout/fragment_no_balance_0", R.layout.fragment_no_balance);

      tagIds.put("layout/fragment_no_balance_enough_for_loan_0", R.layout.fragment_no_balance_enough_for_loan);

      tagIds.put("layout/fragment_other_amount_dialog_0", R.layout.fragment_other_amount_dialog);

      tagIds.put("layout/fragment_payments_options_0", R.layout.fragment_payments_options);

      tagIds.put("layout/fragment_third_party_enter_phone_0", R.layout.fragment_third_party_enter_phone);

      tagIds.put("layout/item_account_name_and_balance_0", R.layout.item_account_name_and_balance);

      tagIds.put("layout/item_balance_0", R.layout.item_balance);

      tagIds.put("layout/item_tax_controls_0", R.layout.item_tax_controls);

      tagIds.put("layout/item_toolbar_0", R.layout.item_toolbar);

      tagIds.put("layout/view_holder_category_0", R.layout.view_holder_category);

      tagIds.put("layout/view_holder_merchant_0", R.layout.view_holder_merchant);

      tagIds.put("layout/view_holder_merchant_loading_0", R.layout.view_holder_merchant_loading);

      tagIds.put("layout/view_holder_pay_option_0", R.layout.view_holder_pay_option);

      tagIds.put("layout/view_holder_recent_bill_0", R.layout.view_holder_recent_bill);
    }
  }

  /**
   * Loaded on the first convertBrIdToString call, separately from the layout tables.
   */
  private static class BrNames {
    /**
     * Holds 24 names for ids 0 to 23, so the initial capacity equals the entry count.
     */
    static final SparseArray<String> names = new SparseArray<String>(24);

    static {
      // Id 0 is named "_all". The remaining ids run in ascending order, which here is also the
      // alphabetical order of their names.
      names.put(0, "_all");

      names.put(1, "account");

      names.put(2, "balance");

      names.put(3, "bill");

      names.put(4, "billAmount");

      names.put(5, "billFee");

      names.put(6, "cashbackValue");

      names.put(7, "category");

      names.put(8, "currency");

      names.put(9, "customerRefBalance");

      names.put(10, "dataHolder");

      names.put(11, "errorMessage");

      names.put(12, "isBalanceVisible");

      names.put(13, "isBlockedBalanceVisible");

      names.put(14, "isError");

      names.put(15, "loading");

      names.put(16, "logo");

      names.put(17, "name");

      names.put(18, "showTvCheckTransaction");

      names.put(19, "state");

      names.put(20, "title");

      names.put(21, "totalPayment");

      names.put(22, "url");

      names.put(23, "wallet");
    }
  }
}
