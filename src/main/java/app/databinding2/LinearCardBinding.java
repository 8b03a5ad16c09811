/*
 * Exposes four views of the send_multi_drop_offs_card layout and declares count and title
 * variables whose binding is left to a subclass. Static inflate methods build the layout and
 * return this binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class LinearCardBinding extends ViewDataBinding {
    /**
     * Boxed Integer, so the value may be null until setCount is called.
     */
    protected Integer count;

    protected String title;

    public final LinearLayout containerLayout;

    public final ImageView iconView;

    public final TextView titleView;

    public final LinearLayout actionLayout;

    protected LinearCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerLayout, ImageView iconView, TextView titleView,
        LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionLayout = actionLayout;
    }

    public abstract void setCount(Integer count);

    public abstract void setTitle(String text);

    public static LinearCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot follows LayoutInflater's meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LinearCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // Note the layout resource is send_multi_drop_offs_card. The cast throws
        // ClassCastException if that layout's binding is not a LinearCardBinding.
        return ((LinearCardBinding)inflateInternal(inflater, R.layout.send_multi_drop_offs_card, root, attachToRoot, component));
    }
}
