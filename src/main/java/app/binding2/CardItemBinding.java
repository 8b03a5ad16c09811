/*
 * View binding for the item_wallet_card layout, whose root must be a CardView. inflate creates the
 * view tree, and bind looks up the three required child views by id, failing fast with an
 * exception that names the first one not found. Unlike the data bindings in this package, it keeps
 * no state beyond the view references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.R;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {

    /**
     * Same instance as card; it is kept separately so getRoot can return the CardView type.
     */
    private final androidx.cardview.widget.CardView rootCard;
    public final TextView subtitleView;
    public final androidx.cardview.widget.CardView card;
    public final TextView titleView;
    public final AppCompatImageView iconView;

    private CardItemBinding(androidx.cardview.widget.CardView root
        , TextView subtitleView
        , androidx.cardview.widget.CardView card
        , TextView titleView
        , AppCompatImageView iconView
        ) {
        this.rootCard = root;
        this.subtitleView = subtitleView;
        this.card = card;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    public androidx.cardview.widget.CardView getRoot() {
        return rootCard;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout params,
        // while attaching is done below, so bind always receives the card itself as root.
        View root = inflater.inflate(R.layout.item_wallet_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding bind(View view) {
        // id holds the view looked up last, so the error names the missing one
        int id = R.id.subtitle_view;
        TextView subtitleView = ((TextView) view.findViewById(id));
        if (subtitleView != null) {
            // The root is cast, not looked up: a root that is not a CardView throws
            // ClassCastException here rather than the missing-view exception.
            androidx.cardview.widget.CardView card = ((androidx.cardview.widget.CardView) view);
            id = R.id.label_text;
            TextView titleView = ((TextView) view.findViewById(id));
            if (titleView != null) {
                id = R.id.icon_view;
                AppCompatImageView iconView = ((AppCompatImageView) view.findViewById(id));
                if (iconView != null) {
                    return new CardItemBinding(card, subtitleView, card, titleView, iconView);
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if subtitle_view and label_text are found
        // but icon_view is not, id equals R.id.icon_view and its resource name goes into the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
