/*
 * Abstract data-binding base that keeps a final reference to one MaterialButton and a protected
 * ComponentData viewModel slot for subclasses, passing the component, root view and observed-field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inject.fragments.ComponentData;

import com.google.android.material.button.MaterialButton;

public abstract class ClickableBindingBase extends ViewDataBinding {

    public final MaterialButton actionButton;
    protected ComponentData viewModel;

    protected ClickableBindingBase(Object bindingComponent, View view, int localFieldCount,
                                   MaterialButton actionButton) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
    }
}
