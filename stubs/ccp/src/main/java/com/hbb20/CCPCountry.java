/*
 * Stand-in for com.hbb20.CCPCountry (library com.hbb20:ccp, not served by the package registry),
 * written from this project's callers only: the countries ISO 3166 lists, named in English by
 * java.util.Locale, with their calling codes from libphonenumber-android (its metadata is read
 * through the running application's assets). The flag is one platform icon for every country.
 */
package com.hbb20;

import android.app.Application;
import android.content.Context;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CCPCountry {
  private final String nameCode;
  private final String name;
  private final String phoneCode;

  private CCPCountry(String nameCode, String name, String phoneCode) {
    this.nameCode = nameCode;
    this.name = name;
    this.phoneCode = phoneCode;
  }

  /** Every region libphonenumber gives a calling code, in the order of Locale's ISO list. */
  public static List<CCPCountry> getLibraryMasterCountriesEnglish() {
    PhoneNumberUtil util = PhoneNumberUtil.createInstance(currentApplication());
    List<CCPCountry> countries = new ArrayList<>();
    for (String code : Locale.getISOCountries()) {
      int calling = util.getCountryCodeForRegion(code);
      if (calling != 0) {
        countries.add(new CCPCountry(code.toLowerCase(Locale.ROOT),
            new Locale("", code).getDisplayCountry(Locale.ENGLISH), String.valueOf(calling)));
      }
    }
    return countries;
  }

  private static Context currentApplication() {
    try {
      return (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No running application to read phone metadata from", e);
    }
  }

  public String getNameCode() {
    return nameCode;
  }

  public int getFlagID() {
    return android.R.drawable.ic_dialog_map;
  }

  public String getName() {
    return name;
  }

  public String getPhoneCode() {
    return phoneCode;
  }
}
