/*
 * Declares the typed views of the fragment_bill_payments_merchants layout and inflates that layout
 * with a binding. The view fields are final and set once by the subclass constructor. mState is a
 * MerchantsViewModel.ViewState that stays null until a subclass assigns it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.merchants.ui.MerchantsViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final ItemToolbarBinding toolbar;
    /**
     * Stays null until a subclass assigns it; nothing in this class reads it.
     */
    protected MerchantsViewModel.ViewState mState;

    /**
     * Stores the views the subclass found in the layout; the toolbar is an included layout's
     * binding, not a plain view.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline bottomGuideline, ImageView icon, RecyclerView recyclerview,
            Guideline topGuideline, TextView typeText, ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.icon = icon;
        this.recyclerview = recyclerview;
        this.topGuideline = topGuideline;
        this.typeText = typeText;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component and delegates to the overload below.
     */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    @Deprecated
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_bill_payments_merchants, null, false, bindingComponent);
    }
}
