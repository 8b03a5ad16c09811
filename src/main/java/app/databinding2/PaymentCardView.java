/*
 * Base holder for a payment card layout. It has five public final view references, one of them the
 * PaymentMobileView binding of an included layout, plus a nullable RideSummaryUIData model. No
 * setter or inflate helper is declared, so subclasses supply the views and any handling of the
 * model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.inject.fragments.RideSummaryUIData;

public abstract class PaymentCardView extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView cash1;
    @NonNull
    public final android.widget.TextView cash2;
    @NonNull
    public final android.widget.TextView helperText2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView helperTitleText2;
    /**
     * A nested binding, not a view; the included layout's views are reached through its fields.
     */
    @NonNull
    public final PaymentMobileView payment;

    // view model values
    @Nullable
    protected RideSummaryUIData model;

    /**
     * Takes the views in field declaration order and stores each one; the model is left null.
     */
    protected PaymentCardView(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cash1, android.widget.TextView cash2, android.widget.TextView helperText2
        , com.google.android.material.textview.MaterialTextView helperTitleText2, PaymentMobileView payment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cash1 = cash1;
        this.cash2 = cash2;
        this.helperText2 = helperText2;
        this.helperTitleText2 = helperTitleText2;
        this.payment = payment;
    }

}
