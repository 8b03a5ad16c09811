/*
 * Abstract binding for the slider_ripple layout. It holds a slider, an image, a progress bar, a
 * ripple background, a label and an action button as public final fields, with no binding
 * variables. The static inflate methods pass that layout id to ViewDataBinding.inflateInternal and
 * return the concrete subclass, which supplies the views in this constructor's order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

import app.R;

public abstract class SliderRippleBinding extends ViewDataBinding {

    public final GartaRaSlider slider;

    public final ImageView image;

    public final ProgressBar progressBar;

    public final RippleBackground rippleBackground;

    public final TextView label;

    public final Button actionButton;

    protected SliderRippleBinding(Object bindingComponent, View view, int localFieldCount, GartaRaSlider slider, ImageView image, ProgressBar progressBar, RippleBackground rippleBackground, TextView label, Button actionButton) {
        // The view references are stored exactly as given with no null checks, so a view absent
        // from the layout leaves its field null.
        super(bindingComponent, view, localFieldCount);
        this.slider = slider;
        this.image = image;
        this.progressBar = progressBar;
        this.rippleBackground = rippleBackground;
        this.label = label;
        this.actionButton = actionButton;
    }

    public static SliderRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, so the shorter form is enough for
        // most callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SliderRippleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return ViewDataBinding.<SliderRippleBinding>inflateInternal(inflater, R.layout.slider_ripple, root, attachToRoot, component);
    }
}
