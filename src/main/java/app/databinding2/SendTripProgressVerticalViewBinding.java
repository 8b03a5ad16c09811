/*
 * Concrete data binding for a vertical trip-progress row: caption shows the title variable, and
 * titleView shows the subtitle, hidden when the subtitle is empty. The title and subtitle setters
 * set bit 0x1 and 0x4 respectively, notify the property and request a rebind; invalidateAll sets
 * bit 0x8. executeBindings copies and clears the flags, then updates only the views whose masks
 * match. setVariable routes the title, showBadge and subtitle ids to their setters and returns
 * false for any other id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;

public class SendTripProgressVerticalViewBinding extends TextEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout container;
    private final TextView titleView;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundLine, 3);
        sViewsWithIds.put(R.id.progressIcon, 4);
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setShowBadge(Boolean ShowBadge) {
        this.visible = ShowBadge;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.title == variableId) {
            setTitle((String) value);
            return true;
        } else if (BR.showBadge == variableId) {
            setShowBadge((Boolean) value);
            return true;
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String Title = this.title;
        String Subtitle = this.subtitle;
        boolean subtitleNotEmpty = false;
        int subtitleViewVisibility = 0;

        // Mask 0xc is a subtitle change (0x4) or invalidateAll (0x8). For example, "Arriving" has
        // length 8, so titleView is VISIBLE; null or "" gives length 0 and GONE, which also
        // removes the view from the layout.
        if ((0xcL & dirtyFlags) != 0) {
            // read Subtitle.length() > 0
            subtitleNotEmpty = ((Subtitle) != null ? Subtitle.length() : 0) > 0;
            if ((dirtyFlags & 0xcL) != 0) {
                // Records the chosen branch in the local flag copy: 0x20 when the subtitle is
                // non-empty, 0x10 otherwise.
                dirtyFlags |= subtitleNotEmpty ? 0x20L : 0x10L;
            }
            // read Subtitle.length() > 0 ? View.VISIBLE : View.GONE
            subtitleViewVisibility = subtitleNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Mask 0x9 is a title change (0x1) or invalidateAll (0x8).
        if ((0x9L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.caption, Title);
        }
        if ((0xcL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Subtitle);
            // Text and visibility are set together, so an emptied subtitle both clears the view
            // and hides it.
            this.titleView.setVisibility(subtitleViewVisibility);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SendTripProgressVerticalViewBinding(DataBindingComponent bindingComponent, View view) {
        // The layout has five slots: 0 is the root container; caption (1) and titleView (2) are
        // found by binding tag; backgroundLine (3) and progressIcon (4) are found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private SendTripProgressVerticalViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order: progress icon from slot 4, background
        // line from slot 3, caption from slot 1.
        super(bindingComponent, view, 0
                , (ImageView) bindings[4], (View) bindings[3], (TextView) bindings[1]
                );
        this.caption.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
