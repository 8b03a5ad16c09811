/*
 * Wraps a view's Context so that the Material theme overlay named in its XML attributes or default
 * style takes effect. wrapWithTheme looks up the overlay style and wraps the context in a
 * ContextThemeWrapper for it, unless the context already is one with that exact theme. It then
 * layers any android:theme or app:theme given on the view on top.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlay {
  private static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
  private static final int[] STYLE_ATTRS = new int[] {R.attr.materialThemeOverlay};

  private static int getThemeResId(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int themeId = a.getResourceId(0, 0);
    int materialThemeId = a.getResourceId(1, 0);
    a.recycle();
    // android:theme takes priority, and app:theme is used only when android:theme is unset. A
    // result of 0 means neither attribute was given.
    if (themeId == 0) {
      themeId = materialThemeId;
    }
    return themeId;
  }

  private static int getStyleResId(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
    int styleId = a.getResourceId(0, 0);
    a.recycle();
    return styleId;
  }

  public static Context wrapWithTheme(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int styleId = getStyleResId(context, attrs, defStyleAttr, defStyleRes);

    // This check stops the same overlay from being stacked twice when the incoming context is
    // already wrapped with that style.
    boolean wrapped =
        ((context instanceof ContextThemeWrapper)
            && ((ContextThemeWrapper) context).getThemeResId() == styleId);
    if (styleId != 0 && !wrapped) {
      Context themedContext = new ContextThemeWrapper(context, styleId);

      // The theme attributes are read from the original, unwrapped context.
      int themeId = getThemeResId(context, attrs);
      if (themeId != 0) {
        // Passing true as the force flag lets the view's own theme override values the overlay
        // already set.
        themedContext.getTheme().applyStyle(themeId, true);
      }
      return themedContext;
    }
    return context;
  }
}
