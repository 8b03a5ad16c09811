/*
 * Builds the NavDirections for the two actions that leave the document-capture screen. Both wrap
 * an Action that holds the action id, the required step and an optional file Uri, and turns them
 * into the argument bundle the navigation library receives.
 */
package com.gartara.kyc.presentation.collectverification.agents.documents;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gartara.kyc.R;
import com.gartara.kyc_api.domain.VerificationStep;

/**
 * Navigation actions from CollectDocumentFragment, in Safe Args' form: again to itself for another
 * step, or on to VerifyDocumentFragment with the step and the photo taken.
 */
public class CollectDocumentFragmentDirections {
	private CollectDocumentFragmentDirections() {
	}

	@NonNull
	public static NavDirections toCollectDocumentFragment(@NonNull VerificationStep step) {
		// Passes a null file, which getArguments then leaves out of the bundle, so that bundle
		// holds only "step".
		return new Action(R.id.toCollectDocumentFragment, step, null);
	}

	@NonNull
	public static NavDirections toVerifyDocumentFragment(@NonNull VerificationStep step, @NonNull Uri file) {
		if (file == null) {
			throw new IllegalArgumentException("Argument \"file\" is marked as non-null "
					+ "but was passed a null value.");
		}
		return new Action(R.id.toVerifyDocumentFragment, step, file);
	}

	private static final class Action implements NavDirections {
		private final int actionId;
		private final VerificationStep step;
		private final Uri file;

		private Action(int actionId, VerificationStep step, Uri file) {
			// The check is done here so both factory methods reject a null step.
			if (step == null) {
				throw new IllegalArgumentException("Argument \"step\" is marked as non-null "
						+ "but was passed a null value.");
			}
			this.actionId = actionId;
			this.step = step;
			this.file = file;
		}

		@Override
		public int getActionId() {
			return actionId;
		}

		@NonNull
		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			result.putParcelable("step", step);
			if (file != null) {
				result.putParcelable("file", file);
			}
			return result;
		}

		@Override
		public boolean equals(Object other) {
			if (!(other instanceof Action)) return false;
			Action that = (Action) other;
			// Two actions are equal when the action id and step match and the files are both null
			// or equal, which keeps equals consistent with hashCode below.
			return actionId == that.actionId && step.equals(that.step)
					&& (file == null ? that.file == null : file.equals(that.file));
		}

		@Override
		public int hashCode() {
			// With a null file the last term is 0, so the hash reduces to 31 * (31 * actionId +
			// step.hashCode()).
			return 31 * (31 * actionId + step.hashCode()) + (file == null ? 0 : file.hashCode());
		}
	}
}
