/*
 * Reads and writes the single navigation argument of the document-capture screen: fromBundle
 * checks and unpacks it, getStep returns it, and toBundle packs it back under the same key.
 */
package com.gartara.kyc.presentation.collectverification.agents.documents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.gartara.kyc_api.domain.VerificationStep;

/**
 * Arguments of CollectDocumentFragment, in Safe Args' form: the verification step whose document
 * is photographed, required and non-null, under the key "step".
 */
public class CollectDocumentFragmentArgs implements NavArgs {
	private VerificationStep step;

	private CollectDocumentFragmentArgs() {
	}

	@NonNull
	public static CollectDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
		// Sets the class loader so the parcelable step can be rebuilt from the bundle with this
		// app's classes.
		bundle.setClassLoader(CollectDocumentFragmentArgs.class.getClassLoader());
		if (!bundle.containsKey("step")) {
			throw new IllegalArgumentException("Required argument \"step\" is missing and does "
					+ "not have an android:defaultValue");
		}
		VerificationStep step = bundle.getParcelable("step");
		// A key that is present but holds null is rejected just like a missing key.
		if (step == null) {
			throw new IllegalArgumentException("Argument \"step\" is marked as non-null "
					+ "but was passed a null value.");
		}
		CollectDocumentFragmentArgs result = new CollectDocumentFragmentArgs();
		result.step = step;
		return result;
	}

	@NonNull
	public VerificationStep getStep() {
		return step;
	}

	@NonNull
	public Bundle toBundle() {
		Bundle result = new Bundle();
		result.putParcelable("step", step);
		return result;
	}
}
