/*
 * Members injector for ShareBeneficiaryIssuesBottomDialogFragment; its nested Builder, an
 * AndroidInjector.Factory, takes the bottom dialog fragment in create and returns this injector.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.bottomdialog.ShareBeneficiaryIssuesBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface ShareBeneficiaryIssuesBottomDialogFragmentSubcomponent extends AndroidInjector<ShareBeneficiaryIssuesBottomDialogFragment> {
  interface Builder extends AndroidInjector.Factory<ShareBeneficiaryIssuesBottomDialogFragment> {}
}
