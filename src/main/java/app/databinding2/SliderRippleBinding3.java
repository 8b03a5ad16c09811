/*
 * Abstract binding base that keeps final references to an image, two custom sliders, a progress
 * bar and a ripple background, and has no bound variables. The three-argument inflate passes along
 * DataBindingUtil's default component. The deprecated overload does the inflation through
 * inflateInternal and returns the concrete subclass typed as this base.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

public abstract class SliderRippleBinding3 extends ViewDataBinding {
    public final ImageView imageView;
    public final GartaRaSlider firstSlider;
    public final GartaRaSlider secondSlider;
    public final ProgressBar progressBar;
    public final RippleBackground rippleBackground;


    /**
     * All five views are passed in already resolved, and because the fields are final they cannot
     * be replaced after construction.
     */
    protected SliderRippleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imageView, GartaRaSlider firstSlider,
                                   GartaRaSlider secondSlider, ProgressBar progressBar, RippleBackground rippleBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstSlider = firstSlider;
        this.secondSlider = secondSlider;
        this.progressBar = progressBar;
        this.rippleBackground = rippleBackground;
    }

    public static SliderRippleBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that have no component of their own can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SliderRippleBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // fragment_sos_request is the layout whose binding extends this class.
        return ViewDataBinding.<SliderRippleBinding3>inflateInternal(inflater, R.layout.fragment_sos_request, root, attachToRoot, component);
    }
}
