/*
 * Concrete toggle card binding that turns three nullable Boolean flags into visibility for six
 * views. Each setter stores its flag, ORs its own dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits, then computes every visibility from the unboxed flags. It applies
 * each one only when a flag it depends on, or the invalidate-all bit, was dirty. A null flag
 * counts as false because ViewDataBinding.safeUnbox returns false for null.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ToggleCardBindingImpl extends ToggleCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only three views have ids. Slots 1 to 6 are the views whose visibility is bound, and
        // slot 0 is the card root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.R.id.constraint_root, 7);
        sViewsWithIds.put(app.R.id.title_view, 8);
        sViewsWithIds.put(app.R.id.frame, 9);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public ToggleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, six bound views, and the three id-only views at slots 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToggleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent argument order differs from slot order. For instance, subtitleView is slot 1,
        // captionView 2, footerView 3, actionView 4, valueView 5 and image 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on the card root and on the six views whose visibility is bound. The
        // three id-only views are left as they are.
        this.image.setTag(null);
        this.cardView =  (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which every mask in executeBindings includes,
                // so the next pass updates all six views.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched in the order secondFlag, thirdFlag, firstFlag. An unmatched id returns
        // false, and a non-Boolean value fails at the cast.
        if (app.BR.secondFlag == variableId) {
            setSecondFlag((java.lang.Boolean) variable);
        }
        else if (app.BR.thirdFlag == variableId) {
            setThirdFlag((java.lang.Boolean) variable);
        }
        else if (app.BR.firstFlag == variableId) {
            setFirstFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstFlag(@Nullable java.lang.Boolean FirstFlag) {
        this.firstFlag = FirstFlag;
        synchronized(this) {
            // OR keeps bits from the other setters, so calling two setters before one rebind
            // updates the views of both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.BR.firstFlag);
        super.requestRebind();
    }
    @Override
    public void setSecondFlag(@Nullable java.lang.Boolean SecondFlag) {
        this.secondFlag = SecondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.secondFlag);
        super.requestRebind();
    }
    @Override
    public void setThirdFlag(@Nullable java.lang.Boolean ThirdFlag) {
        this.thirdFlag = ThirdFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.BR.thirdFlag);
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
            // Snapshot and reset happen under the lock, but the flags are read afterwards. A
            // setter running meanwhile leaves a new bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean secondFlag = this.secondFlag;
        java.lang.Boolean thirdFlag = this.thirdFlag;
        java.lang.Boolean firstFlag = this.firstFlag;
        int androidxDatabindingViewDataBindingSafeUnboxSecondFlag0Int0Int8 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondFlag0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxThirdFlagSecondFlag = false;
        int androidxDatabindingViewDataBindingSafeUnboxThirdFlagViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFirstFlagViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFirstFlag0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxFirstFlagInt0Int8 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxThirdFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFirstFlag = false;

        // All three flags are unboxed whenever any low bit is set, even if only one flag changed.
        if ((dirtyFlags & 0xfL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(secondFlag)
                androidxDatabindingViewDataBindingSafeUnboxSecondFlag = androidx.databinding.ViewDataBinding.safeUnbox(secondFlag);
                // read androidx.databinding.ViewDataBinding.safeUnbox(thirdFlag)
                androidxDatabindingViewDataBindingSafeUnboxThirdFlag = androidx.databinding.ViewDataBinding.safeUnbox(thirdFlag);
                // read androidx.databinding.ViewDataBinding.safeUnbox(firstFlag)
                androidxDatabindingViewDataBindingSafeUnboxFirstFlag = androidx.databinding.ViewDataBinding.safeUnbox(firstFlag);
            // Bits 0x40 to 0x800 are set only on the local copy, to record which branch each
            // condition took. None of the masks that gate the view updates below includes them.
            if((dirtyFlags & 0xcL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxFirstFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0xc is the firstFlag bit plus invalidate-all, the only inputs of these two
            // visibilities. The second is the inverse of the first, so each update gives
            // subtitleView and valueView one VISIBLE and one GONE.
            if((dirtyFlags & 0xcL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(firstFlag) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxFirstFlagViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxFirstFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(firstFlag)
                    androidxDatabindingViewDataBindingSafeUnboxFirstFlag0 = !androidxDatabindingViewDataBindingSafeUnboxFirstFlag;
                if((dirtyFlags & 0xcL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxFirstFlag0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(firstFlag) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxFirstFlagInt0Int8 = ((androidxDatabindingViewDataBindingSafeUnboxFirstFlag0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(secondFlag) && androidx.databinding.ViewDataBinding.safeUnbox(firstFlag)
                androidxDatabindingViewDataBindingSafeUnboxSecondFlag0 = androidxDatabindingViewDataBindingSafeUnboxSecondFlag & androidxDatabindingViewDataBindingSafeUnboxFirstFlag;
            // 0xd adds the secondFlag bit to 0xc because this condition needs both secondFlag and
            // firstFlag. The booleans are combined with &, which gives the same result as && here.
            if ((dirtyFlags & 0xdL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSecondFlag0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(thirdFlag) && androidx.databinding.ViewDataBinding.safeUnbox(secondFlag) && androidx.databinding.ViewDataBinding.safeUnbox(firstFlag)
                androidxDatabindingViewDataBindingSafeUnboxThirdFlagSecondFlag = androidxDatabindingViewDataBindingSafeUnboxThirdFlag & androidxDatabindingViewDataBindingSafeUnboxSecondFlag0;
            // The last condition depends on all three flags, so it is gated by 0xf.
            if((dirtyFlags & 0xfL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxThirdFlagSecondFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(thirdFlag) && androidx.databinding.ViewDataBinding.safeUnbox(secondFlag) && androidx.databinding.ViewDataBinding.safeUnbox(firstFlag) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxThirdFlagViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxThirdFlagSecondFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xdL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(secondFlag) && androidx.databinding.ViewDataBinding.safeUnbox(firstFlag) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxSecondFlag0Int0Int8 = ((androidxDatabindingViewDataBindingSafeUnboxSecondFlag0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: setSecondFlag(true) alone leaves dirty bits 0x1. Since 0x1 & 0xd is nonzero,
        // image, captionView and footerView update. They become VISIBLE only if firstFlag is also
        // true.
        if ((dirtyFlags & 0xdL) != 0) {

            this.image.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSecondFlag0Int0Int8);
            this.captionView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSecondFlag0Int0Int8);
            this.footerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSecondFlag0Int0Int8);
        }
        // A change to secondFlag or thirdFlag alone skips this block, since neither 0x1 nor 0x2 is
        // in 0xc.
        if ((dirtyFlags & 0xcL) != 0) {

            this.subtitleView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFirstFlagViewGONEViewVISIBLE);
            this.valueView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFirstFlagInt0Int8);
        }
        // Worked case: firstFlag true and secondFlag true, with thirdFlag null, which unboxes to
        // false. actionView is GONE, subtitleView and the image group are VISIBLE, and valueView
        // is GONE.
        if ((dirtyFlags & 0xfL) != 0) {

            this.actionView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxThirdFlagViewGONEViewVISIBLE);
        }
    }
    // dirty bits: 0x1 secondFlag, 0x2 thirdFlag, 0x4 firstFlag, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
