/*
 * Fills the three included gender items of the pick-gender layout with a fixed image and title
 * each, and keeps their rebinds in step with this binding. The static tables tell mapBindings
 * where each view lands in the bindings array, and the private constructor casts those slots into
 * the parent's fields. A long bit set, mDirtyFlags, records pending work: bit 0x8 marks the setup
 * pass, and bits 0x1 to 0x4 mark changes reported by the included bindings. invalidateAll sets the
 * setup bit and requests a rebind. executeBindings then applies the setup and runs each child's
 * own bindings.
 */
package com.gartara.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.gartara.auth.BR;
import com.gartara.auth.R;

import resources.DrawableLoader;

public class FragmentAuthPickGenderBindingImpl extends FragmentAuthPickGenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots: 0 is the root, 1 is the container holding the three includes at
        // slots 2, 3 and 4, and slots 5 to 9 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"item_auth_gender","item_auth_gender","item_auth_gender"}, new int[] {2,3,4}, new int[] {R.layout.item_auth_gender,R.layout.item_auth_gender,R.layout.item_auth_gender});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackNavigation, 5);
        sViewsWithIds.put(R.id.barrierToolbar, 6);
        sViewsWithIds.put(R.id.ivHeader, 7);
        sViewsWithIds.put(R.id.tvHeader, 8);
        sViewsWithIds.put(R.id.tvSubtitle, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAuthPickGenderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 10-element array from sIncludes and
        // sViewsWithIds, which the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAuthPickGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one per include, matching ids 0 to 2 in
        // onFieldChange; slot 2 becomes itemMale and slot 3 itemFemale, so slot order differs from
        // the parent's parameter order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.gartara.auth.databinding.ItemAuthGenderBinding) bindings[3]
            , (com.gartara.auth.databinding.ItemAuthGenderBinding) bindings[2]
            , (com.gartara.auth.databinding.ItemAuthGenderBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.itemFemale);
        setContainedBinding(this.itemMale);
        setContainedBinding(this.itemNotSpecific);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that marked this view for mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only the setup bit set, so the first executeBindings assigns the images and
        // titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any child bits; each child is invalidated
                // right after anyway.
                mDirtyFlags = 0x8L;
        }
        itemMale.invalidateAll();
        itemFemale.invalidateAll();
        itemNotSpecific.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as any own bit is set; otherwise asks male, female and
            // not-specific in turn, with the lock covering only the own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemMale.hasPendingBindings()) {
            return true;
        }
        if (itemFemale.hasPendingBindings()) {
            return true;
        }
        if (itemNotSpecific.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemMale.setLifecycleOwner(lifecycleOwner);
        itemFemale.setLifecycleOwner(lifecycleOwner);
        itemNotSpecific.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is itemNotSpecific, 1 is itemMale and 2 is itemFemale; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemNotSpecific((com.gartara.auth.databinding.ItemAuthGenderBinding) object, fieldId);
            case 1 :
                return onChangeItemMale((com.gartara.auth.databinding.ItemAuthGenderBinding) object, fieldId);
            case 2 :
                return onChangeItemFemale((com.gartara.auth.databinding.ItemAuthGenderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemNotSpecific(com.gartara.auth.databinding.ItemAuthGenderBinding ItemNotSpecific, int fieldId) {
        // Only a whole-binding change (BR._all) marks the child dirty; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMale(com.gartara.auth.databinding.ItemAuthGenderBinding ItemMale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFemale(com.gartara.auth.databinding.ItemAuthGenderBinding ItemFemale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so bits set by another thread during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Images and titles are set only when the setup bit is present; a pass triggered by child
        // bits alone skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            itemFemale.setImageResId(DrawableLoader.getDrawable(getRoot().getContext(), R.drawable.ic_auth_gender_female));
            itemFemale.setTitle(getRoot().getResources().getString(R.string.auth_pick_gender_female));
            itemMale.setImageResId(DrawableLoader.getDrawable(getRoot().getContext(), R.drawable.ic_auth_gender_male));
            itemMale.setTitle(getRoot().getResources().getString(R.string.auth_pick_gender_male));
            itemNotSpecific.setImageResId(DrawableLoader.getDrawable(getRoot().getContext(), R.drawable.ic_auth_gender_not_specifc));
            itemNotSpecific.setTitle(getRoot().getResources().getString(R.string.auth_pick_gender_unspecified));
        }
        // Runs each child's pending bindings after the values above were handed over, so the
        // children apply the new image and title in this same pass.
        executeBindingsOn(itemMale);
        executeBindingsOn(itemFemale);
        executeBindingsOn(itemNotSpecific);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemNotSpecific
        flag 1 (0x2L): itemMale
        flag 2 (0x4L): itemFemale
        flag 3 (0x8L): null
    flag mapping end*/
}
