/*
 * Declares what every card item binding shares: the label, container and card views it holds, and
 * protected alignment, background, text colour, text and icon values that the abstract setters
 * fill in for subclasses. Both static factories inflate the slider_view layout through
 * ViewDataBinding and cast the result to this type, so that layout must resolve to a subclass of
 * it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.direction.Direction;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    public final TextView label;
    public final FrameLayout container;
    /**
     * These are protected so subclass setters can store values that executeBindings reads later;
     * each stays null until its setter is called.
     */
    protected Direction alignment;
    protected Integer background;
    public final CardView cardView;
    protected Integer textColor;
    protected String text;
    protected Integer iconResource;

    protected CardItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView label
            , FrameLayout container
            , CardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.container = container;
        this.cardView = cardView;
    }

    @androidx.annotation.NonNull
    public static CardItemBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component; a caller that needs another component
        // must go through inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setBackground(Integer Background);

    public abstract void setAlignment(Direction Alignment);

    @Deprecated
    @androidx.annotation.NonNull
    public static CardItemBaseBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_view, root, attachToRoot, component);
    }

    public abstract void setIconResource(Integer IconResource);

    public abstract void setTextColor(Integer TextColor);

    public abstract void setText(String Text);
}
