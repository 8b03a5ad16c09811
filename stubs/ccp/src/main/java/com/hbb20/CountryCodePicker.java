/*
 * Stand-in for com.hbb20.CountryCodePicker (library com.hbb20:ccp, not served by the package
 * registry). Written from this project's callers only: a LinearLayout whose TextView shows the
 * selected country's ISO code and calling code ("UG +256"), starting on the layout's
 * app:ccp_defaultNameCode (US where none is set); calling codes come from
 * libphonenumber-android. A click, when clickable, opens the library's list of the allowed
 * countries (all where none are set) in a dialog; a tap on a country selects it.
 */
package com.hbb20;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {

  public interface OnCountryChangeListener {
    void onCountrySelected();
  }

  private final TextView label;
  private PhoneNumberUtil phoneUtil;
  private final List<String> masterCountries = new ArrayList<>();
  private String defaultNameCode = "US";
  private String selectedNameCode = "US";
  private OnCountryChangeListener listener;
  private OnClickListener overrideClick;
  private EditText carrierEditText;
  private boolean ccpClickable = true;
  private boolean arrowShown = true;

  public CountryCodePicker(Context context) {
    this(context, null);
  }

  public CountryCodePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    label = new TextView(context);
    addView(label);
    // The layout's default country (app:ccp_defaultNameCode, declared by the app's attrs as the
    // library's own are not served) is selected when the layout is prepared, as the library does.
    int defaultAttr = context.getResources().getIdentifier("ccp_defaultNameCode", "attr", context.getPackageName());
    if (attrs != null && defaultAttr != 0) {
      TypedArray a = context.obtainStyledAttributes(attrs, new int[] {defaultAttr});
      String nameCode = a.getString(0);
      a.recycle();
      if (nameCode != null) {
        defaultNameCode = selectedNameCode = nameCode.toUpperCase(Locale.ROOT);
      }
    }
    super.setOnClickListener(v -> {
      if (overrideClick != null) {
        overrideClick.onClick(v);
      } else if (ccpClickable && isEnabled()) {
        showCountryList();
      }
    });
    refresh();
  }

  private void showCountryList() {
    Dialog dialog = new Dialog(getContext());
    LinearLayout rows = new LinearLayout(getContext());
    rows.setOrientation(VERTICAL);
    for (CCPCountry country : CCPCountry.getLibraryMasterCountriesEnglish()) {
      String code = country.getNameCode().toUpperCase(Locale.ROOT);
      if (!masterCountries.isEmpty() && !masterCountries.contains(code)) {
        continue;
      }
      TextView row = new TextView(getContext());
      row.setText(country.getName() + " (" + code + ") +" + country.getPhoneCode());
      row.setPadding(24, 24, 24, 24);
      row.setOnClickListener(v -> {
        setCountryForNameCode(code);
        dialog.dismiss();
      });
      rows.addView(row);
    }
    ScrollView list = new ScrollView(getContext());
    list.addView(rows);
    dialog.setContentView(list);
    dialog.show();
  }

  private PhoneNumberUtil util() {
    if (phoneUtil == null) {
      phoneUtil = PhoneNumberUtil.createInstance(getContext());
    }
    return phoneUtil;
  }

  private void refresh() {
    label.setText(selectedNameCode + " " + getSelectedCountryCodeWithPlus() + (arrowShown ? " \u25BE" : ""));
  }

  public void setOnCountryChangeListener(OnCountryChangeListener listener) {
    this.listener = listener;
  }

  public void overrideClickListener(OnClickListener click) {
    this.overrideClick = click;
  }

  public void setCcpClickable(boolean clickable) {
    this.ccpClickable = clickable;
  }

  /** Shows or hides the drop-down arrow after the code. */
  public void showArrow(boolean show) {
    this.arrowShown = show;
    refresh();
  }

  public void registerCarrierNumberEditText(EditText editText) {
    this.carrierEditText = editText;
  }

  /** Comma-separated ISO alpha-2 codes the picker is limited to; empty means all. */
  public void setCustomMasterCountries(String nameCodes) {
    masterCountries.clear();
    if (nameCodes != null) {
      for (String code : nameCodes.split(",")) {
        if (!TextUtils.isEmpty(code.trim())) {
          masterCountries.add(code.trim().toUpperCase(Locale.ROOT));
        }
      }
    }
  }

  public void setDefaultCountryUsingNameCode(String nameCode) {
    if (nameCode != null) {
      defaultNameCode = nameCode.toUpperCase(Locale.ROOT);
    }
  }

  /** Goes back to the default country (the kyc screen calls it after changing the country list). */
  public void resetToDefaultCountry() {
    setCountryForNameCode(defaultNameCode);
  }

  public void setCountryForNameCode(String nameCode) {
    if (nameCode == null) {
      return;
    }
    String code = nameCode.toUpperCase(Locale.ROOT);
    if (!masterCountries.isEmpty() && !masterCountries.contains(code)) {
      return;
    }
    boolean changed = !code.equals(selectedNameCode);
    selectedNameCode = code;
    refresh();
    if (changed && listener != null) {
      listener.onCountrySelected();
    }
  }

  public String getSelectedCountryNameCode() {
    return selectedNameCode;
  }

  /** The selected country's name in English. */
  public String getSelectedCountryName() {
    return new Locale("", selectedNameCode).getDisplayCountry(Locale.ENGLISH);
  }

  public String getSelectedCountryCode() {
    return String.valueOf(util().getCountryCodeForRegion(selectedNameCode));
  }

  public String getSelectedCountryCodeWithPlus() {
    return "+" + getSelectedCountryCode();
  }

  public String getFullNumber() {
    String carrier = carrierEditText == null ? "" : carrierEditText.getText().toString();
    return getSelectedCountryCode() + carrier.replaceAll("[^0-9]", "");
  }

  public String getFullNumberWithPlus() {
    return "+" + getFullNumber();
  }
}
