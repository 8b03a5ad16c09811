package app.evdevan.di;

import com.gartara.syberel.presentation.dialogs.result.EvdeVanResultDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a EvdeVanResultDialogFragment; its Builder creates a subcomponent for each dialog
 * instance.
 */
public interface EvdeVanResultDialogFragmentSubcomponent extends AndroidInjector<EvdeVanResultDialogFragment> {
  interface Builder extends AndroidInjector.Factory<EvdeVanResultDialogFragment> {}
}
