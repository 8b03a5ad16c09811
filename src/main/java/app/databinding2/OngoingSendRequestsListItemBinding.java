/*
 * Binds a list item for ongoing send requests. Five string variables feed four text views and one
 * rounded image, and mDirtyFlags bits record which variable changed so executeBindings touches
 * only the views that depend on it. Each setter stores its value, sets its bit, notifies observers
 * and schedules a rebind. Variable ids and setters are not paired by name: BR.hint drives
 * setLabel, BR.value drives setHint and BR.label drives setValue, and each setter notifies the id
 * that routes to it.
 */
package app.databinding2;

import android.view.View;

import app.BR;

public class OngoingSendRequestsListItemBinding extends ImageLabelBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every slot, 0 to 7, is filled from binding tags, which is why each view's
     * tag is cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView card;
    private final android.widget.LinearLayout container;
    /**
     * Wrapper for the included layout at slot 7. It is null when that slot is empty.
     */
    private final app.databinding2.ToolbarBinding includedBinding;
    private final android.widget.TextView nameView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView dateView;
    private final android.widget.TextView statusView;
    /**
     * Bits: 0x1 caption, 0x2 detail, 0x4 label, 0x8 hint, 0x10 value, 0x20 full invalidation. The
     * initial -1 is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public OngoingSendRequestsListItemBinding(@androidx.annotation.NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OngoingSendRequestsListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.includedBinding = (bindings[7] != null) ? app.databinding2.ToolbarBinding.from((View) bindings[7]) : null;
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[5];
        this.dateView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[6];
        this.statusView.setTag(null);
        // imageView is a field of the base binding (slot 2), but it was also found by tag, so its
        // tag is cleared here too.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes
                // all five views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.caption == variableId) {
            setCaption((String) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((String) variable);
        }
        else if (BR.hint == variableId) {
            setLabel((String) variable);
        }
        else if (BR.value == variableId) {
            setHint((String) variable);
        }
        else if (BR.label == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaption(@androidx.annotation.Nullable String Caption) {
        this.caption = Caption;
        synchronized(this) {
            // OR-ing keeps bits from other setters that have not been bound yet, so several
            // changes before one pass are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }
    @Override
    public void setDetail(@androidx.annotation.Nullable String Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setLabel(@androidx.annotation.Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies BR.hint, the id that setVariable routes to this setter, not BR.label.
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setHint(@androidx.annotation.Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies BR.value, the id that setVariable routes to setHint.
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    @Override
    public void setValue(@androidx.annotation.Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies BR.label, the id that setVariable routes to setValue.
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter that runs during this pass sets a
        // fresh bit and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String captionText = this.caption;
        java.lang.String detailText = this.detail;
        java.lang.String hintText = this.label;
        java.lang.String valueText = this.hint;
        java.lang.String captionText_1 = this.value;
        // Example: after only setDetail, dirtyFlags is 0x2, and every mask yields 0 except 0x22,
        // so only dateView is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, captionText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, hintText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, detailText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, captionText_1);
        }
        // The hint field, stored by setHint from BR.value, is what loadRoundedImage receives for
        // imageView.
        if ((dirtyFlags & 0x28L) != 0) {
            chat.BindingAdapters.loadRoundedImage(this.imageView, valueText);
        }
    }
}
