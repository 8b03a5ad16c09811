/*
 * Abstract base for the collapsible list item binding. It holds the label and RecyclerView handed
 * in by a subclass, plus the isExpanded value, and it leaves setIsExpanded to the subclass so the
 * subclass can mark its own dirty bits. The static inflate methods inflate
 * collapsed_drop_offs_item through the data binding library and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Written by the subclass setter and read by its executeBindings; CollapsedDropOffsItemBinding
     * treats null as collapsed.
     */
    protected Boolean isExpanded;

    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView label, androidx.recyclerview.widget.RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.list = list;
    }

    @NonNull
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collapsed_drop_offs_item, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public Boolean getIsExpanded() {
        return isExpanded;
    }

    public abstract void setIsExpanded(@Nullable Boolean isExpanded);
}
