/*
 * Binds the toolbar layout's avatar image and title text to two String variables. setSubtitle and
 * setTitle each store a value, set a dirty bit and request a rebind. executeBindings takes a
 * snapshot of the bits, clears them, and updates only the views whose own bit or the
 * full-invalidation bit is set. The leading icon is mapped by ID and has no binding expression.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ViewBindings;
import app.BR;
import app.R;

public class ItemToolbarBindingImpl extends ItemToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the subtitle was set, bit 2 the title was set, and bit 4 a full invalidation.
     */
    private long dirtyFlags;

    public ItemToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ItemToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 and 2 come from binding tags, and slot 3 comes from
        // viewIdMap.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootView.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.subtitle and BR.title. The String casts throw
        // ClassCastException for other types.
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        String subtitle;
        // Takes the snapshot and clears under the lock, so bits set by a concurrent setter survive
        // to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        title = this.subtitle;
        subtitle = this.title;
        // Mask 5 is bits 1 and 4; under it the subtitle value goes to ViewBindings.loadImage for
        // the avatar. Example: after only setTitle the bits are 2, and 2 & 5 is 0, so no image
        // load happens.
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.loadImage(this.avatarImage, title);
        }
        // Mask 6 is bits 2 and 4; under it the title value is set on the title text.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only the leading icon is reached by ID, in slot 3.
        viewIdMap.put(R.id.toolbar_icon, 3);
    }
}
