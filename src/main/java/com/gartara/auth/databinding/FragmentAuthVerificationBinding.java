/*
 * Declares typed view references for the fragment_auth_verification layout, plus four bindable
 * values: a loading flag, a phone number, a seconds count and a WhatsApp flag. Views are stored
 * once in the constructor. The four values live in protected fields whose setters are left
 * abstract for a subclass, and the getters here only read those fields. Instances come from the
 * static inflate and bind methods, each resolving through ViewDataBinding with this layout's id.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.gartara.auth.R;
import com.gartara.auth.presentation.core.FocusAwareLayout;
import com.gartara.auth.presentation.core.maskededittext.MaskedEditText;

@SuppressWarnings("unused")
public abstract class FragmentAuthVerificationBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierInput;

    @NonNull
    public final Barrier barrierToolbar;

    @NonNull
    public final MaskedEditText etVerificationCode;

    @NonNull
    public final ImageView ivBackNavigation;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvHelpCallSupport;

    @NonNull
    public final TextView tvHelpPrimaryAction;

    @NonNull
    public final TextView tvHelpTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final ConstraintLayout vgHelp;

    @NonNull
    public final FocusAwareLayout vgLoading;

    @NonNull
    public final FocusAwareLayout vgPhoneNumber;

    /**
     * All four values are boxed and start null, so a getter returns null until a setter has stored
     * something; unboxing that into a primitive throws NullPointerException.
     */
    @Bindable
    protected Boolean mIsLoading;

    @Bindable
    protected String mPhoneNumber;

    @Bindable
    protected Integer mSecondsToResend;

    @Bindable
    protected Boolean mVerifyByWhatsapp;

    /**
     * Takes fifteen views in field declaration order and assigns each exactly once.
     */
    protected FragmentAuthVerificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrierInput, Barrier barrierToolbar,
        MaskedEditText etVerificationCode, ImageView ivBackNavigation, ImageView ivHeader,
        ProgressBar progressBar, TextView tvError, TextView tvHeader, TextView tvHelpCallSupport,
        TextView tvHelpPrimaryAction, TextView tvHelpTitle, TextView tvSubtitle,
        ConstraintLayout vgHelp, FocusAwareLayout vgLoading, FocusAwareLayout vgPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierInput = barrierInput;
        this.barrierToolbar = barrierToolbar;
        this.etVerificationCode = etVerificationCode;
        this.ivBackNavigation = ivBackNavigation;
        this.ivHeader = ivHeader;
        this.progressBar = progressBar;
        this.tvError = tvError;
        this.tvHeader = tvHeader;
        this.tvHelpCallSupport = tvHelpCallSupport;
        this.tvHelpPrimaryAction = tvHelpPrimaryAction;
        this.tvHelpTitle = tvHelpTitle;
        this.tvSubtitle = tvSubtitle;
        this.vgHelp = vgHelp;
        this.vgLoading = vgLoading;
        this.vgPhoneNumber = vgPhoneNumber;
    }

    @NonNull
    public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root
        // is added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentAuthVerificationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_auth_verification, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, leaving the caller to attach the returned
        // root.
        return (FragmentAuthVerificationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_auth_verification, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAuthVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthVerificationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up the binding for an existing view instead of inflating; the cast expects that
        // view to come from fragment_auth_verification.
        return (FragmentAuthVerificationBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.fragment_auth_verification);
    }

    /**
     * A subclass implements this; the parameter is nullable, matching what the getter may return.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setPhoneNumber(@Nullable String phoneNumber);

    @Nullable
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * The value is a nullable Integer, so callers doing arithmetic on it must handle null before
     * unboxing.
     */
    public abstract void setSecondsToResend(@Nullable Integer secondsToResend);

    @Nullable
    public Integer getSecondsToResend() {
        return mSecondsToResend;
    }

    public abstract void setVerifyByWhatsapp(@Nullable Boolean verifyByWhatsapp);

    @Nullable
    public Boolean getVerifyByWhatsapp() {
        return mVerifyByWhatsapp;
    }
}
