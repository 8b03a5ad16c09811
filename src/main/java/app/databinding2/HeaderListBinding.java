/*
 * Binds a list header with two variables. count fills the title from the patientBookedFamily
 * string resource, and isLoading switches the progress bar and the footer. Each setter stores its
 * value, raises its own bit in mDirtyFlags (0x1 for count, 0x2 for isLoading) and requests a
 * rebind; invalidateAll raises 0x4. executeBindings snapshots and clears the flags under the lock.
 * It then uses mask 0x5 to redo the title and mask 0x6 to redo both visibilities. A full
 * invalidate refreshes everything, while a single setter refreshes only its own views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.R;

public class HeaderListBinding extends ButtonsListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.header, 4);
        viewIdMap.put(R.id.key, 5);
        viewIdMap.put(R.id.keyPrimaryButton, 6);
        viewIdMap.put(R.id.keySecondaryButton, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout footer;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout header;
    @androidx.annotation.NonNull
    private final android.widget.TextView title;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar progress;

    public HeaderListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: 0 to 3 are filled from the layout's binding tags, and 4 to 7 from
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private HeaderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 7 go to ButtonsListBinding in slot order; slots 0 to 3 stay in this class as
        // private fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.footer = (android.widget.LinearLayout) bindings[3];
        this.footer.setTag(null);
        this.header = (android.widget.LinearLayout) bindings[0];
        this.header.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.progress = (android.widget.ProgressBar) bindings[2];
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 belongs to no variable, but it falls inside both the 0x5 and 0x6 masks, so
                // the title and both visibilities are all recomputed.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared against BR constants. An unmatched id changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException in its cast.
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else
        if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@androidx.annotation.Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0 marks count; only the title depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@androidx.annotation.Nullable java.lang.Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            // Bit 1 marks isLoading, which drives the progress and footer visibilities but not the
            // title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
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
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // raises a new bit and schedules another pass, rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String titleAndroidStringPatientBookedFamilyCountCount = null;
        int progressBarVISIBLEProgressBarGONE = 0;
        int keyVISIBLEKeyGONE = 0;

        // Mask 0x5 matches a count change or a full invalidate. count is passed unconverted as the
        // format argument, so with count = 3 the patientBookedFamily string is formatted with 3.
        if ((dirtyFlags & 0x5L) != 0) {

                // read @string/patientBookedFamily(count)
                titleAndroidStringPatientBookedFamilyCountCount = title.getResources().getString(R.string.patientBookedFamily, count);
        }
        // Mask 0x6 matches an isLoading change or a full invalidate. safeUnbox maps a null
        // isLoading to false, which gives progress GONE and footer VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

    // is isLoading ? View.VISIBLE : View.GONE
        progressBarVISIBLEProgressBarGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isLoading))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


        if((dirtyFlags & 0x6L) != 0) {
            if(androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        if((dirtyFlags & 0x6L) != 0) {
            if(androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // is isLoading ? View.GONE : View.VISIBLE
        keyVISIBLEKeyGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isLoading))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Both visibilities come from the same isLoading value, so after each such pass they are
        // opposite: true shows progress and hides the footer.
        if ((dirtyFlags & 0x6L) != 0) {

            this.progress.setVisibility(progressBarVISIBLEProgressBarGONE);
            this.footer.setVisibility(keyVISIBLEKeyGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // text already shown.
            TextViewBindingAdapter.setText(this.title, titleAndroidStringPatientBookedFamilyCountCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
