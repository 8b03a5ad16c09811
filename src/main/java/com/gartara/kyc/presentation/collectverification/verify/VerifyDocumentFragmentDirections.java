/*
 * Describes the single navigation action from the verification screen to the document-collection
 * screen, which carries one VerificationStep under "step". The static factory creates a
 * ToCollectDocumentFragment. A navigation controller then reads getActionId for the action
 * resource and getArguments for the Bundle to deliver. setStep can replace the step before the
 * object is used.
 */
package com.gartara.kyc.presentation.collectverification.verify;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gartara.kyc.R;
import com.gartara.kyc_api.domain.VerificationStep;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyDocumentFragmentDirections {
	/**
	 * Private, so callers reach the action only through the static factory.
	 */
	private VerifyDocumentFragmentDirections() {
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static ToCollectDocumentFragment toCollectDocumentFragment(
			@NonNull VerificationStep step) {
		return new ToCollectDocumentFragment(step);
	}

	@SuppressWarnings("unchecked")
	public static class ToCollectDocumentFragment implements NavDirections {
		/**
		 * Holds only the "step" key; every constructed instance has it with a non-null value.
		 */
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		private ToCollectDocumentFragment(@NonNull VerificationStep step) {
			// Null is rejected here and in setStep, so getStep never returns null for a
			// constructed object.
			if (step == null) {
				throw new IllegalArgumentException("Argument \"step\" is marked as non-null "
						+ "but was passed a null value.");
			}
			this.arguments.put("step", step);
		}

		@SuppressWarnings("unchecked")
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
			// Every instance returns the same action id, so equality in practice depends on the
			// step alone.
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int getActionId() {
			return R.id.toCollectDocumentFragment;
		}

		@NonNull
		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("step")) {
				VerificationStep step = (VerificationStep) arguments.get("step");
				// Same packing order as elsewhere: Parcelable first, then Serializable, and
				// otherwise an exception. A null value would be stored as a null Parcelable.
				if (Parcelable.class.isAssignableFrom(VerificationStep.class) || step == null) {
					__result.putParcelable("step", Parcelable.class.cast(step));
				} else if (Serializable.class.isAssignableFrom(VerificationStep.class)) {
					__result.putSerializable("step", Serializable.class.cast(step));
				} else {
					throw new UnsupportedOperationException(VerificationStep.class.getName() +
							" must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			return __result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public VerificationStep getStep() {
			return (VerificationStep) arguments.get("step");
		}

		@Override
		@SuppressWarnings("unchecked")
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
			// Example: with a step hash of 5, the result is 31*1+5=36, then 31*36 plus the action
			// id.
			result = 31 * result + getActionId();
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ToCollectDocumentFragment setStep(@NonNull VerificationStep step) {
			if (step == null) {
				throw new IllegalArgumentException("Argument \"step\" is marked as non-null "
						+ "but was passed a null value.");
			}
			// Changes this object in place, so its equals and hashCode results change too.
			this.arguments.put("step", step);
			return this;
		}

		@Override
		public String toString() {
			return "ToCollectDocumentFragment(actionId=" + getActionId() + "){"
					+ "step=" + getStep()
					+ "}";
		}
	}
}
