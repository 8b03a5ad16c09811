/*
 * Binds the multi drop-off card: a title string and a boxed drop-off count drive a title view, a
 * formatted count label and the visibility of two layouts. Setters record bits in mDirtyFlags (0x1
 * title, 0x2 count, 0x4 full invalidation). executeBindings uses mask 0x5 to refresh only the
 * title and 0x6 to refresh only the count-dependent views.
 */
package app.databinding2;

import android.view.View;

import app.BR;

public class SendMultiDropOffsCardBinding extends LinearCardBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 come from ids. Slots 0 to 4 are filled from binding tags, which is why those
     * views have their tags cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.multi_drop_offs_icon, 5);
        sViewsWithIds.put(app.R.id.multi_drop_offs_text, 6);
        sViewsWithIds.put(app.R.id.multi_drop_offs_layout, 7);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView infoView;
    private final android.widget.TextView titleView2;
    private long mDirtyFlags = -1L;

    public SendMultiDropOffsCardBinding(@androidx.annotation.NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        // 8 covers the largest slot index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SendMultiDropOffsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.infoView = (android.widget.TextView) bindings[4];
        this.infoView.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[2];
        this.titleView2.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.count == variableId) {
            // A null count is accepted here and later unboxed as 0.
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setCount(@androidx.annotation.Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass
        // schedules its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = this.title;
        java.lang.Integer Count = this.count;
        int containerVisibility = 0;
        java.lang.String countText = null;
        int actionLayoutVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Count into 0.
            int countValue = androidx.databinding.ViewDataBinding.safeUnbox(Count);
            // The boxed Count, not countValue, is passed to the format string, so a null count
            // reaches getString as null.
            countText = this.infoView.getResources().getString(app.R.string.count_label, Count);
            boolean countAboveOne = countValue > 1;
            boolean countIsOne = countValue == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (countAboveOne) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (countIsOne) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // a single drop-off shows the container, several show the action layout
            actionLayoutVisibility = countAboveOne ? View.VISIBLE : View.GONE;
            // A count of 0, a negative count or a null count leaves both layouts GONE. For
            // example, count 3 gives actionLayout VISIBLE and container GONE, and count 1 gives
            // the reverse.
            containerVisibility = countIsOne ? View.VISIBLE : View.GONE;
        }
        // Runs only for a count change or a full invalidation. A title-only change (0x1) leaves
        // these three views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setVisibility(containerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, countText);
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        // 0x5 pairs the title bit with the invalidation bit, so a count-only change skips the
        // title view.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, Title);
        }
    }
}
