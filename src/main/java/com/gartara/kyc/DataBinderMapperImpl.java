/*
 * Turns an inflated root view into the generated binding object for one of seven layouts, and
 * answers the reverse lookups the binding runtime asks for. A layout resource id is first mapped
 * to a local code 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag must equal
 * the expected "layout/<name>_0" string before the binding is constructed. getLayoutId goes the
 * other way, from tag string to resource id, convertBrIdToString turns a property id into its
 * name, and collectDependencies returns the base-adapters mapper as this mapper's single
 * dependency.
 */
package com.gartara.kyc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.kyc.databinding.DialogConsentProfileChangesBindingImpl;
import com.gartara.kyc.databinding.FragmentCollectDocumentBindingImpl;
import com.gartara.kyc.databinding.FragmentSelectVerificationMethodBindingImpl;
import com.gartara.kyc.databinding.FragmentSummaryBindingImpl;
import com.gartara.kyc.databinding.FragmentVerifyBasicIdentityBindingImpl;
import com.gartara.kyc.databinding.FragmentVerifyDocumentBindingImpl;
import com.gartara.kyc.databinding.ViewVerificationMethodBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGCONSENTPROFILECHANGES = 1;

  private static final int LAYOUT_FRAGMENTCOLLECTDOCUMENT = 2;

  private static final int LAYOUT_FRAGMENTSELECTVERIFICATIONMETHOD = 3;

  private static final int LAYOUT_FRAGMENTSUMMARY = 4;

  private static final int LAYOUT_FRAGMENTVERIFYBASICIDENTITY = 5;

  private static final int LAYOUT_FRAGMENTVERIFYDOCUMENT = 6;

  private static final int LAYOUT_VIEWVERIFICATIONMETHOD = 7;

  /**
   * Keys are the seven R.layout ids and values the local codes; it is filled once in the static
   * block, and looking up any other layout returns SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.kyc.R.layout.dialog_consent_profile_changes, LAYOUT_DIALOGCONSENTPROFILECHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.kyc.R.layout.fragment_collect_document, LAYOUT_FRAGMENTCOLLECTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.kyc.R.layout.fragment_select_verification_method, LAYOUT_FRAGMENTSELECTVERIFICATIONMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.kyc.R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.kyc.R.layout.fragment_verify_basic_identity, LAYOUT_FRAGMENTVERIFYBASICIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.kyc.R.layout.fragment_verify_document, LAYOUT_FRAGMENTVERIFYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.kyc.R.layout.view_verification_method, LAYOUT_VIEWVERIFICATIONMETHOD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id outside the table yields 0, which fails the > 0 test and falls through to return null,
    // so the caller gets no binding from this mapper for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a miss, so the RuntimeException is
      // thrown before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONSENTPROFILECHANGES: {
          if ("layout/dialog_consent_profile_changes_0".equals(tag)) {
            return new DialogConsentProfileChangesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consent_profile_changes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTDOCUMENT: {
          if ("layout/fragment_collect_document_0".equals(tag)) {
            return new FragmentCollectDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTVERIFICATIONMETHOD: {
          if ("layout/fragment_select_verification_method_0".equals(tag)) {
            return new FragmentSelectVerificationMethodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_verification_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          // The tag must match exactly: a root tagged "layout/fragment_summary_0" builds
          // FragmentSummaryBindingImpl, while any other non-null tag for this layout throws
          // IllegalArgumentException quoting the received value.
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYBASICIDENTITY: {
          if ("layout/fragment_verify_basic_identity_0".equals(tag)) {
            return new FragmentVerifyBasicIdentityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_basic_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYDOCUMENT: {
          if ("layout/fragment_verify_document_0".equals(tag)) {
            return new FragmentVerifyDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_document is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVERIFICATIONMETHOD: {
          if ("layout/view_verification_method_0".equals(tag)) {
            return new ViewVerificationMethodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_verification_method is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the table; every known layout either returns a binding
    // or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, since HashMap.get gives null for a
    // missing key and the ternary turns that into 0 instead of unboxing null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 to 12, because SparseArray.get is called without a
    // fallback value.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is created on each call and is the only entry in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout whose first view is tagged this overload
      // returns null; only a missing tag makes it throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Property names indexed by id 0 to 12, read only by convertBrIdToString; the capacity of 13
     * matches the thirteen entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isCapturing");
      sKeys.put(2, "isConsenting");
      sKeys.put(3, "isCountriesLoading");
      sKeys.put(4, "isLoading");
      sKeys.put(5, "isMethodsLoading");
      sKeys.put(6, "isValid");
      sKeys.put(7, "isVerifying");
      sKeys.put(8, "torchMode");
      sKeys.put(9, "uploadProgress");
      sKeys.put(10, "validationError");
      sKeys.put(11, "validationErrorDetails");
      sKeys.put(12, "verificationMethod");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each expected tag string to its R.layout id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP's
     * keys, and is read by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_consent_profile_changes_0", com.gartara.kyc.R.layout.dialog_consent_profile_changes);
      sKeys.put("layout/fragment_collect_document_0", com.gartara.kyc.R.layout.fragment_collect_document);
      sKeys.put("layout/fragment_select_verification_method_0", com.gartara.kyc.R.layout.fragment_select_verification_method);
      sKeys.put("layout/fragment_summary_0", com.gartara.kyc.R.layout.fragment_summary);
      sKeys.put("layout/fragment_verify_basic_identity_0", com.gartara.kyc.R.layout.fragment_verify_basic_identity);
      sKeys.put("layout/fragment_verify_document_0", com.gartara.kyc.R.layout.fragment_verify_document);
      sKeys.put("layout/view_verification_method_0", com.gartara.kyc.R.layout.view_verification_method);
    }
  }
}
