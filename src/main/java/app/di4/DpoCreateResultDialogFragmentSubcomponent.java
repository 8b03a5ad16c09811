/*
 * Members injector for DpoCreateResultDialogFragment, created by the nested Builder from the
 * dialog fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.dialog.DpoCreateResultDialogFragment;
import dagger.android.AndroidInjector;

public interface DpoCreateResultDialogFragmentSubcomponent extends AndroidInjector<DpoCreateResultDialogFragment> {
  interface Builder extends AndroidInjector.Factory<DpoCreateResultDialogFragment> {}
}
