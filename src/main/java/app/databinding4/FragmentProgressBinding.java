/*
 * Holds references to a FragmentContainerView and a ProgressBar from one layout, and passes the
 * binding component, root and local field count to ViewDataBinding. It offers no inflate helpers
 * of its own.
 */
package app.databinding4;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentProgressBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final ProgressBar progressBar;

  protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }
}
