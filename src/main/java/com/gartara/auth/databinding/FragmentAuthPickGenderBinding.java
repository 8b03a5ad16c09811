/*
 * Holds typed references to the views of the fragment_auth_pick_gender layout: a toolbar barrier,
 * three included gender item bindings, back and header images, and header and subtitle texts.
 * Callers get an instance from the static inflate or bind methods. Each of those resolves through
 * ViewDataBinding with this layout id. The overloads without a component pass DataBindingUtil's
 * default component. Every field is final and is set once in the constructor, which a subclass
 * calls after it has located the views.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.gartara.auth.R;

@SuppressWarnings("unused")
public abstract class FragmentAuthPickGenderBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierToolbar;

    @NonNull
    public final ItemAuthGenderBinding itemFemale;

    @NonNull
    public final ItemAuthGenderBinding itemMale;

    @NonNull
    public final ItemAuthGenderBinding itemNotSpecific;

    @NonNull
    public final ImageView ivBackNavigation;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Stores the views the subclass already found, unchanged; _localFieldCount goes up to the base
     * class, which tracks that many observed fields.
     */
    protected FragmentAuthPickGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierToolbar, ItemAuthGenderBinding itemFemale, ItemAuthGenderBinding itemMale,
        ItemAuthGenderBinding itemNotSpecific, ImageView ivBackNavigation, ImageView ivHeader,
        TextView tvHeader, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierToolbar = barrierToolbar;
        this.itemFemale = itemFemale;
        this.itemMale = itemMale;
        this.itemNotSpecific = itemNotSpecific;
        this.ivBackNavigation = ivBackNavigation;
        this.ivHeader = ivHeader;
        this.tvHeader = tvHeader;
        this.tvSubtitle = tvSubtitle;
    }

    @NonNull
    public static FragmentAuthPickGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component; attachToRoot true
        // adds the inflated root to root, false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthPickGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthPickGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentAuthPickGenderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_auth_pick_gender, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAuthPickGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (FragmentAuthPickGenderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_auth_pick_gender, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAuthPickGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthPickGenderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that already holds this layout instead of inflating one; the cast expects
        // that view to come from fragment_auth_pick_gender.
        return (FragmentAuthPickGenderBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.fragment_auth_pick_gender);
    }
}
