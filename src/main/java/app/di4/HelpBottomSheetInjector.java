/*
 * Dagger-Android subcomponent contract for injecting a HelpBottomSheet, created per instance
 * through its nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.help.HelpBottomSheet;

import dagger.android.AndroidInjector;

public interface HelpBottomSheetInjector extends AndroidInjector<HelpBottomSheet>  {
    public interface HelpBottomSheetInjectorBuilder extends AndroidInjector.Factory<HelpBottomSheet> {
    }
}
