/*
 * Resolves data-binding classes for this module's six layouts. A layout resource id is first
 * turned into a local index from 1 to 6 through layoutIdsByBrId. getDataBinder then compares the
 * root view's tag with that layout's "_0" tag and builds the matching binding class, throwing if
 * the tag is missing or does not match. getLayoutId runs the reverse lookup from tag string to
 * resource id, and convertBrIdToString names binding variable ids. Layouts not listed here give
 * null or 0, and collectDependencies lists the further mappers this one declares.
 */
package com.gartara.airtime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AirtimeIntroductionFragmentBinding;
import app.binding.AmountFragmentBinding;
import app.binding.ContainerBinding;
import app.binding.LimitExceededBottomDialogBinding2;
import app.binding.NotEnoughBalanceBottomDialogBinding;
import app.binding.VisibilityToggleBinding;

import app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to the local index used in getDataBinder.
  private static final SparseIntArray layoutIdsByBrId = new SparseIntArray(6);

  static {
    layoutIdsByBrId.put(R.layout.fragment_airtime_introduction, 1);
    layoutIdsByBrId.put(R.layout.fragment_amount, 2);
    layoutIdsByBrId.put(R.layout.fragment_limit_exceeded_bottom_dialog, 3);
    layoutIdsByBrId.put(R.layout.fragment_not_enough_balance_bottom_dialog, 4);
    layoutIdsByBrId.put(R.layout.fragment_other_amount_bottom_dialog, 5);
    layoutIdsByBrId.put(R.layout.fragment_result, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call with two further mappers: the base adapters one and the
    // core UI module's mapper, whose own list adds only the base adapters one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unlisted layout id skips the whole
    // block and ends in null; every listed id maps to 1 or above.
    int localizedLayoutId = layoutIdsByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding class is chosen by tag, not by view type, so a root view without a tag cannot
      // be bound and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.fragment_amount gives index 2; a tag of "layout/fragment_amount_0"
      // yields an AmountFragmentBinding, while any other tag, such as one ending in "_1", throws
      // IllegalArgumentException showing the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_airtime_introduction_0".equals(tag)) {
            return new AirtimeIntroductionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_airtime_introduction is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_amount_0".equals(tag)) {
            return new AmountFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amount is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_limit_exceeded_bottom_dialog_0".equals(tag)) {
            return new LimitExceededBottomDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limit_exceeded_bottom_dialog is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_not_enough_balance_bottom_dialog_0".equals(tag)) {
            return new NotEnoughBalanceBottomDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_enough_balance_bottom_dialog is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_other_amount_bottom_dialog_0".equals(tag)) {
            return new VisibilityToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_amount_bottom_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Checks only the first root's tag, and every path returns null, so none of the six layouts gets
   * a binding here; a null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a layout tag back to its resource id; a null tag or one not in LayoutIdLookup, such
   * as "layout/fragment_result_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Nested holder, so Java class initialization fills the map only when getLayoutId first runs.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);

    static {
      layoutIdsByTag.put("layout/fragment_airtime_introduction_0", R.layout.fragment_airtime_introduction);
      layoutIdsByTag.put("layout/fragment_amount_0", R.layout.fragment_amount);
      layoutIdsByTag.put("layout/fragment_limit_exceeded_bottom_dialog_0", R.layout.fragment_limit_exceeded_bottom_dialog);
      layoutIdsByTag.put("layout/fragment_not_enough_balance_bottom_dialog_0", R.layout.fragment_not_enough_balance_bottom_dialog);
      layoutIdsByTag.put("layout/fragment_other_amount_bottom_dialog_0", R.layout.fragment_other_amount_bottom_dialog);
      layoutIdsByTag.put("layout/fragment_result_0", R.layout.fragment_result);
    }
  }

  /**
   * Names binding variable ids 0 to 15; SparseArray.get returns null for any other id. The
   * numbering is local to each mapper, so id 5 is "isAirtimeBuyLoading" here but
   * "isBalanceVisible" in the core UI mapper.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(16);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "backgroundColor");
      brIdNames.put(2, "direction");
      brIdNames.put(3, "errorMessage");
      brIdNames.put(4, "img");
      brIdNames.put(5, "isAirtimeBuyLoading");
      brIdNames.put(6, "isBalanceVisible");
      brIdNames.put(7, "isBlockedBalanceVisible");
      brIdNames.put(8, "isError");
      brIdNames.put(9, "isLoading");
      brIdNames.put(10, "labelColor");
      brIdNames.put(11, "labelText");
      brIdNames.put(12, "loading");
      brIdNames.put(13, "providerName");
      brIdNames.put(14, "showTvCheckTransaction");
      brIdNames.put(15, "title");
    }
  }
}
