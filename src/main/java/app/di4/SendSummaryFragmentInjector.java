/*
 * Dagger-Android subcomponent contract for injecting a SendSummaryFragment, created per instance
 * by its nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment;

import dagger.android.AndroidInjector;

public interface SendSummaryFragmentInjector extends AndroidInjector<SendSummaryFragment>  {
    public interface SendSummaryFragmentInjectorBuilder extends AndroidInjector.Factory<SendSummaryFragment> {
    }
}
