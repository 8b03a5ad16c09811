/*
 * Abstract binding for R.layout.single_layout that exposes only its LinearLayout container and has
 * no variables; inflate returns the concrete subclass created for that layout, using the default
 * component unless one is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class SingleLayoutBinding extends ViewDataBinding {
    public final LinearLayout container;


    protected SingleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        // The container is resolved by the subclass and, being final, stays fixed for the life of
        // the binding.
        this.container = container;
    }

    public static SingleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SingleLayoutBinding>inflateInternal(inflater, R.layout.single_layout, root, attachToRoot, component);
    }
}
