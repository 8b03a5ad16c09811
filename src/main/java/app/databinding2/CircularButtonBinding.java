/*
 * Exposes the two views of the circular_button layout, a reveal layout and an action button, and
 * provides static inflate methods that build that layout and return its binding through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

public abstract class CircularButtonBinding extends ViewDataBinding {
    public final CircularRevealLinearLayout rootLayout;

    public final SBCustomButton actionButton;

    protected CircularButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircularRevealLinearLayout rootLayout, SBCustomButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    public static CircularButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CircularButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // Throws ClassCastException if the binding built for R.layout.circular_button is not a
        // CircularButtonBinding.
        return ((CircularButtonBinding)inflateInternal(inflater, R.layout.circular_button, root, attachToRoot, component));
    }
}
