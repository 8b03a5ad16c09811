/*
 * Members injector for ActivityFragment, created through the nested Builder, which takes the
 * fragment instance to inject.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.activity.ActivityFragment;
import dagger.android.AndroidInjector;

public interface ActivityFragmentSubcomponent extends AndroidInjector<ActivityFragment> {
  interface Builder extends AndroidInjector.Factory<ActivityFragment> {}
}
