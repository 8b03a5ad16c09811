/*
 * Abstract data-binding class for a payment-method card layout. It holds final references to the
 * card's views and protected fields for the variables that concrete subclasses bind, and
 * subclasses implement the abstract setters. Both static inflate methods inflate the same fixed
 * layout resource through ViewDataBinding.inflateInternal and return the binding created for it.
 * The first overload only fills in the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment.DpoCardPaymentMethod;
import app.R;

import com.gartara.presentation.ui.customview.dpo_cards.DpoPendingCardView;

public abstract class BaseDpoPendingCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton2;
    @NonNull
    public final CardView pendingCard;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final DpoPendingCardView pendingCardView;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    /**
     * Backing values for the bound variables. Subclasses read them when they apply bindings, and
     * they start as null until a setter or the binding machinery assigns them.
     */
    protected String subtitle;
    protected Boolean loading;
    protected Boolean selected;
    protected Boolean active;
    protected Boolean highlighted;
    protected DpoCardPaymentMethod item;
    /**
     * Each view argument is stored unchanged in its final field. Callers must therefore pass the
     * views belonging to the inflated root. The local field count tells ViewDataBinding how many
     * observable slots to reserve.
     */
    protected BaseDpoPendingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton2, CardView pendingCard, LinearLayout contentLayout, TextView titleView,
            DpoPendingCardView pendingCardView, CardView secondaryCard, TextView subtitleView, View dividerView,
            ImageView iconView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton2 = actionButton2;
        this.pendingCard = pendingCard;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.pendingCardView = pendingCardView;
        this.secondaryCard = secondaryCard;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setHighlighted(@Nullable Boolean Highlighted);

    public abstract void setActive(@Nullable Boolean Active);

    public abstract void setItem(@Nullable DpoCardPaymentMethod Item);

    @NonNull
    public static BaseDpoPendingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so both overloads produce the same kind of
        // binding for the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseDpoPendingCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root is attached to the new view only when attachToRoot is true. The generic type
        // parameter makes inflateInternal return this abstract type, whatever concrete subclass it
        // creates for the layout.
        return ViewDataBinding.<BaseDpoPendingCardBinding>inflateInternal(
            inflater, app.R.layout.dpo_card_price_estimate_payment_method, root, attachToRoot, bindingComponent);
    }
}
