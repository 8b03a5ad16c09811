/*
 * Binds one nullable Boolean, expanded, to the visibility of three containers. When it is true,
 * summaryBox and detailsBox are hidden and actionsBox is shown; when it is false or null, the
 * reverse holds. setExpanded stores the value, sets dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock, then applies the visibilities if
 * bit 1 or 2 is set. The constructor maps ten view slots into BalanceBindingBase and calls
 * invalidateAll so the first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.BR;
import app.R;

public class VisibilityToggleBinding extends BalanceBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // These ids fill slots 4 to 9, and slots 0 to 3 are not listed here. The 10 passed to
        // mapBindings must stay above the highest slot used.
        sViewsWithIds.put(R.id.shimmer, 4);
        sViewsWithIds.put(R.id.envelopeIcon, 5);
        sViewsWithIds.put(R.id.testEnvironment, 6);
        sViewsWithIds.put(R.id.subtitleView, 7);
        sViewsWithIds.put(R.id.inputText, 8);
        sViewsWithIds.put(R.id.positiveButton, 9);
    }

    public VisibilityToggleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VisibilityToggleBinding(DataBindingComponent component, View root, @NonNull Object[] views) {
        super(component, root, 0,
                (androidx.appcompat.widget.AppCompatEditText) views[8],
                (com.gartara.android_core_ui.presentation.views.BalanceView) views[2],
                (android.widget.ImageView) views[5],
                (android.widget.LinearLayout) views[0],
                (android.widget.Button) views[9],
                (android.widget.TextView) views[7],
                views[4] != null ? RootViewBinding.bind((View) views[4]) : null,
                (android.widget.TextView) views[1],
                (android.widget.ProgressBar) views[3],
                (android.widget.TextView) views[6]);
        // The tags of these four containers are cleared before setRootTag attaches this binding to
        // the root.
        this.summaryBox.setTag(null);
        this.contentLayout.setTag(null);
        this.detailsBox.setTag(null);
        this.actionsBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind. Because executeBindings tests mask 3, the
            // visibilities are applied even if setExpanded was never called.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.expanded is recognised, and any other id returns false without changing state. A
        // value for expanded that is not a Boolean fails at the cast.
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value. notifyPropertyChanged then tells observers of BR.expanded.
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setExpanded call during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Expanded = mExpanded;
        int androidxDatabindingViewDataBindingSafeUnboxExpandedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;
        int androidxDatabindingViewDataBindingSafeUnboxExpandedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 3L) != 0) {

            // safeUnbox turns null into false. So expanded = null gives the same result as false:
            // summary and details visible, actions gone.
            androidxDatabindingViewDataBindingSafeUnboxExpanded = safeUnbox(Expanded);
            if ((dirtyFlags & 3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // Example: expanded = true gives VISIBLE here for actionsBox and GONE in the next
            // value for summaryBox and detailsBox.
            androidxDatabindingViewDataBindingSafeUnboxExpandedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxExpanded 
                    ? View.VISIBLE : 
                        View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxExpandedViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxExpanded 
                    ? View.GONE : 
                        View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0) {

            // summaryBox and detailsBox always share one visibility, and actionsBox always gets
            // the opposite one.
            this.summaryBox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxExpandedViewGONEViewVISIBLE);
            this.detailsBox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxExpandedViewGONEViewVISIBLE);

            this.actionsBox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxExpandedViewVISIBLEViewGONE);
        }
    }

}
