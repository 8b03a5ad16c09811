/*
 * Resolves the auth module's ten layouts to their generated binding classes, and maps tags and
 * variable ids to and from their numeric forms. A framework layout id is first narrowed to a local
 * id 1..10 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then checks the view's
 * tag against the one tag string expected for that layout before constructing the binding.
 * getLayoutId runs the reverse route, from tag string to layout id, using a table keyed by those
 * same strings. Both name tables live in nested holder classes that are built on first use.
 */
package com.gartara.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.auth.databinding.FragmentAuthCollectConsentBindingImpl;
import com.gartara.auth.databinding.FragmentAuthCompleteProfileBindingImpl;
import com.gartara.auth.databinding.FragmentAuthLoginBindingImpl;
import com.gartara.auth.databinding.FragmentAuthPickGenderBindingImpl;
import com.gartara.auth.databinding.FragmentAuthVerificationBindingImpl;
import com.gartara.auth.databinding.FragmentChooseOtpSourceBindingImpl;
import com.gartara.auth.databinding.ItemAuthCountryBindingImpl;
import com.gartara.auth.databinding.ItemAuthGenderBindingImpl;
import com.gartara.auth.databinding.ItemAuthOtpSourceBindingImpl;
import com.gartara.auth.databinding.ViewGartaraPhoneNumberEditTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to mean
   * "not an auth layout".
   */
  private static final int LAYOUT_FRAGMENTAUTHCOLLECTCONSENT = 1;

  private static final int LAYOUT_FRAGMENTAUTHCOMPLETEPROFILE = 2;

  private static final int LAYOUT_FRAGMENTAUTHLOGIN = 3;

  private static final int LAYOUT_FRAGMENTAUTHPICKGENDER = 4;

  private static final int LAYOUT_FRAGMENTAUTHVERIFICATION = 5;

  private static final int LAYOUT_FRAGMENTCHOOSEOTPSOURCE = 6;

  private static final int LAYOUT_ITEMAUTHCOUNTRY = 7;

  private static final int LAYOUT_ITEMAUTHGENDER = 8;

  private static final int LAYOUT_ITEMAUTHOTPSOURCE = 9;

  /**
   * Local id 10. The static block pairs it with R.layout.view_gartara_phone_number_edit_text, and
   * the matching case below checks that layout's tag.
   */
  private static final int LAYOUT_VIEWSAFEBODAPHONENUMBEREDITTEXT = 10;

  /**
   * Capacity 10 holds the ten puts in the static block, one per local id. The block runs at class
   * initialization, before any method can read the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_collect_consent, LAYOUT_FRAGMENTAUTHCOLLECTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_complete_profile, LAYOUT_FRAGMENTAUTHCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_login, LAYOUT_FRAGMENTAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_pick_gender, LAYOUT_FRAGMENTAUTHPICKGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_verification, LAYOUT_FRAGMENTAUTHVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_otp_source, LAYOUT_FRAGMENTCHOOSEOTPSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_country, LAYOUT_ITEMAUTHCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_gender, LAYOUT_ITEMAUTHGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_otp_source, LAYOUT_ITEMAUTHOTPSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gartara_phone_number_edit_text, LAYOUT_VIEWSAFEBODAPHONENUMBEREDITTEXT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only two entries: the base adapters mapper and the android_core_ui mapper, each constructed
    // anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.fragment_auth_login gives 3, which selects the
    // LAYOUT_FRAGMENTAUTHLOGIN case. A layout id from another module gives 0, and the method
    // returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout on an untagged view throws instead of returning null, since there is no tag
      // to check against the expected string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAUTHCOLLECTCONSENT: {
          // equals is called on the literal, so a tag of any type is compared without a cast. Only
          // the exact "_0" string is accepted; any other value throws below, with the received tag
          // in the message.
          if ("layout/fragment_auth_collect_consent_0".equals(tag)) {
            return new FragmentAuthCollectConsentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_collect_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHCOMPLETEPROFILE: {
          if ("layout/fragment_auth_complete_profile_0".equals(tag)) {
            return new FragmentAuthCompleteProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHLOGIN: {
          if ("layout/fragment_auth_login_0".equals(tag)) {
            return new FragmentAuthLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHPICKGENDER: {
          if ("layout/fragment_auth_pick_gender_0".equals(tag)) {
            return new FragmentAuthPickGenderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_pick_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHVERIFICATION: {
          if ("layout/fragment_auth_verification_0".equals(tag)) {
            return new FragmentAuthVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEOTPSOURCE: {
          if ("layout/fragment_choose_otp_source_0".equals(tag)) {
            return new FragmentChooseOtpSourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_otp_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHCOUNTRY: {
          if ("layout/item_auth_country_0".equals(tag)) {
            return new ItemAuthCountryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHGENDER: {
          if ("layout/item_auth_gender_0".equals(tag)) {
            return new ItemAuthGenderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHOTPSOURCE: {
          if ("layout/item_auth_otp_source_0".equals(tag)) {
            return new ItemAuthOtpSourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_otp_source is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSAFEBODAPHONENUMBEREDITTEXT: {
          if ("layout/view_gartara_phone_number_edit_text_0".equals(tag)) {
            return new ViewGartaraPhoneNumberEditTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_gartara_phone_number_edit_text is invalid. Received: " + tag);
        }
      }
    }
    // This return is reached only when the layout id has no local id, because every case above
    // either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys here are the same strings getDataBinder accepts, so "layout/item_auth_gender_0" gives
    // R.layout.item_auth_gender. Any other tag leaves tmpVal null, and the ternary returns 0
    // rather than unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Known layouts still go through the tag check on view[0] only. With no cases in the switch
    // they also end at return null, so this overload never builds a binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0..18 give a name and any other id gives null; for example, 13 gives "phoneNumber".
    // These ids are not those of com.gartara.auth.BR: passing BR.amount (5) gives "img", and
    // BR.phoneNumber (115) gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Capacity 19 matches the 19 puts. The names follow the same character order as
     * com.gartara.auth.BR but are numbered densely from 0 over this shorter list, so
     * backgroundColor is 1 here and 7 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColor");
      sKeys.put(2, "direction");
      sKeys.put(3, "errorMessage");
      sKeys.put(4, "imageResId");
      sKeys.put(5, "img");
      sKeys.put(6, "isBalanceVisible");
      sKeys.put(7, "isBlockedBalanceVisible");
      sKeys.put(8, "isError");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "isValid");
      sKeys.put(11, "labelColor");
      sKeys.put(12, "labelText");
      sKeys.put(13, "phoneNumber");
      sKeys.put(14, "secondsToResend");
      sKeys.put(15, "showTvCheckTransaction");
      sKeys.put(16, "source");
      sKeys.put(17, "title");
      sKeys.put(18, "verifyByWhatsapp");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds ten entries, one per layout. The qualified com.gartara.auth.R references resolve to
     * the same constants as the unqualified R used in INTERNAL_LAYOUT_ID_LOOKUP, since this class
     * is in that package.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key must equal the string the corresponding getDataBinder case compares against.
      // Changing one without the other makes getLayoutId and getDataBinder disagree about that
      // layout's tag.
      sKeys.put("layout/fragment_auth_collect_consent_0", com.gartara.auth.R.layout.fragment_auth_collect_consent);
      sKeys.put("layout/fragment_auth_complete_profile_0", com.gartara.auth.R.layout.fragment_auth_complete_profile);
      sKeys.put("layout/fragment_auth_login_0", com.gartara.auth.R.layout.fragment_auth_login);
      sKeys.put("layout/fragment_auth_pick_gender_0", com.gartara.auth.R.layout.fragment_auth_pick_gender);
      sKeys.put("layout/fragment_auth_verification_0", com.gartara.auth.R.layout.fragment_auth_verification);
      sKeys.put("layout/fragment_choose_otp_source_0", com.gartara.auth.R.layout.fragment_choose_otp_source);
      sKeys.put("layout/item_auth_country_0", com.gartara.auth.R.layout.item_auth_country);
      sKeys.put("layout/item_auth_gender_0", com.gartara.auth.R.layout.item_auth_gender);
      sKeys.put("layout/item_auth_otp_source_0", com.gartara.auth.R.layout.item_auth_otp_source);
      sKeys.put("layout/view_gartara_phone_number_edit_text_0", com.gartara.auth.R.layout.view_gartara_phone_number_edit_text);
    }
  }
}
