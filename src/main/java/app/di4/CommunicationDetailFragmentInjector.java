/*
 * Dagger-Android subcomponent contract that injects the members of a CommunicationDetailFragment;
 * its nested Factory creates an injector for a given fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailFragment;

import dagger.android.AndroidInjector;

public interface CommunicationDetailFragmentInjector extends AndroidInjector<CommunicationDetailFragment>  {
    public interface CommunicationDetailFragmentInjectorBuilder extends AndroidInjector.Factory<CommunicationDetailFragment> {
    }
}
