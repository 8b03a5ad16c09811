/*
 * Dagger-Android subcomponent contract that injects a SendSelectPlaceDragFragment's members, with
 * a nested Factory creating one injector per instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.selectplacedrag.SendSelectPlaceDragFragment;

import dagger.android.AndroidInjector;

public interface SendSelectPlaceDragFragmentInjector extends AndroidInjector<SendSelectPlaceDragFragment>  {
    public interface SendSelectPlaceDragFragmentInjectorBuilder extends AndroidInjector.Factory<SendSelectPlaceDragFragment> {
    }
}
