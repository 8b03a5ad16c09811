/*
 * Binds a location card layout to two variables: addressText is shown in titleText, and expanded
 * switches iconView between VISIBLE and GONE. Each setter records its own dirty bit (0x1 for
 * expanded, 0x2 for addressText; 0x4 is the full invalidate), notifies observers and schedules a
 * rebind. executeBindings later updates only the views whose bits are set. Views are located once
 * by mapBindings and passed to MultiDropOffsBinding.
 */
package app.databinding2;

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

import com.gartara.presentation.ui.customview.ride_flow.SendMultiDropOffsCard;

public class FragmentSendDisplayLocationsBinding extends MultiDropOffsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 7 are found by id. Slots 0 to 2 (the container, an image and a text) are
        // found by their binding tags instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.displayLocationsSubtitle, 3);
        sViewsWithIds.put(R.id.displayLocationsHeader, 4);
        sViewsWithIds.put(R.id.displayLocationsPrimaryButton, 5);
        sViewsWithIds.put(R.id.displayLocationsCard, 6);
        sViewsWithIds.put(R.id.displayLocationsSecondaryButton, 7);
    }

    private final LinearLayout cardContainer;
    private long mDirtyFlags = -1L;

    public FragmentSendDisplayLocationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSendDisplayLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (Button) bindings[7]
                , (Button) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (SendMultiDropOffsCard) bindings[6]
                , (ImageView) bindings[1]
        );
        // Clearing the tags removes the binding markers that mapBindings read, leaving the views
        // with no tag.
        this.titleText.setTag(null);
        this.cardContainer = (LinearLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // A value of the wrong type for either id throws ClassCastException. An unknown id returns
        // false, so a caller can tell the variable is not part of this layout.
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.addressText == variableId) {
            setAddressText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        // The views change only later, when the scheduled rebind calls executeBindings.
        super.requestRebind();
    }

    @Override
    public void setAddressText(@Nullable String addressText) {
        this.addressText = addressText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.addressText);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean expandedGet = this.expanded;
        String addressTextGet = this.addressText;

        boolean expandedJavaLangBooleanFalse = false;
        int iconViewViewVISIBLEIconViewVIEWGONE = 0;

        // 0x5 covers a change to expanded or a full invalidate. A change to addressText alone
        // skips this block and leaves the icon as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null expanded unboxes to false, so the icon is hidden. For example,
            // setExpanded(null) sets bit 0x1, and this block yields View.GONE.
            expandedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(expandedGet);


            if ((dirtyFlags & 0x5L) != 0) {
                if (expandedJavaLangBooleanFalse) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            iconViewViewVISIBLEIconViewVIEWGONE = (expandedJavaLangBooleanFalse ? true : false) ? View.VISIBLE : View.GONE;
        }
        // 0x6 covers addressText or a full invalidate. For example, calling only setAddressText
        // sets 0x2; 0x2 & 0x6 is nonzero while 0x2 & 0x5 is zero, so only the title text is
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, addressTextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setVisibility(iconViewViewVISIBLEIconViewVIEWGONE);
        }
    }
}
