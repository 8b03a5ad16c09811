/*
 * Holds three views of a card layout (a button, a text view and a card container) as public final
 * references that callers can use directly. It declares no bindable variables, so all binding
 * behaviour comes from a concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardActionBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final CircularRevealCardView card;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores each
     * view that the concrete binding resolved.
     */
    protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , MaterialTextView title
        , CircularRevealCardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.card = card;
    }

}
