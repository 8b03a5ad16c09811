/*
 * Maps the core UI module's eight layouts to their data-binding classes in the same three steps as
 * the airtime mapper. A layout resource id becomes a local index from 1 to 8 through
 * layoutIdsByBrId, the root view's tag must equal that layout's "_0" tag, and the matching binding
 * is then constructed. getLayoutId and convertBrIdToString answer the reverse lookups from small
 * holder classes filled on first use. Its only dependency is the base adapters mapper, and the
 * airtime mapper lists this one among its own dependencies.
 */
package com.gartara.android_core_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ActionItemBindingImpl;
import app.binding3.CountryPhoneInputBindingImpl;
import app.binding3.LoadingButtonBindingImpl;
import app.binding3.PaginatedBodaRecyclerviewBinding;
import app.binding3.PaginatedNestedRecyclerViewBinding;
import app.binding3.GartaraSliderViewBinding;
import app.binding3.TitleCardBindingImpl;
import app.binding3.ToggleCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to the local index used in getDataBinder.
  private static final SparseIntArray layoutIdsByBrId = new SparseIntArray(8);

  static {
    layoutIdsByBrId.put(R.layout.boda_balance_view, 1);
    layoutIdsByBrId.put(R.layout.boda_phone_number_edit_text, 2);
    layoutIdsByBrId.put(R.layout.fragment_balance_info_dialog, 3);
    layoutIdsByBrId.put(R.layout.fragment_unavailable_phone_provider, 4);
    layoutIdsByBrId.put(R.layout.item_network_state, 5);
    layoutIdsByBrId.put(R.layout.paginated_boda_recyclerview, 6);
    layoutIdsByBrId.put(R.layout.paginated_nested_recycler_view, 7);
    layoutIdsByBrId.put(R.layout.gartara_slider_view, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new single-element list on each call; this module adds no mapper beyond the base
    // adapters one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0 from the SparseIntArray, so the method falls through to null
    // without touching the view.
    int localizedLayoutId = layoutIdsByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws a RuntimeException before the switch is reached, even for a listed
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_network_state maps to index 5 and needs the tag
      // "layout/item_network_state_0" to produce a LoadingButtonBindingImpl; a listed layout with
      // any other tag throws IllegalArgumentException naming the layout and the tag received. Each
      // case either returns or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/boda_balance_view_0".equals(tag)) {
            return new ToggleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for boda_balance_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/boda_phone_number_edit_text_0".equals(tag)) {
            return new CountryPhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for boda_phone_number_edit_text is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_balance_info_dialog_0".equals(tag)) {
            return new ActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_info_dialog is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_unavailable_phone_provider_0".equals(tag)) {
            return new TitleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unavailable_phone_provider is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_network_state_0".equals(tag)) {
            return new LoadingButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/paginated_boda_recyclerview_0".equals(tag)) {
            return new PaginatedBodaRecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for paginated_boda_recyclerview is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/paginated_nested_recycler_view_0".equals(tag)) {
            return new PaginatedNestedRecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for paginated_nested_recycler_view is invalid. Received: " + tag);
        }
        // Index 8 is the last entry. Adding a layout needs a matching entry in layoutIdsByBrId, a
        // case here and a tag in LayoutIdLookup, all using the same names.
        case  8: {
          if ("layout/gartara_slider_view_0".equals(tag)) {
            return new GartaraSliderViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gartara_slider_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input. A null or empty array stops first, and for a listed layout the
   * first root's tag is only checked for null before the method falls through.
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
   * Returns 0 for a null tag and for any tag absent from LayoutIdLookup; the match is exact, so
   * "layout/item_network_state_1" also gives 0.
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
   * Lazily built holder; its keys must be exactly the tag strings that the switch in getDataBinder
   * compares against.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

    static {
      layoutIdsByTag.put("layout/boda_balance_view_0", R.layout.boda_balance_view);
      layoutIdsByTag.put("layout/boda_phone_number_edit_text_0", R.layout.boda_phone_number_edit_text);
      layoutIdsByTag.put("layout/fragment_balance_info_dialog_0", R.layout.fragment_balance_info_dialog);
      layoutIdsByTag.put("layout/fragment_unavailable_phone_provider_0", R.layout.fragment_unavailable_phone_provider);
      layoutIdsByTag.put("layout/item_network_state_0", R.layout.item_network_state);
      layoutIdsByTag.put("layout/paginated_boda_recyclerview_0", R.layout.paginated_boda_recyclerview);
      layoutIdsByTag.put("layout/paginated_nested_recycler_view_0", R.layout.paginated_nested_recycler_view);
      layoutIdsByTag.put("layout/gartara_slider_view_0", R.layout.gartara_slider_view);
    }
  }

  /**
   * Holds variable names for ids 0 to 12; any other id, negative or above 12, gives null from
   * convertBrIdToString.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(13);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "backgroundColor");
      brIdNames.put(2, "direction");
      brIdNames.put(3, "errorMessage");
      brIdNames.put(4, "img");
      brIdNames.put(5, "isBalanceVisible");
      brIdNames.put(6, "isBlockedBalanceVisible");
      brIdNames.put(7, "isError");
      brIdNames.put(8, "labelColor");
      brIdNames.put(9, "labelText");
      brIdNames.put(10, "providerName");
      brIdNames.put(11, "showTvCheckTransaction");
      brIdNames.put(12, "title");
    }
  }
}
