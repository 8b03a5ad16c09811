/*
 * Supplies the navigation action from the initialize verification screen to the collect document
 * screen, carrying a required VerificationStep. toCollectDocumentFragment creates a
 * ToCollectDocumentFragment holding the step in a string-keyed map. The navigation layer reads
 * getActionId and getArguments, which packs the step into a Bundle under "step". Both the
 * constructor and setStep reject null, so the map always holds a non-null step.
 */
package com.gartara.kyc.presentation.collectverification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.gartara.kyc.R;
import com.gartara.kyc_api.domain.VerificationStep;

import java.io.Serializable;
import java.util.HashMap;

public class InitializeVerificationFragmentDirections {
  private InitializeVerificationFragmentDirections() {
  }

  public static ToCollectDocumentFragment toCollectDocumentFragment(
      VerificationStep step) {
    return new ToCollectDocumentFragment(step);
  }

  public static class ToCollectDocumentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private so callers go through toCollectDocumentFragment; the null check throws
     * IllegalArgumentException before anything is stored.
     */
    private ToCollectDocumentFragment(VerificationStep step) {
      if (step == null) {
        throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("step", step);
    }

    /**
     * Replaces the step in place and returns this, so one directions object can be reused with a
     * different step.
     */
    public ToCollectDocumentFragment setStep(VerificationStep step) {
      if (step == null) {
        throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("step", step);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so changes made to a returned bundle do not affect
      // this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("step")) {
        VerificationStep step = (VerificationStep) arguments.get("step");
        // The choice depends on the declared type of VerificationStep: Parcelable is tried before
        // Serializable, and a type that is neither makes every call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(VerificationStep.class) || step == null) {
          __result.putParcelable("step", Parcelable.class.cast(step));
        } else if (Serializable.class.isAssignableFrom(VerificationStep.class)) {
          __result.putSerializable("step", Serializable.class.cast(step));
        } else {
          throw new UnsupportedOperationException(VerificationStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toCollectDocumentFragment;
    }

    @SuppressWarnings("unchecked")
    public VerificationStep getStep() {
      return (VerificationStep) arguments.get("step");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCollectDocumentFragment that = (ToCollectDocumentFragment) object;
      if (arguments.containsKey("step") != that.arguments.containsKey("step")) {
        return false;
      }
      if (getStep() != null ? !getStep().equals(that.getStep()) : that.getStep() != null) {
        return false;
      }
      // The action id is a single fixed resource id, so in practice only the step decides
      // equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With a step hash of h and action id a, the result is 31*(31*1+h)+a = 961+31*h+a; a null
      // step would contribute 0.
      int result = 1;
      result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text includes the action id as well as the step, which tells apart directions that
      // share a step.
      return "ToCollectDocumentFragment(actionId=" + getActionId() + "){"
          + "step=" + getStep()
          + "}";
    }
  }
}
