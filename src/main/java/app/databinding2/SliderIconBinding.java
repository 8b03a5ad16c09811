/*
 * Holds four views of the fragment_sos_received layout and provides static inflate helpers. The
 * views are a slider, a car icon, a progress bar and a ripple background. The three-argument
 * inflate forwards to the four-argument one with DataBindingUtil's default component. That
 * overload inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public abstract class SliderIconBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView carIcon;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider slider;
    @NonNull
    public final com.skyfishjy.library.RippleBackground waveAnimationView;

    /**
     * The order here is slider, carIcon, progressBar, waveAnimationView, which differs from field
     * declaration order; subclasses must match it.
     */
    protected SliderIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider slider, android.widget.ImageView carIcon, android.widget.ProgressBar progressBar
        , com.skyfishjy.library.RippleBackground waveAnimationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slider = slider;
        this.carIcon = carIcon;
        this.progressBar = progressBar;
        this.waveAnimationView = waveAnimationView;
    }

    @NonNull
    public static SliderIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static SliderIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the layout yields a binding that is not a
        // SliderIconBinding.
        return (SliderIconBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_sos_received, root, attachToRoot, component);
    }

}
