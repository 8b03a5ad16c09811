/*
 * Supplies the navigation action that leads from the basic identity screen to the summary screen,
 * with no arguments attached.
 */
package com.gartara.kyc.presentation.collectbasicverification;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gartara.kyc.R;

public class VerifyBasicIdentityFragmentDirections {
  private VerifyBasicIdentityFragmentDirections() {
  }

  /**
   * Each call returns a new directions object that holds nothing but the action id.
   */
  public static NavDirections toSummaryFragment() {
    return new ActionOnlyNavDirections(R.id.toSummaryFragment);
  }
}
