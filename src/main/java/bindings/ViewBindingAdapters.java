package bindings;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters on plain views.
 */
public final class ViewBindingAdapters {

  private ViewBindingAdapters() {
  }

  /** Tints the view's background with one colour (android:backgroundTint bound to a colour int). */
  @BindingAdapter("backgroundTint")
  public static void setBackgroundTint(View view, int color) {
    view.setBackgroundTintList(ColorStateList.valueOf(color));
  }
}
