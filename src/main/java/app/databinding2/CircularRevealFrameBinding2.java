/*
 * Plain view binding for a circular-reveal frame with a header row and a card. bind looks both
 * children up by id below the root. Only when both exist does it wrap them with the root;
 * otherwise it throws.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircularRevealFrameBinding2 implements ViewBinding {
  @NonNull
  private final CircularRevealFrameLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout header;

  @NonNull
  public final CircularRevealCardView card;

  private CircularRevealFrameBinding2(@NonNull CircularRevealFrameLayout rootView,
      @NonNull CircularRevealLinearLayout header, @NonNull CircularRevealCardView card) {
    this.rootView = rootView;
    this.header = header;
    this.card = card;
  }

  @Override
  @NonNull
  public CircularRevealFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularRevealFrameBinding2 bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break it names the view that was missing.
    // If header is found but card is null, the message carries the resource name of R.id.card.
    missingId: {
      id = R.id.header;
      CircularRevealLinearLayout header = (CircularRevealLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.card;
      CircularRevealCardView card = (CircularRevealCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Casts the root; a root of another type fails here with a ClassCastException.
      return new CircularRevealFrameBinding2((CircularRevealFrameLayout) rootView, header, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
