/*
 * Stand-in replacement of androidx.viewbinding.ViewBinding, written from this project's callers:
 * a binding exposes its root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
