/*
 * Binds four variables of a ride stop row: a StopType, a title string, an Integer count and a
 * Boolean flag. Each setter stores its field, sets its own dirty bit (0x1 type, 0x2 title, 0x4
 * count, 0x8 flag, with 0x10 from invalidateAll) and requests a rebind; setMode, setStopNumber,
 * setAddress and setShowRetry forward to them. executeBindings snapshots the bits and updates only
 * the views whose inputs changed, testing masks that combine the relevant bits with 0x10. Whether
 * the type is DROP_OFF picks the button labels, the icon, and whether the subtitle shows a count
 * or a fixed header.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;
import resources.DrawableLoader;
import app.domain.ride.StopType;
import app.ui.bindings.ViewBindings;

public class RideOrderStatusBinding extends RideOrderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;


    /**
     * Dirty bits, guarded by synchronized(this); the field starts all-set until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public RideOrderStatusBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots; slots 6 to 13 are found by the ids in sViewsWithIds, and
        // slots 0 to 5 are cast in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RideOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            , (ImageView) bindings[2]
            , (View) bindings[8], (View) bindings[9], (View) bindings[10], (Button) bindings[11], (TextView) bindings[12], (View) bindings[13]
            );
        // Only the views that receive bound values have their tags cleared; slots 6 to 13 are
        // passed to the base class as they are.
        this.primaryButton.setTag(null);
        this.addressText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending variable bits, which does no harm because 0x10 is part
            // of every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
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
        // BR.direction, BR.title, BR.quantity and BR.showDetails route to setActionType, setTitle,
        // setIconRes and setVisible, and a value of the wrong type makes its cast throw.
        if (BR.direction == variableId) {
            setActionType((StopType) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.quantity == variableId) {
            setIconRes((Integer) variable);
        }
        else if (BR.showDetails == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconRes(@Nullable Integer Quantity) {
        // Bit 0x4 matters only through mask 0x15, which recomputes the subtitle, and the count
        // reaches the screen only when the type is DROP_OFF.
        this.iconRes = Quantity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean ShowDetails) {
        // Bit 0x8 feeds only mask 0x18, which changes nothing but iconView's visibility.
        this.visible = ShowDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showDetails);
        super.requestRebind();
    }

    @Override
    public void setActionType(@Nullable StopType Direction) {
        // Bit 0x1 is in masks 0x11 and 0x15, so a new type refreshes both button labels, the icon
        // and the subtitle.
        this.actionType = Direction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.direction);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Bit 0x2 is only in mask 0x12, so a new title rewrites addressText and nothing else.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    // The screen's names for the same four variables.
    @Override
    public void setMode(@Nullable StopType mode) {
        setActionType(mode);
    }

    @Override
    public void setStopNumber(@Nullable Integer stopNumber) {
        setIconRes(stopNumber);
    }

    @Override
    public void setAddress(@Nullable String address) {
        setTitle(address);
    }

    @Override
    public void setShowRetry(@Nullable Boolean showRetry) {
        setVisible(showRetry);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter called during binding sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StopType direction = this.actionType;
        boolean directionDropOff = false;
        String title = this.title;
        String quantityString = null;
        Integer quantity = this.iconRes;
        Boolean showDetails = this.visible;
        String detailsButtonText = null;
        Drawable directionIcon = null;
        String primaryButtonText = null;
        int iconVisibility = 0;
        String quantityText = null;

        // Mask 0x15 is type, count or full rebind. Any of the three can change the subtitle, so
        // the DROP_OFF check must run for each of them.
        if ((dirtyFlags & 0x15L) != 0) {

            // read (direction)==(DROP_OFF)
            directionDropOff = (direction) == (StopType.DROP_OFF);
            // Mask 0x11 leaves out the count, so a new count alone does not reload the labels or
            // the icon. The bits set here mark the branch on the local copy, and of them only
            // 0x100 is tested again.
            if ((dirtyFlags & 0x11L) != 0) {
                if (directionDropOff) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // 0x100 marks the drop-off case, which is the only case in which the plural count
                // string is built below.
                if (directionDropOff) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x11L) != 0) {
                // Both button labels use the same pair of strings. A null type counts as not
                // DROP_OFF and gets the pick-up strings and icon.
                detailsButtonText = this.closeButton.getResources().getString(directionDropOff ? R.string.ride_stop_drop_off : R.string.ride_stop_pick_up);
                directionIcon = DrawableLoader.load(this.subtitleText.getContext(), directionDropOff ? R.drawable.ic_stop_drop_off : R.drawable.ic_stop_pick_up);
                primaryButtonText = this.primaryButton.getResources().getString(directionDropOff ? R.string.ride_stop_drop_off : R.string.ride_stop_pick_up);
            }
        }

        // A null flag unboxes to false, so iconView stays GONE until the flag is set to true.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean showDetailsValue = ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 0x18L) != 0) {
                if (showDetailsValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            iconVisibility = showDetailsValue ? View.VISIBLE : View.GONE;
        }
        // This runs only for DROP_OFF while the type, count or full-rebind bit is dirty.
        if ((dirtyFlags & 0x100L) != 0) {
            Resources quantityResources = this.subtitleText.getResources();
            int quantityPlural = R.plurals.stop_quantity;
            // A null quantity unboxes to 0 here. For example, 2 selects the plural for two
            // stops.
            quantityResources.getQuantityString(quantityPlural, ViewDataBinding.safeUnbox(quantity), quantity);
            // The count is passed both to select the plural form and as its format argument.
            quantityString = this.subtitleText.getResources().getQuantityString(quantityPlural, ViewDataBinding.safeUnbox(quantity), quantity);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // For example, DROP_OFF with count 3 shows the stop_quantity plural for 3, while
            // PICK_UP ignores the count and shows ride_stop_pick_up_header.
            quantityText = directionDropOff ? quantityString : this.subtitleText.getResources().getString(R.string.ride_stop_pick_up_header);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            // The icon is handed to ViewBindings.bindDrawable on the subtitle view, not to
            // iconView, which only has its visibility bound.
            ViewBindings.bindDrawable(this.subtitleText, directionIcon);
            TextViewBindingAdapter.setText(this.closeButton, detailsButtonText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, title);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, quantityText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_view, 6);
        sViewsWithIds.put(R.id.more_details_anchor, 7);
        sViewsWithIds.put(R.id.editButton, 8);
        sViewsWithIds.put(R.id.addressContainer, 9);
        sViewsWithIds.put(R.id.outOfAreaView, 10);
        sViewsWithIds.put(R.id.confirmButton, 11);
        sViewsWithIds.put(R.id.addressText, 12);
        sViewsWithIds.put(R.id.retryView, 13);
    }

}
