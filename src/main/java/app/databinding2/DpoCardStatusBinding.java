/*
 * Shows the outcome of a DpoCardCreationStatus, where a single check for SUCCEEDED picks the
 * title, message, button label and icon, and whether one label view is hidden. setStatus or
 * setVariable stores the status, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock and applies all five values
 * whenever either bit is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus;
import resources.DrawableLoader;

public class DpoCardStatusBinding extends DpoCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout cardLayout;

    private final ImageView iconView;


    /**
     * This field shadows the base class's titleText. It is binding slot 2 and receives the title
     * string, while super.titleText is slot 5 and only has its visibility changed.
     */
    private final TextView titleText;
    private final TextView messageText;


    /**
     * Dirty bits, guarded by synchronized(this): 0x1 is a new status and 0x2 a full rebind. The
     * field starts all-set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DpoCardStatusBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array; slots 6 and 7 are found by the ids in sViewsWithIds,
        // and the rest are cast in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DpoCardStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        // super selects the base class's view in slot 5, not the shadowing field that is assigned
        // a few lines below.
        super.titleText.setTag(null);
        this.cardLayout = (LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.status == variableId) {
            // A value of any type other than DpoCardCreationStatus makes this cast throw
            // ClassCastException.
            setStatus((DpoCardCreationStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable DpoCardCreationStatus Status) {
        // The field is written before the dirty bit is set, so the scheduled rebind reads the new
        // status.
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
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
            // Snapshot and clear in one locked step, so a setStatus call during binding schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable statusIcon = null;
        boolean statusSucceeded = false;
        int statusLabelVisibility = 0;
        DpoCardCreationStatus status = this.status;
        String statusTitle = null;
        String statusText = null;
        String statusButtonTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read (status)==(SUCCEEDED)
            statusSucceeded = (status) == (DpoCardCreationStatus.SUCCEEDED);
            // A null status is not SUCCEEDED, so it gets the failed texts and icon with the label
            // visible. The bits set here only mark the branch on the local copy and are not read
            // again.
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusSucceeded) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // Every resource pair is chosen by the same flag. For example, SUCCEEDED yields
            // dpo_card_title_succeeded, dpo_card_succeeded, dpo_card_button_succeeded and
            // dpo_card_message_succeeded, and hides super.titleText.
            statusTitle = this.titleText.getResources().getString(statusSucceeded ? R.string.dpo_card_title_succeeded : R.string.dpo_card_title_failed);
            statusIcon = DrawableLoader.load(this.iconView.getContext(), statusSucceeded ? R.drawable.dpo_card_succeeded : R.drawable.dpo_card_failed);
            statusLabelVisibility = statusSucceeded ? View.GONE : View.VISIBLE;
            statusButtonTitle = this.actionButton.getResources().getString(statusSucceeded ? R.string.dpo_card_button_succeeded : R.string.dpo_card_button_failed);
            statusText = this.messageText.getResources().getString(statusSucceeded ? R.string.dpo_card_message_succeeded : R.string.dpo_card_message_failed);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, statusButtonTitle);
            // Visibility goes to the base class's view in slot 5, and the title string goes to
            // this class's titleText in slot 2 two lines below.
            super.titleText.setVisibility(statusLabelVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, statusIcon);
            TextViewBindingAdapter.setText(this.titleText, statusTitle);
            TextViewBindingAdapter.setText(this.messageText, statusText);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card_logo_big, 6);
        sViewsWithIds.put(R.id.image_account_logo_big, 7);
    }

}
