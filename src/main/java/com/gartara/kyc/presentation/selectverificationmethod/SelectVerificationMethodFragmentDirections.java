/*
 * Describes the navigation actions leaving the verification-method selection screen. One action
 * carries no arguments. The other is a ToCollectVerificationFragment that keeps a country code and
 * a verification method in a map, rejects null for either, and turns them into a Bundle only when
 * getArguments is called. Its equality, hash and string forms all read that same map plus the
 * fixed action id.
 */
package com.gartara.kyc.presentation.selectverificationmethod;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gartara.kyc.R;
import com.gartara.kyc_api.domain.VerificationMethod;

import java.io.Serializable;
import java.util.HashMap;

public class SelectVerificationMethodFragmentDirections {
  private SelectVerificationMethodFragmentDirections() {
  }

  /**
   * Both arguments are required; passing null for either throws IllegalArgumentException before
   * any object is returned.
   */
  public static ToCollectVerificationFragment toCollectVerificationFragment(
      String countryCode, VerificationMethod method) {
    return new ToCollectVerificationFragment(countryCode, method);
  }

  public static NavDirections toRequestCameraPermissionFragment() {
    return new ActionOnlyNavDirections(R.id.toRequestCameraPermissionFragment);
  }

  public static class ToCollectVerificationFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor always fills both keys and the setters
     * overwrite them, so an instance can change after creation.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCollectVerificationFragment(String countryCode,
        VerificationMethod method) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      if (method == null) {
        throw new IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("method", method);
    }

    @SuppressWarnings("unchecked")
    public ToCollectVerificationFragment setCountryCode(String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToCollectVerificationFragment setMethod(VerificationMethod method) {
      if (method == null) {
        throw new IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("method", method);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Each key is copied into the Bundle only if present, so an absent argument is left out
      // rather than written as null.
      if (arguments.containsKey("countryCode")) {
        String countryCode = (String) arguments.get("countryCode");
        __outArguments.putString("countryCode", countryCode);
      }
      if (arguments.containsKey("method")) {
        VerificationMethod method = (VerificationMethod) arguments.get("method");
        // The branch depends on the declared type, not the runtime value: if VerificationMethod
        // implements Parcelable it goes through putParcelable; otherwise, if it is Serializable,
        // as every Java enum is, through putSerializable. A null value also takes the Parcelable
        // path.
        if (Parcelable.class.isAssignableFrom(VerificationMethod.class) || method == null) {
          __outArguments.putParcelable("method", Parcelable.class.cast(method));
        } else if (Serializable.class.isAssignableFrom(VerificationMethod.class)) {
          __outArguments.putSerializable("method", Serializable.class.cast(method));
        } else {
          throw new UnsupportedOperationException(VerificationMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.toCollectVerificationFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    public VerificationMethod getMethod() {
      return (VerificationMethod) arguments.get("method");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCollectVerificationFragment that = (ToCollectVerificationFragment) object;
      // Key presence is compared first, then the values with null-safe equals, and last the action
      // id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes fields with the multiplier 31 in the same order equals checks them; with both values
      // null the result is 31*31*31 + actionId, that is 29791 + actionId.
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + (getMethod() != null ? getMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives text such as ToCollectVerificationFragment(actionId=<id>){countryCode=<code>,
      // method=<method>}, using each value's own toString.
      return "ToCollectVerificationFragment(actionId=" + getActionId() + "){"
          + "countryCode=" + getCountryCode()
          + ", method=" + getMethod()
          + "}";
    }
  }
}
