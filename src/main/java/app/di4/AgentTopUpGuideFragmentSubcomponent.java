/*
 * Injects an AgentTopUpGuideFragment's dependencies; the nested Builder is a factory that creates
 * this injector from that fragment.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.topup.agentguide.AgentTopUpGuideFragment;
import dagger.android.AndroidInjector;

public interface AgentTopUpGuideFragmentSubcomponent extends AndroidInjector<AgentTopUpGuideFragment> {
  interface Builder extends AndroidInjector.Factory<AgentTopUpGuideFragment> {}
}
