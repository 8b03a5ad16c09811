/*
 * Binds a card layout whose root is itself the CardView, finding the icon image and title text
 * children by ID and throwing with the missing child's resource name when either is absent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.R;

public final class CardImageTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * bind is the only caller, and it passes the root as both rootView and cardView.
     */
    private CardImageTextBinding(@NonNull CardView rootView, @NonNull CardView cardView,
        @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CardView fails here.
        CardView cardView = (CardView) rootView;

        int id;
        // id always holds the ID looked up most recently. Breaking out of this block therefore
        // reports the child that was not found.
        missingId: {
          id = R.id.card_icon_image;
          ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (iconImage == null) {
            break missingId;
          }

          id = R.id.card_title_text;
          TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }

          return new CardImageTextBinding(cardView, cardView, iconImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
