/*
 * Holds the two required arguments of the collect verification screen, a country code and a
 * VerificationMethod, in a string-keyed map. It moves them to and from an Android Bundle.
 * fromBundle is the reading path: it rejects a bundle missing either key, or holding null for
 * either, so parsed instances always contain both. Builder is the writing path and enforces the
 * same non-null rule on its constructor and setters. toBundle writes back only the keys present in
 * the map. equals, hashCode and toString all read through the getters.
 */
package com.gartara.kyc.presentation.collectverification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.gartara.kyc_api.domain.VerificationMethod;

import java.io.Serializable;
import java.util.HashMap;

public class CollectVerificationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument names "countryCode" and "method"; the getters cast values back
   * to their types.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; only fromBundle uses it, and fills both keys before returning.
   */
  private CollectVerificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CollectVerificationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static CollectVerificationFragmentArgs fromBundle(Bundle bundle) {
    CollectVerificationFragmentArgs __result = new CollectVerificationFragmentArgs();
    // Lets the bundle resolve app classes when it unmarshals a Parcelable or Serializable method
    // value.
    bundle.setClassLoader(CollectVerificationFragmentArgs.class.getClassLoader());
    // A missing key and a present key with a null value both end in IllegalArgumentException, but
    // with different messages.
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("method")) {
      VerificationMethod method;
      // This tests the declared type, not the stored value, so the outcome is the same for every
      // bundle; if VerificationMethod is neither Parcelable nor Serializable, every parse throws
      // here.
      if (Parcelable.class.isAssignableFrom(VerificationMethod.class) || Serializable.class.isAssignableFrom(VerificationMethod.class)) {
        method = (VerificationMethod) bundle.get("method");
      } else {
        throw new UnsupportedOperationException(VerificationMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (method == null) {
        throw new IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("method", method);
    } else {
      throw new IllegalArgumentException("Required argument \"method\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  public VerificationMethod getMethod() {
    return (VerificationMethod) arguments.get("method");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    if (arguments.containsKey("method")) {
      VerificationMethod method = (VerificationMethod) arguments.get("method");
      // The type check comes first; a null value also takes the putParcelable branch whatever its
      // type.
      if (Parcelable.class.isAssignableFrom(VerificationMethod.class) || method == null) {
        __result.putParcelable("method", Parcelable.class.cast(method));
      } else if (Serializable.class.isAssignableFrom(VerificationMethod.class)) {
        __result.putSerializable("method", Serializable.class.cast(method));
      } else {
        throw new UnsupportedOperationException(VerificationMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CollectVerificationFragmentArgs that = (CollectVerificationFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key mapped to null are
    // treated as different.
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    if (arguments.containsKey("method") != that.arguments.containsKey("method")) {
      return false;
    }
    if (getMethod() != null ? !getMethod().equals(that.getMethod()) : that.getMethod() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the values only, not key presence. With a country-code hash of h1 and a method hash
    // of h2 the result is 31*(31*1+h1)+h2 = 961+31*h1+h2; a null contributes 0.
    int result = 1;
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    result = 31 * result + (getMethod() != null ? getMethod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CollectVerificationFragmentArgs{"
        + "countryCode=" + getCountryCode()
        + ", method=" + getMethod()
        + "}";
  }

  /**
   * Mutable builder. Setters reject null and return the builder so calls can be chained, and build
   * snapshots the current map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so setters here leave the original
     * unchanged.
     */
    public Builder(CollectVerificationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The country code is checked and stored before the method is checked, so a null method throws
     * after the country code has been put.
     */
    public Builder(String countryCode, VerificationMethod method) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      if (method == null) {
        throw new IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("method", method);
    }

    public CollectVerificationFragmentArgs build() {
      return new CollectVerificationFragmentArgs(arguments);
    }

    public Builder setCountryCode(String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    public Builder setMethod(VerificationMethod method) {
      if (method == null) {
        throw new IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("method", method);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    public VerificationMethod getMethod() {
      return (VerificationMethod) arguments.get("method");
    }
  }
}
