/*
 * Binds a title string and a showShadow flag onto a MaterialToolbar and a separate shadow view
 * inside a LinearLayout root. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those flags under the instance lock,
 * then updates only the views whose bit, or the invalidate-all bit, was set. The setters and
 * executeBindings share mDirtyFlags and the m-prefixed fields, so the views change only when the
 * rebind runs, not inside the setters.
 */
package com.gartara.buydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.BR;

import ui.binding.VisibilityMapper;

public class LayoutDataToolbarBindingImpl extends LayoutDataToolbarBinding {

    /**
     * Both are null, so mapBindings captures only views carrying binding tags and no included
     * layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final View mboundView2;

    // dirty flags: 0x1 showShadow, 0x2 title, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public LayoutDataToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills an array of 3 that the private constructor reads as index 0 root, 1 toolbar, 2
        // shadow view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDataToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that was used to find each view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first executeBindings writes both views
        // even if no setter is ever called; a null showShadow then unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already matches both the 0x5 and 0x6
                // masks.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for ids this layout does not declare; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.showShadow == variableId) {
            setShowShadow((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowShadow(Boolean ShowShadow) {
        this.mShowShadow = ShowShadow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showShadow);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showShadow = mShowShadow;
        java.lang.String title = mTitle;
        boolean showShadowBoolean = false;

        // 0x5 means showShadow or invalidate-all: after only setTitle the flags are 0x2, so this
        // block is skipped and the shadow view keeps its current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            showShadowBoolean = ViewDataBinding.safeUnbox(showShadow);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(VisibilityMapper.toVisibility(showShadowBoolean));
        }
        // 0x6 means title or invalidate-all; a null title is passed straight to setTitle.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitle(title);
        }
    }
}
