/*
 * Carries the two navigation arguments for the document-verification screen: a VerificationStep
 * under the key "step" and a file Uri under "file", both kept in an untyped HashMap. fromBundle
 * reads and checks them from an incoming Bundle, and toBundle writes them back under the same
 * keys, so a round trip keeps both values. Builder fills a map of its own, either from scratch or
 * as a copy of an existing instance, and build() hands that map to the private copying
 * constructor. equals, hashCode and toString all read through the getters.
 */
package com.gartara.kyc.presentation.collectverification.verify;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.gartara.kyc_api.domain.VerificationStep;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyDocumentFragmentArgs implements NavArgs {
	/**
	 * Keyed by the strings "step" and "file". Instances from fromBundle or from Builder(step,
	 * file) hold both keys with non-null values.
	 */
	private final HashMap arguments = new HashMap();

	private VerifyDocumentFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private VerifyDocumentFragmentArgs(HashMap argumentsMap) {
		// putAll copies the entries into this object's own map, so later setStep/setFile calls on
		// the Builder do not change an instance that was already built.
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static VerifyDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
		VerifyDocumentFragmentArgs __result = new VerifyDocumentFragmentArgs();
		// The class loader is set before any value is read so that the custom step type can be
		// unmarshalled from the Bundle.
		bundle.setClassLoader(VerifyDocumentFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("step")) {
			// This tests the declared class, not the stored value. If VerificationStep were
			// neither Parcelable nor Serializable, every call would throw, whatever the Bundle
			// held.
			if (Parcelable.class.isAssignableFrom(VerificationStep.class) || Serializable.class.isAssignableFrom(VerificationStep.class)) {
				// Bundle.get returns Object, so a value of another type stored under "step" fails
				// here with a ClassCastException.
				VerificationStep step = (VerificationStep) bundle.get("step");
				if (step == null) {
					throw new IllegalArgumentException("Argument \"step\" is marked as non-null "
							+ "but was passed a null value.");
				}
				__result.arguments.put("step", step);
			} else {
				throw new UnsupportedOperationException(VerificationStep.class.getName() +
						" must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			// There is no fallback value: a Bundle without "step" is rejected outright.
			throw new IllegalArgumentException("Required argument \"step\" is missing and does "
					+ "not have an android:defaultValue");
		}
		// "step" is checked first, so when both keys are missing the reported error names "step".
		if (bundle.containsKey("file")) {
			if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
				Uri file = (Uri) bundle.get("file");
				if (file == null) {
					throw new IllegalArgumentException("Argument \"file\" is marked as non-null "
							+ "but was passed a null value.");
				}
				__result.arguments.put("file", file);
			} else {
				throw new UnsupportedOperationException(Uri.class.getName() +
						" must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			throw new IllegalArgumentException("Required argument \"file\" is missing and "
					+ "does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		VerifyDocumentFragmentArgs that = (VerifyDocumentFragmentArgs) object;
		// Key presence is compared before the values, so a map lacking a key differs from a map
		// that holds null under it.
		if (arguments.containsKey("step") != that.arguments.containsKey("step")) {
			return false;
		}
		// Null-tolerant comparison: two nulls count as equal, and a single null counts as
		// different.
		if (getStep() != null ? !getStep().equals(that.getStep()) : that.getStep() != null) {
			return false;
		}
		if (arguments.containsKey("file") != that.arguments.containsKey("file")) {
			return false;
		}
		if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
			return false;
		}
		return true;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public Uri getFile() {
		return (Uri) arguments.get("file");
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
		// Example: with a step hash of 5 and a file hash of 7, the result is 31*1+5=36, then
		// 31*36+7=1123.
		result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
		result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
		return result;
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("step")) {
			VerificationStep step = (VerificationStep) arguments.get("step");
			// Parcelable is tried first. A null value also takes this branch, which stores null
			// under the key instead of throwing.
			if (Parcelable.class.isAssignableFrom(VerificationStep.class) || step == null) {
				__result.putParcelable("step", Parcelable.class.cast(step));
			} else if (Serializable.class.isAssignableFrom(VerificationStep.class)) {
				__result.putSerializable("step", Serializable.class.cast(step));
			} else {
				throw new UnsupportedOperationException(VerificationStep.class.getName() +
						" must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		if (arguments.containsKey("file")) {
			Uri file = (Uri) arguments.get("file");
			// Uri implements Parcelable, so the file is always written with putParcelable.
			if (Parcelable.class.isAssignableFrom(Uri.class) || file == null) {
				__result.putParcelable("file", Parcelable.class.cast(file));
			} else if (Serializable.class.isAssignableFrom(Uri.class)) {
				__result.putSerializable("file", Serializable.class.cast(file));
			} else {
				throw new UnsupportedOperationException(Uri.class.getName() +
						" must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}

	@Override
	public String toString() {
		return "VerifyDocumentFragmentArgs{"
				+ "step=" + getStep()
				+ ", file=" + getFile()
				+ "}";
	}

	@SuppressWarnings("unchecked")
	public static class Builder {
		private final HashMap arguments = new HashMap();

		public Builder(VerifyDocumentFragmentArgs original) {
			// Copies the original's entries, so edits made through this Builder leave the original
			// unchanged.
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull VerificationStep step, @NonNull Uri file) {
			// "step" is stored before "file" is checked. A null file still throws, so no Builder
			// is ever returned half-filled.
			if (step == null) {
				throw new IllegalArgumentException("Argument \"step\" is marked as non-null "
						+ "but was passed a null value.");
			}
			this.arguments.put("step", step);
			if (file == null) {
				throw new IllegalArgumentException("Argument \"file\" is marked as non-null "
						+ "but was passed a null value.");
			}
			this.arguments.put("file", file);
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public VerifyDocumentFragmentArgs build() {
			return new VerifyDocumentFragmentArgs(arguments);
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Uri getFile() {
			return (Uri) arguments.get("file");
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public VerificationStep getStep() {
			return (VerificationStep) arguments.get("step");
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setFile(@NonNull Uri file) {
			if (file == null) {
				throw new IllegalArgumentException("Argument \"file\" is marked as non-null "
						+ "but was passed a null value.");
			}
			this.arguments.put("file", file);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setStep(@NonNull VerificationStep step) {
			if (step == null) {
				throw new IllegalArgumentException("Argument \"step\" is marked as non-null "
						+ "but was passed a null value.");
			}
			this.arguments.put("step", step);
			return this;
		}
	}
}
