/*
 * Declares the caption and list views and the label variable of the view_holder_category layout,
 * and inflates that layout. Unlike the detached inflaters elsewhere, these methods pass the
 * caller's parent and attach flag through.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public abstract class ListItemBinding extends ViewDataBinding {
    public final TextView captionText;
    protected String label;
    public final RecyclerView recyclerView;

    public abstract void setLabel(String label);

    protected ListItemBinding(Object dataBindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView captionText) {
        super(dataBindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.captionText = captionText;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the parent only supplies layout params; with true the new root
        // is added to the parent.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_category, root, attachToRoot, component);
    }
}
