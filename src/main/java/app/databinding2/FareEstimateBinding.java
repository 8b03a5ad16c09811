/*
 * Fills a fare card from six values: a Boolean that switches between two detail rows, two strings
 * shown as is, and two integers formatted through string resources. Each setter writes one
 * inherited field, sets one dirty bit under the lock and requests a rebind. executeBindings
 * snapshots and clears the bits, computes texts and visibilities for the bits present and applies
 * only those. Setter names, BR ids and stored fields do not line up by name, so the bit map below
 * follows the code. invalidateAll sets 0x40, which every mask includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class FareEstimateBinding extends TextDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The view with id labelText goes to slot 6 of the seven-slot array, and the constructor
        // passes it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelText, 6);
    }

    private final CardView cardRoot;
    private final TextView fareText;
    private final TextView nameText;
    private final TextView phoneText;
    private final TextView statusText;
    private final TextView amountText;

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;

    public FareEstimateBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 5 become this class's private views and have their tags cleared. setRootTag and
     * invalidateAll then schedule the first full pass.
     */
    private FareEstimateBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[6]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.fareText = (TextView) bindings[1];
        this.fareText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x8; the caption field feeds nameText.
     */
    @Override
    public void setCaption(String value) {
        this.caption = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    /**
     * Stores into the priority field and sets bit 0x4; that value is formatted with priorityFormat
     * for amountText.
     */
    @Override
    public void setCount(Integer value) {
        this.priority = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    /**
     * Stores into the hint field and sets bit 0x2. That value becomes statusText's text and,
     * through its length, decides statusText's visibility.
     */
    @Override
    public void setSubtitle(String value) {
        this.hint = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1, which drives the visibility of phoneText, amountText and statusText.
     */
    @Override
    public void setExpanded(Boolean value) {
        this.expanded = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean expanded = this.expanded;
        String hint = this.hint;
        Integer priorityArg = this.priority;
        String caption = this.caption;
        String subtitle = this.subtitle;
        Integer count = this.count;
        String formattedFare = null;
        int statusVisibility = 0;
        int phoneVisibility = 0;
        int amountVisibility = 0;
        int hintLength;
        String formattedPriority = null;
        boolean isExpanded = false;
        boolean showHint = false;
        // Mask 0x43 covers expanded, the hint field or a full refresh. isExpanded is unboxed from
        // the field even when only the hint changed, so status visibility always uses both current
        // values. A null Boolean counts as false and a null hint as length 0.
        if ((dirty & 0x43L) != 0L) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirty & 0x41L) != 0L) {
                long extraFlag;
                if (isExpanded) {
                    dirty |= 0x100L;
                    extraFlag = 4096L;
                } else {
                    dirty |= 0x80L;
                    extraFlag = 2048L;
                }
                dirty |= extraFlag;
            }
            if (hint != null) {
                hintLength = hint.length();
            } else {
                hintLength = 0;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example: expanded false with hint "Busy"
            // shows phoneText, hides amountText and shows statusText. Expanded true hides
            // phoneText and statusText and shows amountText, whatever the hint.
            statusVisibility = 8;
            if ((dirty & 0x41L) != 0L) {
                phoneVisibility = isExpanded ? 8 : 0;
                amountVisibility = !isExpanded ? 8 : 0;
            }
            // The non-short-circuit & on two booleans gives the same result as &&, since both
            // sides are already computed.
            showHint = !isExpanded & hintLength > 0;
            if ((dirty & 0x43L) != 0L) {
                dirty |= showHint ? 1024L : 512L;
            }
            statusVisibility = showHint ? 0 : 8;
        }
        // Mask 0x44 covers the priority field, which setCount writes; it is formatted with
        // priorityFormat for amountText.
        if ((dirty & 0x44L) != 0L) {
            formattedPriority = amountText.getResources().getString(R.string.priorityFormat, priorityArg);
        }
        // Mask 0x60 covers the count field, which setPriority writes; it is formatted with
        // countFormat for fareText.
        if ((dirty & 0x60L) != 0L) {
            formattedFare = fareText.getResources().getString(R.string.countFormat, count);
        }
        if ((dirty & 0x60L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(fareText, formattedFare);
        }
        if ((dirty & 0x48L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, caption);
        }
        // Mask 0x50 covers the subtitle field, which setHint writes; it goes to phoneText.
        if ((dirty & 0x50L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneText, subtitle);
        }
        // Phone and amount visibility are applied only on 0x41, the same case in which they were
        // computed, so a hint-only change leaves them as they were.
        if ((dirty & 0x41L) != 0L) {
            phoneText.setVisibility(phoneVisibility);
            amountText.setVisibility(amountVisibility);
        }
        if ((dirty & 0x42L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, hint);
        }
        // Status visibility uses the wider 0x43 mask because it depends on both expanded and the
        // hint field.
        if ((dirty & 0x43L) != 0L) {
            statusText.setVisibility(statusVisibility);
        }
        if ((dirty & 0x44L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountText, formattedPriority);
        }
    }

    /**
     * Stores into the count field and sets bit 0x20; fareText shows it through countFormat.
     */
    @Override
    public void setPriority(Integer value) {
        this.count = value;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.priority);
        super.requestRebind();
    }

    /**
     * Stores into the subtitle field and sets bit 0x10; phoneText shows it.
     */
    @Override
    public void setHint(String value) {
        this.subtitle = value;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Assigns 0x40 instead of ORing it. Every mask in executeBindings contains 0x40, so older bits
     * are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int value) {
        return false;
    }

    /**
     * Dispatches each id to the setter of the same name and returns true. Unknown ids return
     * false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.expanded == variableId) {
            setExpanded((Boolean) value);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) value);
        } else if (BR.count == variableId) {
            setCount((Integer) value);
        } else if (BR.caption == variableId) {
            setCaption((String) value);
        } else if (BR.hint == variableId) {
            setHint((String) value);
        } else if (BR.priority == variableId) {
            setPriority((Integer) value);
        } else {
            return false;
        }
        return true;
    }
}
