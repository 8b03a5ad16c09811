/*
 * Builds the argument-free navigation action that moves from the introduction screen to the
 * verification-method selection screen.
 */
package com.gartara.kyc.presentation.introduction;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gartara.kyc.R;

public class IntroductionFragmentDirections {
  private IntroductionFragmentDirections() {
  }

  public static NavDirections toSelectVerificationMethodFragment() {
    return new ActionOnlyNavDirections(R.id.toSelectVerificationMethodFragment);
  }
}
