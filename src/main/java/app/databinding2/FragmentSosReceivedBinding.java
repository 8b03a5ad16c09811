/*
 * Concrete data binding for a layout with a LinearLayout root, a car icon, a ripple background, a
 * progress bar and a slider. It passes the four child views to SliderIconBinding by slot and keeps
 * the root itself. It binds no variable values and observes no fields, so executeBindings only
 * clears the dirty flag. invalidateAll sets bit 0x1 and requests a rebind, and the constructor
 * calls it once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

import app.R;

public class FragmentSosReceivedBinding extends SliderIconBinding {

    private final LinearLayout root;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentSosReceivedBinding(DataBindingComponent bindingComponent, View view) {
        // The layout has five slots: slot 0 is the root, found by its binding tag, and slots 1 to
        // 4 are the views named in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSosReceivedBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slider 4, icon 1,
        // progress bar 3, ripple 2.
        super(bindingComponent, view, 0
                , (GartaRaSlider) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[3]
                , (RippleBackground) bindings[2]
                );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carIcon, 1);
        sViewsWithIds.put(R.id.waveAnimationView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.slider, 4);
    }
}
