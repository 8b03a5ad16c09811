/*
 * Declares the abstract binding for the payment method card item layout: it holds the card and
 * image views, three nullable caption fields and static inflate helpers. The attention, masked
 * number and logo accessors each pair a getter with a field and a setter with one of the abstract
 * setters. A getter therefore returns a newly set value only if the subclass's setter stores it in
 * the matching field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the dpo_card_price_estimate_payment_method_card_item layout. Subclasses implement the
 * three setters and decide which fields and views they drive.
 */
public abstract class CardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    /**
     * The three caption fields are only read in this class, by the getters below. Writing them is
     * left to the subclasses' setters.
     */
    @androidx.annotation.Nullable
    protected java.lang.String captionText;
    @androidx.annotation.Nullable
    protected java.lang.Boolean captionBoolean;
    @androidx.annotation.Nullable
    protected java.lang.String captionString;

    /**
     * _localFieldCount goes to the base binding unchanged. Both views are stored as given, so
     * keeping them non-null is the caller's duty.
     */
    protected CardItemBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, @NonNull
        androidx.cardview.widget.CardView cardView, @NonNull
        com.google.android.material.imageview.ShapeableImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setLabel(@androidx.annotation.Nullable java.lang.String Label);

    public abstract void setSelected(@androidx.annotation.Nullable java.lang.Boolean Selected);

    public abstract void setStatus(@androidx.annotation.Nullable java.lang.String Status);

    /** The DPO card row's attention state (held in captionBoolean). */
    @androidx.annotation.Nullable
    public java.lang.Boolean getAttention() {
        return captionBoolean;
    }

    public void setAttention(@androidx.annotation.Nullable java.lang.Boolean attention) {
        // Forwards to setSelected, so getAttention reflects this value only if the subclass's
        // setSelected writes captionBoolean.
        setSelected(attention);
    }

    /** The card's masked number (held in captionText). */
    @androidx.annotation.Nullable
    public java.lang.String getMaskedNumber() {
        return captionText;
    }

    public void setMaskedNumber(@androidx.annotation.Nullable java.lang.String maskedNumber) {
        // Forwards to setLabel, so getMaskedNumber sees the value only if setLabel stores it in
        // captionText.
        setLabel(maskedNumber);
    }

    /** The card brand's logo address (held in captionString). */
    @androidx.annotation.Nullable
    public java.lang.String getLogoUrl() {
        return captionString;
    }

    public void setLogoUrl(@androidx.annotation.Nullable java.lang.String logoUrl) {
        // Forwards to setStatus, so getLogoUrl sees the value only if setStatus stores it in
        // captionString.
        setStatus(logoUrl);
    }

    @NonNull
    public static app.databinding2.CardItemBindingBase inflate(@NonNull
    LayoutInflater inflater, @androidx.annotation.Nullable
    ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers without a custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static app.databinding2.CardItemBindingBase inflate(@NonNull
    LayoutInflater inflater, @androidx.annotation.Nullable
    ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable
    Object component) {
        // Inflates dpo_card_price_estimate_payment_method_card_item and casts the resulting binding to
        // this base type.
        return (app.databinding2.CardItemBindingBase)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.R.layout.dpo_card_price_estimate_payment_method_card_item, root, attachToRoot, component);
    }

}
