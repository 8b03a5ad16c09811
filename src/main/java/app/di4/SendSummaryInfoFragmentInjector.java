/*
 * Dagger-Android subcomponent contract for injecting a SendSummaryInfoFragment, created per
 * instance through its nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.sendsummaryinfo.SendSummaryInfoFragment;

import dagger.android.AndroidInjector;

public interface SendSummaryInfoFragmentInjector extends AndroidInjector<SendSummaryInfoFragment>  {
    public interface SendSummaryInfoFragmentInjectorBuilder extends AndroidInjector.Factory<SendSummaryInfoFragment> {
    }
}
