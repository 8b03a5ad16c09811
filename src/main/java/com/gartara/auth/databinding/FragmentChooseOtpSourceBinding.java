/*
 * Holds typed references for the fragment_choose_otp_source layout: a dismiss button and two
 * included source item bindings. The static inflate and bind methods all resolve through
 * ViewDataBinding with that layout id, and the shorter overloads supply DataBindingUtil's default
 * component. Fields are final and are filled once by the constructor.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.gartara.auth.R;

@SuppressWarnings("unused")
public abstract class FragmentChooseOtpSourceBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton dismissButton;

    @NonNull
    public final ItemAuthOtpSourceBinding otPViaWhatsapp;

    @NonNull
    public final ItemAuthOtpSourceBinding otpViaSms;

    /**
     * Stores the views a subclass found; _localFieldCount tells the base class how many observed
     * fields to track.
     */
    protected FragmentChooseOtpSourceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton dismissButton,
        ItemAuthOtpSourceBinding otPViaWhatsapp, ItemAuthOtpSourceBinding otpViaSms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissButton = dismissButton;
        this.otPViaWhatsapp = otPViaWhatsapp;
        this.otpViaSms = otpViaSms;
    }

    @NonNull
    public static FragmentChooseOtpSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new root to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseOtpSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseOtpSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentChooseOtpSourceBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_choose_otp_source, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentChooseOtpSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the result is detached.
        return (FragmentChooseOtpSourceBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_choose_otp_source, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentChooseOtpSourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseOtpSourceBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast expects fragment_choose_otp_source to be its
        // layout.
        return (FragmentChooseOtpSourceBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.fragment_choose_otp_source);
    }
}
