/*
 * Maps this module's layout resources to data-binding classes and back, using three static lookup
 * tables. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local constant for the
 * switch in getDataBinder. InnerLayoutIdLookup turns a view tag string into an R.layout id.
 * InnerBrLookup turns a binding-variable id into its name. getDataBinder checks the root view's
 * tag against the expected "layout/<name>_0" string before building a binding. Unknown layouts
 * yield null or 0, and collectDependencies lists two further mappers for other modules.
 */
package com.gartara.mobile_money_deposit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import app.databinding4.ButtonPanelBindingImpl;
import app.databinding4.CardItemBindingImpl;
import app.databinding4.ConstraintCardBinding;
import app.databinding4.AmountPhoneFormBindingImpl;
import app.databinding4.BalanceCardBindingImpl;
import app.databinding4.CountryPickerBindingImpl;
import app.databinding4.FragmentProgressBindingImpl;
import app.databinding4.ListItemBindingImpl;
import app.databinding4.ListItemBindingImpl2;
import databinding.MobileMoneyDepositPendingDialogBindingImpl;
import app.databinding4.PinEntryBindingImpl;
import app.databinding4.RowItemBindingImpl;
import app.databinding4.ScrollLayoutBindingImpl;
import app.databinding4.ScrollLayoutBinding2;
import app.databinding4.SearchFieldBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All tables are static and filled once in static initializers, so instances hold no state of
 * their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 17 without gaps. They must stay above 0, because 0 is
   * what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMOBILEMONEYDEPOSIT = 1;

  private static final int LAYOUT_CUSTOMAMOUNTFIELD = 2;

  private static final int LAYOUT_CUSTOMPHONENUMBERFIELD = 3;

  private static final int LAYOUT_FRAGMENTCONFIRMATIONDIALOG = 4;

  private static final int LAYOUT_FRAGMENTEXCEEDRESENDATTEMPTSDIALOG = 5;

  private static final int LAYOUT_FRAGMENTFAILEDOTPDIALOG = 6;

  private static final int LAYOUT_FRAGMENTMOBILEMONEYDEPOSITBOTTOMSHEET = 7;

  private static final int LAYOUT_FRAGMENTMOBILEMONEYDEPOSITFORM = 8;

  private static final int LAYOUT_FRAGMENTMOBILEMONEYDEPOSITSUMMARY = 9;

  private static final int LAYOUT_FRAGMENTVERIFYOTPDIALOG = 10;

  private static final int LAYOUT_MOBILEMONEYDEPOSITEXPIREDDIALOG = 11;

  private static final int LAYOUT_MOBILEMONEYDEPOSITFAILEDDIALOG = 12;

  private static final int LAYOUT_MOBILEMONEYDEPOSITPENDINGDIALOG = 13;

  private static final int LAYOUT_MOBILEMONEYDEPOSITSUCCESSDIALOG = 14;

  private static final int LAYOUT_RECENTLYUSEDNUMBERLISTITEM = 15;

  /**
   * Adding a layout needs a constant here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, an entry in
   * InnerLayoutIdLookup and a case in getDataBinder. If any one is missing, that layout resolves
   * to null or 0.
   */
  private static final int LAYOUT_E = 16;

  private static final int LAYOUT_F = 17;

  /**
   * The 15 is only an initial capacity; SparseIntArray grows as needed to hold all 17 entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are R.layout ids, which are large and not contiguous, so a sparse array is used instead
    // of indexing an array by id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_money_deposit, LAYOUT_ACTIVITYMOBILEMONEYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_amount_field, LAYOUT_CUSTOMAMOUNTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_phone_number_field, LAYOUT_CUSTOMPHONENUMBERFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation_dialog, LAYOUT_FRAGMENTCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exceed_resend_attempts_dialog, LAYOUT_FRAGMENTEXCEEDRESENDATTEMPTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_failed_otp_dialog, LAYOUT_FRAGMENTFAILEDOTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_money_deposit_bottomsheet, LAYOUT_FRAGMENTMOBILEMONEYDEPOSITBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_money_deposit_form, LAYOUT_FRAGMENTMOBILEMONEYDEPOSITFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_money_deposit_summary, LAYOUT_FRAGMENTMOBILEMONEYDEPOSITSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_otp_dialog, LAYOUT_FRAGMENTVERIFYOTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_money_deposit_expired_dialog, LAYOUT_MOBILEMONEYDEPOSITEXPIREDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_money_deposit_failed_dialog, LAYOUT_MOBILEMONEYDEPOSITFAILEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_money_deposit_pending_dialog, LAYOUT_MOBILEMONEYDEPOSITPENDINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_money_deposit_success_dialog, LAYOUT_MOBILEMONEYDEPOSITSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recently_used_number_list_item, LAYOUT_RECENTLYUSEDNUMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e, LAYOUT_E);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f, LAYOUT_F);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so a layout from another module skips
    // the switch and ends in null. For example, R.layout.custom_amount_field gives 2, which
    // selects the LAYOUT_CUSTOMAMOUNTFIELD case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag, such as "layout/custom_amount_field_0", is what tells the binding which layout
      // variant the view came from. Without it no binding class can be chosen, so a missing tag is
      // a hard error for a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string: the layout name followed by "_0". Any other tag,
      // for example "layout/custom_amount_field_1", throws an IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        // Each binding constructor takes the component and the root view. The class chosen in a
        // case must match the views of the layout it is paired with.
        case  LAYOUT_ACTIVITYMOBILEMONEYDEPOSIT: {
          if ("layout/activity_mobile_money_deposit_0".equals(tag)) {
            return new FragmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_money_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMAMOUNTFIELD: {
          if ("layout/custom_amount_field_0".equals(tag)) {
            return new SearchFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_amount_field is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPHONENUMBERFIELD: {
          if ("layout/custom_phone_number_field_0".equals(tag)) {
            return new CountryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_phone_number_field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMATIONDIALOG: {
          if ("layout/fragment_confirmation_dialog_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCEEDRESENDATTEMPTSDIALOG: {
          if ("layout/fragment_exceed_resend_attempts_dialog_0".equals(tag)) {
            // ScrollLayoutBindingImpl is also returned in the LAYOUT_E case, so changes to that
            // class affect both layouts.
            return new ScrollLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exceed_resend_attempts_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAILEDOTPDIALOG: {
          if ("layout/fragment_failed_otp_dialog_0".equals(tag)) {
            // ScrollLayoutBinding2 is likewise also returned in the LAYOUT_F case.
            return new ScrollLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_failed_otp_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEMONEYDEPOSITBOTTOMSHEET: {
          if ("layout/fragment_mobile_money_deposit_bottomsheet_0".equals(tag)) {
            return new ConstraintCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_money_deposit_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEMONEYDEPOSITFORM: {
          if ("layout/fragment_mobile_money_deposit_form_0".equals(tag)) {
            return new AmountPhoneFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_money_deposit_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEMONEYDEPOSITSUMMARY: {
          if ("layout/fragment_mobile_money_deposit_summary_0".equals(tag)) {
            return new BalanceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_money_deposit_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYOTPDIALOG: {
          if ("layout/fragment_verify_otp_dialog_0".equals(tag)) {
            return new PinEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_otp_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILEMONEYDEPOSITEXPIREDDIALOG: {
          if ("layout/mobile_money_deposit_expired_dialog_0".equals(tag)) {
            return new ListItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_expired_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILEMONEYDEPOSITFAILEDDIALOG: {
          if ("layout/mobile_money_deposit_failed_dialog_0".equals(tag)) {
            return new RowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_failed_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILEMONEYDEPOSITPENDINGDIALOG: {
          if ("layout/mobile_money_deposit_pending_dialog_0".equals(tag)) {
            return new MobileMoneyDepositPendingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_pending_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILEMONEYDEPOSITSUCCESSDIALOG: {
          if ("layout/mobile_money_deposit_success_dialog_0".equals(tag)) {
            return new ButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTLYUSEDNUMBERLISTITEM: {
          if ("layout/recently_used_number_list_item_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recently_used_number_list_item is invalid. Received: " + tag);
        }
        // Follows the same tag rule as the other cases: only "layout/e_0" is accepted.
        case  LAYOUT_E: {
          if ("layout/e_0".equals(tag)) {
            return new ScrollLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e is invalid. Received: " + tag);
        }
        case  LAYOUT_F: {
          if ("layout/f_0".equals(tag)) {
            return new ScrollLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for f is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known constant
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts this mapper knows. A known layout
    // whose first view lacks a tag throws; every other path falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is turned into 0 rather than being unboxed. For example,
    // "layout/e_0" returns R.layout.e, while "layout/e_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 14, so callers must be ready for a null
    // name.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Each call builds new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper for the base adapters that ship with the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the android_core_ui module's mapper, so that its layouts and binding ids can also be
    // resolved.
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names indexed by id, densely numbered from 0 to 14. Id 0 is "_all", the
   * id that stands for every variable at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColor");
      sKeys.put(2, "dataHolder");
      sKeys.put(3, "direction");
      sKeys.put(4, "errorMessage");
      sKeys.put(5, "img");
      sKeys.put(6, "isBalanceVisible");
      sKeys.put(7, "isBlockedBalanceVisible");
      sKeys.put(8, "isError");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "labelColor");
      sKeys.put(11, "labelText");
      sKeys.put(12, "providerName");
      sKeys.put(13, "showTvCheckTransaction");
      sKeys.put(14, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each key is exactly the tag string one case
     * accepts. A key and its switch case must therefore be edited together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Values are R.layout ids, which INTERNAL_LAYOUT_ID_LOOKUP then turns into the local
      // constants used by the switch.
      sKeys.put("layout/activity_mobile_money_deposit_0", R.layout.activity_mobile_money_deposit);
      sKeys.put("layout/custom_amount_field_0", R.layout.custom_amount_field);
      sKeys.put("layout/custom_phone_number_field_0", R.layout.custom_phone_number_field);
      sKeys.put("layout/fragment_confirmation_dialog_0", R.layout.fragment_confirmation_dialog);
      sKeys.put("layout/fragment_exceed_resend_attempts_dialog_0", R.layout.fragment_exceed_resend_attempts_dialog);
      sKeys.put("layout/fragment_failed_otp_dialog_0", R.layout.fragment_failed_otp_dialog);
      sKeys.put("layout/fragment_mobile_money_deposit_bottomsheet_0", R.layout.fragment_mobile_money_deposit_bottomsheet);
      sKeys.put("layout/fragment_mobile_money_deposit_form_0", R.layout.fragment_mobile_money_deposit_form);
      sKeys.put("layout/fragment_mobile_money_deposit_summary_0", R.layout.fragment_mobile_money_deposit_summary);
      sKeys.put("layout/fragment_verify_otp_dialog_0", R.layout.fragment_verify_otp_dialog);
      sKeys.put("layout/mobile_money_deposit_expired_dialog_0", R.layout.mobile_money_deposit_expired_dialog);
      sKeys.put("layout/mobile_money_deposit_failed_dialog_0", R.layout.mobile_money_deposit_failed_dialog);
      sKeys.put("layout/mobile_money_deposit_pending_dialog_0", R.layout.mobile_money_deposit_pending_dialog);
      sKeys.put("layout/mobile_money_deposit_success_dialog_0", R.layout.mobile_money_deposit_success_dialog);
      sKeys.put("layout/recently_used_number_list_item_0", R.layout.recently_used_number_list_item);
      sKeys.put("layout/e_0", R.layout.e);
      sKeys.put("layout/f_0", R.layout.f);
    }
  }
}
