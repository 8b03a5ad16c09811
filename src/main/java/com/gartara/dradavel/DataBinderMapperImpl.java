/*
 * Maps this module's two data-binding layouts to their binding classes and converts between layout
 * tags, layout resource ids and property names. getDataBinder first turns a resource id into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before
 * constructing the binding. getLayoutId and convertBrIdToString read the two nested tables.
 * collectDependencies returns two further mappers, from the base-adapters library and from
 * android_core_ui.
 */
package com.gartara.dradavel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.dradavel.databinding.FragmentCollectFeedbackBindingImpl;
import com.gartara.dradavel.databinding.FragmentEntryDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * a layout of this module."
   */
  private static final int LAYOUT_FRAGMENTCOLLECTFEEDBACK = 1;

  private static final int LAYOUT_FRAGMENTENTRYDIALOG = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_feedback, LAYOUT_FRAGMENTCOLLECTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_dialog, LAYOUT_FRAGMENTENTRYDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOLLECTFEEDBACK: {
          // The tag must equal this string exactly. Any other non-null tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_collect_feedback_0".equals(tag)) {
            return new FragmentCollectFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRYDIALOG: {
          if ("layout/fragment_entry_dialog_0".equals(tag)) {
            return new FragmentEntryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entry_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Because the switch below has no cases,
    // this overload otherwise returns null for both layouts, unless the first view has no tag,
    // which throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/fragment_entry_dialog_0 gives R.layout.fragment_entry_dialog, while an
    // unknown tag gives 0, the same as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 9.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * These ids are this table's own numbering, not the values in BR. For example, errorMessage is
     * 1 here but 40 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "errorMessage");
      sKeys.put(2, "isBalanceVisible");
      sKeys.put(3, "isBlockedBalanceVisible");
      sKeys.put(4, "isError");
      sKeys.put(5, "isLoading");
      sKeys.put(6, "isValid");
      sKeys.put(7, "showTvCheckTransaction");
      sKeys.put(8, "title");
      sKeys.put(9, "ui");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_collect_feedback_0", com.gartara.dradavel.R.layout.fragment_collect_feedback);
      sKeys.put("layout/fragment_entry_dialog_0", com.gartara.dradavel.R.layout.fragment_entry_dialog);
    }
  }
}
