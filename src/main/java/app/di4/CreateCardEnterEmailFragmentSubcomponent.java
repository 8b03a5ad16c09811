/*
 * Members injector for CreateCardEnterEmailFragment; its Builder creates the injector from the
 * fragment instance before inject is called.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.create_email.enter_email.CreateCardEnterEmailFragment;
import dagger.android.AndroidInjector;

public interface CreateCardEnterEmailFragmentSubcomponent extends AndroidInjector<CreateCardEnterEmailFragment> {
  interface Builder extends AndroidInjector.Factory<CreateCardEnterEmailFragment> {}
}
