/*
 * Binds a refreshable list layout to three values: a title, a subtitle and a loading flag. Each
 * setter stores its value in a ListRefreshBinding field, sets its own dirty bit under the lock and
 * queues a rebind. executeBindings then takes and clears the bits and updates only the views whose
 * bit, or the invalidate-all bit, is set: loading picks whether the placeholder or the refresh
 * layout is visible, the title goes to titleText and the subtitle to footerText.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.BR;
import app.R;

public class PaginatedRecyclerviewBinding
        extends ListRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 8 of the nine-slot array from mapBindings come from these ids; the other
        // slots are filled from views that mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholderShimmer, 5);
        sViewsWithIds.put(R.id.placeholderText, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.refresher, 8);
    }

    private final FrameLayout rootFrame;
    private final ConstraintLayout placeholderLayout;
    /**
     * Bits are 0x1 title, 0x2 loading, 0x4 subtitle and 0x8 everything; the initial -1 is
     * overwritten by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PaginatedRecyclerviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public void setSubtitle(String Subtitle) {
        this.headerText = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    public void setLoading(Boolean Loading) {
        this.refreshing = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the same lock means a setter that runs after this
            // point keeps its bit for the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bindingTitle = this.emptyMessage;
        Boolean bindingLoading = this.refreshing;
        String bindingSubtitle = this.headerText;
        int placeholderVisibility = 0;
        int refreshVisibility = 0;
        // 0xa is the loading bit plus the invalidate-all bit; for example, after setLoading(true)
        // alone the flags are 0x2, so visibility is updated, while 0x2 & 0x9 and 0x2 & 0xc are
        // zero and both texts are left untouched.
        long dirtyFlagsAndIdBindingLoading = dirtyFlags & 0xaL;
        if (dirtyFlagsAndIdBindingLoading != 0) {
            // A null loading value unboxes to false, which shows the list and hides the
            // placeholder.
            boolean safeUnboxBindingLoading = ViewDataBinding.safeUnbox(bindingLoading);
            if ((dirtyFlagsAndIdBindingLoading) != 0) {
                if (safeUnboxBindingLoading) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
            // While loading the placeholder is shown and the list is hidden
            placeholderVisibility = safeUnboxBindingLoading ? View.VISIBLE : View.GONE;
            refreshVisibility = safeUnboxBindingLoading ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.placeholderLayout.setVisibility(placeholderVisibility);
            this.refreshLayout.setVisibility(refreshVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, bindingTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.footerText, bindingSubtitle);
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
            // Assigning rather than or-ing is enough, because 0x8 is in every mask that
            // executeBindings tests, so all three values are rebound.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setTitle(String Title) {
        this.emptyMessage = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than title, loading and subtitle return false; a value of the wrong type for a
        // matched id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PaginatedRecyclerviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (RecyclerView) bindings[7]
                , (ImageButton) bindings[8]
                , (LinearLayout) bindings[6]
                , (ShimmerFrameLayout) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // rootFrame and placeholderLayout are held only in this class, since the parent binding
        // has no fields for them; their binding tags are cleared like those of the other bound
        // views.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.placeholderLayout = (ConstraintLayout) bindings[3];
        this.placeholderLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
