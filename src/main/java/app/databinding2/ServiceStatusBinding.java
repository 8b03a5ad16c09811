/*
 * Binds a ride progress tracker layout to a Service.Send, coloring and weighting four step labels
 * by how far the send's state has advanced. setSend stores the object, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the bits
 * and, when either is set, recomputes every step's colors and font style. A step counts as reached
 * when the state's ordinal is at or past that step's constant, so the result depends on the
 * declaration order of Service.State. This binding observes nothing, so changes inside an existing
 * Send appear only after setSend or invalidateAll is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewBindings;
import app.BR;
import app.R;

import com.gartara.domain.entity.ride.Service;

public class ServiceStatusBinding extends BaseServiceStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag get fixed slots 9 to 24; slots 0 to 8 are the root
     * and the tagged views, which makes the 25 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.down_arrow, 9);
        sViewsWithIds.put(R.id.up_arrow_1, 10);
        sViewsWithIds.put(R.id.down_arrow_1, 11);
        sViewsWithIds.put(R.id.pickup_2, 12);
        sViewsWithIds.put(R.id.vertical_divider_left_1, 13);
        sViewsWithIds.put(R.id.vertical_divider_right, 14);
        sViewsWithIds.put(R.id.pickup, 15);
        sViewsWithIds.put(R.id.acceptedIcon, 16);
        sViewsWithIds.put(R.id.arrivedIcon, 17);
        sViewsWithIds.put(R.id.arrivedBackground, 18);
        sViewsWithIds.put(R.id.pickedUpIcon, 19);
        sViewsWithIds.put(R.id.pickedUpBackground, 20);
        sViewsWithIds.put(R.id.droppedOffBackground, 21);
        sViewsWithIds.put(R.id.requestedAtText, 22);
        sViewsWithIds.put(R.id.arrivedAtText, 23);
        sViewsWithIds.put(R.id.pickedUpAtText, 24);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ServiceStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves all 25 views into an array indexed by slot before the private constructor sorts
        // them into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ServiceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable local fields; the order of the casts must match the base
        // class constructor's parameters exactly, or views land in the wrong fields.
        super(bindingComponent, root, 0, (TextView) bindings[7], (ImageView) bindings[15], (TextView) bindings[8], (TextView) bindings[3], (ImageView) bindings[11], (TextView) bindings[4], (View) bindings[12], (TextView) bindings[1], (ImageView) bindings[9], (View) bindings[10], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[14], (ImageView) bindings[13], (TextView) bindings[6]
                , (ImageView) bindings[16], (ImageView) bindings[17], (View) bindings[18], (ImageView) bindings[19], (View) bindings[20], (View) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24]);
        // Clearing tags removes the binding markers used to locate the tagged views; the id-only
        // views in slots 9 to 24 carry no such marker and are left alone.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout is kept privately here rather than passed to the base class.
        this.rootLayout.setTag(null);
        this.detail.setTag(null);
        this.badge.setTag(null);
        this.caption.setTag(null);
        this.amountText.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidation bit; together with 0x1 it forms mask 0x3, the only mask
            // executeBindings tests, so either bit alone causes a full recompute.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing; an object that is not a
        // Service.Send throws ClassCastException at the cast.
        if (BR.send == variableId) {
            setSend((Service.Send) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSend(Service.Send Send) {
        this.send = Send;
        synchronized (this) {
            // Marks the send as changed so the next pass recomputes all four steps from its state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.send);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are ever registered, so there is no field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setSend during the pass sets a fresh bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Send
        final Service.Send send = this.send;
        Service.State sendGetState = null;
        String droppedOffStyle = null;
        boolean arrived = false;
        long sendFlags = dirtyFlags & 0x3L;
        int requestedTitleColor;
        String requestedStyle;
        int droppedOffSubtitleColor;
        String pickedUpStyle;
        int arrivedSubtitleColor;
        int arrivedTitleColor;
        String arrivedStyle;
        int requestedSubtitleColor;
        int droppedOffTitleColor;
        int pickedUpSubtitleColor;
        int pickedUpTitleColor;

        if (sendFlags != 0L) {
            if (send != null) {
                sendGetState = send.getState();
            }
            int stateOrdinal;
            if (sendGetState != null) {
                stateOrdinal = sendGetState.ordinal();
            } else {
                // A null send or null state falls back to ordinal 0, the first declared
                // Service.State, which reaches only a step whose constant is declared first.
                stateOrdinal = 0;
            }
            // a step counts as reached once the current state is at or past it
            boolean requested = stateOrdinal >= Service.State.REQUESTED.ordinal();
            // Example: with a state ordinal at least ARRIVED's but below PICKEDUP's, arrived is
            // true and pickedUp false, so detail turns bold with statusActive while priceText
            // stays normal with statusInactive.
            boolean droppedOff = stateOrdinal >= Service.State.DROPPEDOFF.ordinal();
            boolean pickedUp = stateOrdinal >= Service.State.PICKEDUP.ordinal();
            if (stateOrdinal >= Service.State.ARRIVED.ordinal()) {
                arrived = true;
            }
            if (sendFlags != 0L) {
                // These high bits go only into the local copy of the flags; the single setter
                // block below tests just 0x3.
                if (requested) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (droppedOff) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (pickedUp) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (arrived) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            // Each step drives a pair of views: requested colors caption and amountText, arrived
            // colors detail and badge, pickedUp colors priceText and footerText, and droppedOff
            // colors title and subtitle. Only the first view of each pair gets a font style.
            requestedSubtitleColor = ViewDataBinding.getColorFromResource(amountText, requested ? R.color.statusActive : R.color.statusInactive);
            requestedTitleColor = ViewDataBinding.getColorFromResource(caption, requested ? R.color.statusActive : R.color.statusInactive);
            // Styles are passed as the strings "bold" and "normal" to ViewBindings.setFontStyle.
            requestedStyle = requested ? "bold" : "normal";
            droppedOffStyle = droppedOff ? "bold" : "normal";
            droppedOffSubtitleColor = ViewDataBinding.getColorFromResource(subtitle, droppedOff ? R.color.statusActive : R.color.statusInactive);
            droppedOffTitleColor = ViewDataBinding.getColorFromResource(this.title, droppedOff ? R.color.statusActive : R.color.statusInactive);
            // Every color is resolved through its target view's context, switching between
            // statusActive and statusInactive.
            pickedUpTitleColor = pickedUp ? ViewDataBinding.getColorFromResource(this.priceText, R.color.statusActive)
                    : ViewDataBinding.getColorFromResource(this.priceText, R.color.statusInactive);
            pickedUpSubtitleColor = ViewDataBinding.getColorFromResource(footerText, pickedUp ? R.color.statusActive : R.color.statusInactive);
            pickedUpStyle = pickedUp ? "bold" : "normal";
            arrivedSubtitleColor = arrived ? ViewDataBinding.getColorFromResource(badge, R.color.statusActive)
                    : ViewDataBinding.getColorFromResource(badge, R.color.statusInactive);
            arrivedTitleColor = ViewDataBinding.getColorFromResource(detail, arrived ? R.color.statusActive : R.color.statusInactive);
            arrivedStyle = arrived ? "bold" : "normal";
        } else {
            // These defaults are never applied, because the setter block below runs under the same
            // 0x3 mask that computed the real values.
            requestedStyle = null;
            arrivedStyle = null;
            pickedUpStyle = null;
            droppedOffTitleColor = 0;
            requestedSubtitleColor = 0;
            pickedUpTitleColor = 0;
            arrivedSubtitleColor = 0;
            arrivedTitleColor = 0;
            requestedTitleColor = 0;
            pickedUpSubtitleColor = 0;
            droppedOffSubtitleColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0L) {
            // All twelve view updates run together whenever the send or the invalidation bit is
            // dirty, so a changed state always refreshes every step.
            this.title.setTextColor(droppedOffTitleColor);
            ViewBindings.setFontStyle(this.title, droppedOffStyle);
            this.subtitle.setTextColor(droppedOffSubtitleColor);
            this.detail.setTextColor(arrivedTitleColor);
            ViewBindings.setFontStyle(this.detail, arrivedStyle);
            this.badge.setTextColor(arrivedSubtitleColor);
            this.caption.setTextColor(requestedTitleColor);
            ViewBindings.setFontStyle(this.caption, requestedStyle);
            this.amountText.setTextColor(requestedSubtitleColor);
            this.priceText.setTextColor(pickedUpTitleColor);
            ViewBindings.setFontStyle(this.priceText, pickedUpStyle);
            this.footerText.setTextColor(pickedUpSubtitleColor);
        }
    }
}
