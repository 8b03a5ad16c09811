/*
 * Injector for ChatActivity, built by the nested Builder from the activity instance.
 */
package app.di4;

import com.gartara.presentation.ui.chat.ChatActivity;
import dagger.android.AndroidInjector;

public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
  interface Builder extends AndroidInjector.Factory<ChatActivity> {}
}
