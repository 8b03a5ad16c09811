/*
 * Base for a binding with three text views and one variable, tripInfo. The views come in through
 * the protected constructor in primary, secondary, tertiary order. setTripInfo is left to a
 * subclass, which can keep the value in the protected tripInfo field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inject.fragments.WalletEstimateData;

import com.google.android.material.textview.MaterialTextView;

public abstract class BaseRideSummaryBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView primaryText;
    @NonNull
    public final MaterialTextView secondaryText;
    @NonNull
    public final MaterialTextView tertiaryText;
    protected WalletEstimateData tripInfo;

    protected BaseRideSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialTextView primaryText
            , MaterialTextView secondaryText
            , MaterialTextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setTripInfo(@Nullable WalletEstimateData tripInfo);
}
