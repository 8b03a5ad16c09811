/*
 * Injects dependencies into a ContactsSummaryFragment; the nested Builder, an
 * AndroidInjector.Factory, creates this injector from that fragment.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.contacts_summary.ContactsSummaryFragment;
import dagger.android.AndroidInjector;

public interface ContactsSummaryFragmentSubcomponent extends AndroidInjector<ContactsSummaryFragment> {
  interface Builder extends AndroidInjector.Factory<ContactsSummaryFragment> {}
}
