/*
 * Stand-in replacement of the data binding runtime's conversions, written from this project's
 * generated bindings: a color int where a Drawable or a ColorStateList is wanted.
 */
package androidx.databinding.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public class Converters {
  private Converters() {
  }

  public static ColorDrawable convertColorToDrawable(int color) {
    return new ColorDrawable(color);
  }

  public static ColorStateList convertColorToColorStateList(int color) {
    return ColorStateList.valueOf(color);
  }
}
