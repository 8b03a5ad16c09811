/*
 * Wraps an inflated CardView as a view binding. bind rejects a null view and casts it to CardView,
 * and getRoot returns that same card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a CardView fails here with a ClassCastException.
    return new CardBinding((CardView) rootView);
  }
}
