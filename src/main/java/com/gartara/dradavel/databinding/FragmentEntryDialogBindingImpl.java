/*
 * Binds an EntryDialogUI model to a dialog layout with three buttons, two images, a title and a
 * root container. setUi stores the model and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. It then reads the model's resource
 * ids, the navigation flag and the nullable neutral id, and writes them to the views whenever
 * either bit was set. A null model binds defaults throughout. Only setUi and invalidateAll ever
 * request a rebind, because no observable fields are tracked.
 */
package com.gartara.dradavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartara.dradavel.BR;
import com.gartara.dradavel.R;

import ui.binding.VisibilityMapper;

public class FragmentEntryDialogBindingImpl extends FragmentEntryDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by tag. The dismiss image at index 6 is
        // the only one, which is why it is absent from the setTag(null) calls in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvDismiss, 6);
    }

    public FragmentEntryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, one slot per bound view, and the private constructor
        // casts each slot to the view type the superclass expects at that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEntryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views, so they are no longer left
        // on the views.
        this.btnAdditionalAction.setTag(null);
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.ivGraphics.setTag(null);
        this.tvTitle.setTag(null);
        this.vgRoot.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views show the defaults even if setUi is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2. Either bit
                // triggers the main block of executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value of mDirtyFlags
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.ui. Any other id is ignored and reported as not set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.ui == variableId) {
            setUi((com.gartara.dradavel.presentation.entry.EntryDialogUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUi(@Nullable com.gartara.dradavel.presentation.entry.EntryDialogUI Ui) {
        // The field is written before the flag is raised, so executeBindings reads the new model
        // once it sees the flag. Null is allowed and binds defaults.
        this.mUi = Ui;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ui);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes inside EntryDialogUI never trigger a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setUi that arrives during binding raises
            // a new flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field name in this layout file: ui
        com.gartara.dradavel.presentation.entry.EntryDialogUI ui = mUi;

        int positiveActionResId = 0;
        int negativeActionResId = 0;
        int titleResId = 0;
        int graphicResId = 0;
        boolean showNavigationNextAction = false;
        boolean isNeutralActionVisible = false;
        boolean colorPicker = false;
        android.graphics.drawable.Drawable btnNegativeBtnNegativeAndroidDrawableIcDradaVelNextBtnNegativeContextColorOn = null;
        android.graphics.drawable.Drawable btnPositiveBtnPositiveAndroidDrawableIcDradaVelNextBtnPositiveContextColorOn1 = null;
        // Boxed so that null can mean "no neutral action". It stays null when ui is null.
        Integer neutralActionResIdInt0 = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With ui null every value keeps its default: zero resource ids, no drawables and
                // a null neutral id.
                if (ui != null) {
                    // read ui.positiveActionResId
                    positiveActionResId = ui.getPositiveActionResId();
                    // read ui.graphicResId
                    graphicResId = ui.getGraphicResId();
                    // read ui.showNavigationNextAction
                    showNavigationNextAction = ui.getShowNavigationNextAction();
                    // read ui.titleResId
                    titleResId = ui.getTitleResId();
                    // read ui.negativeActionResId
                    negativeActionResId = ui.getNegativeActionResId();
                    // read ui.neutralActionResId
                    neutralActionResIdInt0 = ui.getNeutralActionResId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(showNavigationNextAction) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // Both buttons get the next-arrow drawable, loaded separately from each button's
                // context, only when showNavigationNextAction is true. Otherwise null is bound.
                if (showNavigationNextAction) {
                    btnNegativeBtnNegativeAndroidDrawableIcDradaVelNextBtnNegativeContextColorOn = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNegative.getContext(), R.drawable.ic_in_app_reviews_next);
                }
                if (showNavigationNextAction) {
                    btnPositiveBtnPositiveAndroidDrawableIcDradaVelNextBtnPositiveContextColorOn1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPositive.getContext(), R.drawable.ic_in_app_reviews_next);
                }


                // read ui.neutralActionResId != null
                isNeutralActionVisible = (neutralActionResIdInt0) != (null);
            // Bit 0x8 records a non-null neutral id, so the unboxing below runs only in that case.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNeutralActionVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        int btnAdditionalActionandroidVisibilityVISIBLEandroidVisibilityGONE = 0;

        // Example: a null neutral id sets 0x4 and colorPicker stays false. An id of 0 sets 0x8 but
        // unboxes to 0, giving false. Any non-zero id gives true.
        if ((dirtyFlags & 0x8L) != 0) {




                // read ui.neutralActionResId
                colorPicker = safeUnbox(neutralActionResIdInt0) != 0;
        }

        // The result, true only for a non-null, non-zero neutral id, is turned into a visibility
        // value by VisibilityMapper.toVisibility.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ui.neutralActionResId != null ? ui.neutralActionResId != 0 : false
                colorPicker = isNeutralActionVisible ? colorPicker : false;
                // read VisibilityMapper.toVisibility(colorPicker)
                btnAdditionalActionandroidVisibilityVISIBLEandroidVisibilityGONE = VisibilityMapper.toVisibility(colorPicker);
        }
        // All views are written together. The neutral id goes to bindSafeText as the possibly null
        // Integer, not the unboxed value.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAdditionalAction.setVisibility(btnAdditionalActionandroidVisibilityVISIBLEandroidVisibilityGONE);
            com.gartara.dradavel.core.binding.DradaVelAdapters.bindSafeText(this.btnAdditionalAction, neutralActionResIdInt0);
            app.ui.bindings.ViewBindings.bindDrawable(this.btnNegative, btnNegativeBtnNegativeAndroidDrawableIcDradaVelNextBtnNegativeContextColorOn);
            this.btnNegative.setText(negativeActionResId);
            app.ui.bindings.ViewBindings.bindDrawable(this.btnPositive, btnPositiveBtnPositiveAndroidDrawableIcDradaVelNextBtnPositiveContextColorOn1);
            this.btnPositive.setText(positiveActionResId);
            com.gartara.dradavel.core.binding.DradaVelAdapters.bindLocalDrawable(this.ivGraphics, graphicResId);
            this.tvTitle.setText(titleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
