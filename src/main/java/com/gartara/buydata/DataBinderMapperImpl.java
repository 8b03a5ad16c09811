/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for the
 * eleven layouts listed here, and answers the reverse and naming lookups the data binding library
 * makes. getDataBinder first maps the resource id to a local code from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal that layout's exact
 * "layout/..._0" string before constructing the BindingImpl. getLayoutId goes from such a tag back
 * to the resource id, and convertBrIdToString turns a small int into a property name; both read
 * tables in nested holder classes. collectDependencies names two more mappers for the library to
 * consult as well.
 */
package com.gartara.buydata;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.databinding.FragmentBuyDataResultBindingImpl;
import com.gartara.buydata.databinding.FragmentDataBillDetailsBindingImpl;
import com.gartara.buydata.databinding.FragmentInsufficientWalletBalanceDialogBindingImpl;
import com.gartara.buydata.databinding.FragmentPaymentConfirmationBindingImpl;
import com.gartara.buydata.databinding.FragmentRecipientBindingImpl;
import com.gartara.buydata.databinding.FragmentSelectBundleBindingImpl;
import com.gartara.buydata.databinding.ItemDataBundleBindingImpl;
import com.gartara.buydata.databinding.ItemDataProviderBindingImpl;
import com.gartara.buydata.databinding.ItemHeaderTitleBindingImpl;
import com.gartara.buydata.databinding.LayoutDataToolbarBindingImpl;
import com.gartara.buydata.databinding.ViewBillDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and fixed once the class is loaded, so instances carry no fields and any
 * number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * resource id is not one of the eleven layouts here.
   */
  private static final int LAYOUT_FRAGMENTBUYDATARESULT = 1;

  private static final int LAYOUT_FRAGMENTDATABILLDETAILS = 2;

  private static final int LAYOUT_FRAGMENTINSUFFICIENTWALLETBALANCEDIALOG = 3;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 4;

  private static final int LAYOUT_FRAGMENTRECIPIENT = 5;

  private static final int LAYOUT_FRAGMENTSELECTBUNDLE = 6;

  private static final int LAYOUT_ITEMDATABUNDLE = 7;

  private static final int LAYOUT_ITEMDATAPROVIDER = 8;

  private static final int LAYOUT_ITEMHEADERTITLE = 9;

  private static final int LAYOUT_LAYOUTDATATOOLBAR = 10;

  private static final int LAYOUT_VIEWBILLDETAILS = 11;

  /**
   * Keys are R.layout resource ids and values are the local codes above; capacity 11 matches the
   * eleven put calls below, which fill the table once in the static block for read-only use
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_data_result, LAYOUT_FRAGMENTBUYDATARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_bill_details, LAYOUT_FRAGMENTDATABILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insufficient_wallet_balance_dialog, LAYOUT_FRAGMENTINSUFFICIENTWALLETBALANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipient, LAYOUT_FRAGMENTRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_bundle, LAYOUT_FRAGMENTSELECTBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_bundle, LAYOUT_ITEMDATABUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_provider, LAYOUT_ITEMDATAPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_title, LAYOUT_ITEMHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_toolbar, LAYOUT_LAYOUTDATATOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bill_details, LAYOUT_VIEWBILLDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this is 0, which skips the switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to be one of the eleven; a view without
      // a tag then fails with RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBUYDATARESULT: {
          // The tag must equal this literal exactly, and equals on a String is false for any
          // non-String tag. For example, a view tagged "layout/item_data_bundle_0" passed with
          // R.layout.fragment_buy_data_result throws IllegalArgumentException quoting that tag.
          if ("layout/fragment_buy_data_result_0".equals(tag)) {
            return new FragmentBuyDataResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_data_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATABILLDETAILS: {
          if ("layout/fragment_data_bill_details_0".equals(tag)) {
            return new FragmentDataBillDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSUFFICIENTWALLETBALANCEDIALOG: {
          if ("layout/fragment_insufficient_wallet_balance_dialog_0".equals(tag)) {
            return new FragmentInsufficientWalletBalanceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insufficient_wallet_balance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
          if ("layout/fragment_payment_confirmation_0".equals(tag)) {
            return new FragmentPaymentConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPIENT: {
          if ("layout/fragment_recipient_0".equals(tag)) {
            return new FragmentRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTBUNDLE: {
          if ("layout/fragment_select_bundle_0".equals(tag)) {
            return new FragmentSelectBundleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATABUNDLE: {
          if ("layout/item_data_bundle_0".equals(tag)) {
            return new ItemDataBundleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAPROVIDER: {
          if ("layout/item_data_provider_0".equals(tag)) {
            return new ItemDataProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERTITLE: {
          if ("layout/item_header_title_0".equals(tag)) {
            return new ItemHeaderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATATOOLBAR: {
          if ("layout/layout_data_toolbar_0".equals(tag)) {
            return new LayoutDataToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBILLDETAILS: {
          if ("layout/view_bill_details_0".equals(tag)) {
            return new ViewBillDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bill_details is invalid. Received: " + tag);
        }
      }
    }
    // Null comes back only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP; every
    // known id either yields a binding or throws.
    return null;
  }

  /**
   * In the multi-view variant, a null or empty array returns null, and only the first view's tag
   * is checked.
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
      // The switch has no cases, so for any of the eleven layouts a tagged first view still leads
      // to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which is never a valid Android resource id, so
    // callers see a single not-found value.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in InnerLayoutIdLookup; for example, "layout/view_bill_details_0" gives
    // R.layout.view_bill_details.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so localId 13 gives "isLoading" while 25 or
    // any negative id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 is for the two mappers added next; each call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, the JVM builds this table only when convertBrIdToString first touches the
   * class. Its 25 keys run from 0 to 24 with no gaps, and the names are in code-point order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColor");
      sKeys.put(2, "bundle");
      sKeys.put(3, "cashbackAmount");
      sKeys.put(4, "cashbackPercentage");
      sKeys.put(5, "direction");
      sKeys.put(6, "errorMessage");
      sKeys.put(7, "hasCashback");
      sKeys.put(8, "img");
      sKeys.put(9, "invoice");
      sKeys.put(10, "isBalanceVisible");
      sKeys.put(11, "isBlockedBalanceVisible");
      sKeys.put(12, "isError");
      sKeys.put(13, "isLoading");
      sKeys.put(14, "isValidNumber");
      sKeys.put(15, "labelColor");
      sKeys.put(16, "labelText");
      sKeys.put(17, "provider");
      sKeys.put(18, "providerName");
      sKeys.put(19, "selectedProvider");
      sKeys.put(20, "showShadow");
      sKeys.put(21, "showTvCheckTransaction");
      sKeys.put(22, "source");
      sKeys.put(23, "success");
      sKeys.put(24, "title");
    }
  }

  /**
   * Holds the same eleven tag strings that getDataBinder compares against, each keyed to its
   * R.layout id. A tag changed in one place but not the other makes getLayoutId and getDataBinder
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_buy_data_result_0", R.layout.fragment_buy_data_result);
      sKeys.put("layout/fragment_data_bill_details_0", R.layout.fragment_data_bill_details);
      sKeys.put("layout/fragment_insufficient_wallet_balance_dialog_0", R.layout.fragment_insufficient_wallet_balance_dialog);
      sKeys.put("layout/fragment_payment_confirmation_0", R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_recipient_0", R.layout.fragment_recipient);
      sKeys.put("layout/fragment_select_bundle_0", R.layout.fragment_select_bundle);
      sKeys.put("layout/item_data_bundle_0", R.layout.item_data_bundle);
      sKeys.put("layout/item_data_provider_0", R.layout.item_data_provider);
      sKeys.put("layout/item_header_title_0", R.layout.item_header_title);
      sKeys.put("layout/layout_data_toolbar_0", R.layout.layout_data_toolbar);
      sKeys.put("layout/view_bill_details_0", R.layout.view_bill_details);
    }
  }
}
