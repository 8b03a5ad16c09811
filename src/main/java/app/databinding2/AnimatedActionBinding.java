/*
 * Holds typed references to three views of the fragment_rematching_another_driver layout: a
 * circular-reveal container, a custom button and a Lottie animation view. It also offers static
 * inflate helpers. The three-argument inflate calls the four-argument one with DataBindingUtil's
 * default component. That overload inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public abstract class AnimatedActionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.circularreveal.CircularRevealLinearLayout animationViewContainer;
    @NonNull
    public final com.gartara.presentation.ui.customview.component.SBCustomButton mainCTAButton;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView successAnimation;

    /**
     * The parameters come in a different order from the field declarations, and each view is
     * stored by name. A subclass must pass them as successAnimation, mainCTAButton,
     * animationViewContainer.
     */
    protected AnimatedActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView successAnimation, com.gartara.presentation.ui.customview.component.SBCustomButton mainCTAButton, com.google.android.material.circularreveal.CircularRevealLinearLayout animationViewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.successAnimation = successAnimation;
        this.mainCTAButton = mainCTAButton;
        this.animationViewContainer = animationViewContainer;
    }

    @NonNull
    public static AnimatedActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the component held as default by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static AnimatedActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast works only if the layout's binding is this type or a subclass; otherwise it
        // throws ClassCastException.
        return (AnimatedActionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_rematching_another_driver, root, attachToRoot, component);
    }

}
