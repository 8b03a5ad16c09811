/*
 * Members injector for ServicesBottomDialogFragment; its Builder creates the injector from the
 * dialog fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.dialog.ServicesBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface ServicesBottomDialogFragmentSubcomponent extends AndroidInjector<ServicesBottomDialogFragment> {
  interface Builder extends AndroidInjector.Factory<ServicesBottomDialogFragment> {}
}
