/*
 * Binds one place row in a list. Setters for the stop type, title, stop count and enabled flag
 * each set their own dirty bit (0x1, 0x2, 0x4, 0x8) and request a rebind, while invalidateAll sets
 * 0x10. executeBindings snapshots and clears the flags under the lock. It then derives texts, a
 * hint, an icon and visibilities only for the dirty inputs, pushes them to the views, and runs the
 * three included placeholder rows. The edit text is two-way: its watcher writes typed text back
 * through setTitle, which marks the title dirty again.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;
import app.domain.ride.StopType;
import app.ui.bindings.ViewBindings;
import resources.DrawableLoader;

public class PlaceItemBinding extends RecyclerListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The three included placeholder bindings sit in slots 7 to 9. Each is invalidated, executed,
     * checked for pending work and given the lifecycle owner together with this binding.
     */
    private final PlaceholderBinding firstPlaceholder;
    private final PlaceholderBinding secondPlaceholder;
    private final PlaceholderBinding thirdPlaceholder;
    private final TextView label2;
    private final View divider;
    /**
     * Attached to the edit text only on a full rebind (bit 0x10).
     */
    private InverseBindingListener textWatcher;
    /**
     * Bits 0x1 to 0x8 track the four variables and 0x10 a full invalidation. Bits from 0x20 up are
     * set only inside executeBindings, to record which branch an expression took.
     */
    private long dirtyFlags;

    public PlaceItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, PlaceItemBinding.sIncludes, PlaceItemBinding.sViewsWithIds));
    }

    @Override
    public void setCount(final Integer count) {
        // Bit 0x4 only falls in the 0x15 mask, so a count change refreshes the label text but not
        // the hint, icon or side label.
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter called during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values.
        final StopType item = this.mItem;
        final String title = this.mTitle;
        final Integer count = this.mCount;
        final Boolean enabled = this.mEnabled;
        int itemIsDropOffViewGONEViewVISIBLE = 0;
        String s = null;
        Drawable drawableAttrGetContextDrawableDrawable = null;
        String label = null;
        // Mask 0x15 covers item, count or full: the label text depends on both the stop type and
        // the count.
        if ((dirtyFlags & 0x15L) != 0x0L) {
            final boolean itemIsDropOff = item == StopType.DROP_OFF;
            // Holds 1 for DROP_OFF and 0 for any other value, null included; the label step below
            // reads it.
            itemIsDropOffViewGONEViewVISIBLE = (itemIsDropOff ? 1 : 0);
            if ((dirtyFlags & 0x11L) != 0x0L) {
                if (itemIsDropOff) {
                    dirtyFlags |= 0x440L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x220L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0x0L) {
                if (itemIsDropOff) {
                    // Bit 0x100 tells the step below to build the plural stop-count text.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Mask 0x11 covers item or full: side label, icon and hint depend only on the stop
            // type, so a count change leaves them alone.
            if ((dirtyFlags & 0x11L) != 0x0L) {
                // Example: DROP_OFF yields drop_off_label, ic_drop_off_small and drop_off_hint;
                // any other value yields the pick-up set.
                label = this.label2.getResources().getString(itemIsDropOff ? R.string.drop_off_label : R.string.pick_up_label);
                drawableAttrGetContextDrawableDrawable = DrawableLoader.getDrawable(this.label.getContext(), itemIsDropOff ? R.drawable.ic_drop_off_small : R.drawable.ic_pick_up_small);
                s = this.editText.getResources().getString(itemIsDropOff ? R.string.drop_off_hint : R.string.pick_up_hint);
            }
            else {
                // Reached when only the count changed; these nulls are never applied, since the
                // 0x11 view step below is skipped as well.
                label = null;
                drawableAttrGetContextDrawableDrawable = null;
                s = null;
            }
        }
        int recyclerViewIsLongList = 0;
        int layoutInverseViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // A null title counts as length 0.
            final int titleLength = (title != null) ? title.length() : 0;
            // A length of three or more counts as long. "abc" shows the recycler view and hides
            // the start layout; "ab" or null leaves the recycler invisible and the start layout
            // visible.
            final boolean isLongList = titleLength > 2;
            final boolean isShortTitle = titleLength < 3;
            if ((dirtyFlags & 0x12L) != 0x0L) {
                if (isLongList) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0x0L) {
                if (isShortTitle) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the list keeps its space while hidden;
            // the 8 below is View.GONE.
            recyclerViewIsLongList = (isLongList ? 0 : 4);
            layoutInverseViewGONEViewVISIBLE = (isShortTitle ? 0 : 8);
        }
        int divIsEnabled = 0;
        if ((dirtyFlags & 0x18L) != 0x0L) {
            // safeUnbox maps null to false, so a null enabled flag hides the divider with GONE.
            final boolean divIsEnabled2 = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x18L) != 0x0L) {
                if (divIsEnabled2) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            divIsEnabled = (divIsEnabled2 ? 0 : 8);
        }
        String quantityStringLabelGetResourcesGetQuantityStringRString = null;
        if ((dirtyFlags & 0x100L) != 0x0L) {
            // safeUnbox turns a null count into 0 here, so a drop-off item with no count still binds.
            this.label.getResources().getQuantityString(R.plurals.stopsCount, ViewDataBinding.safeUnbox(count), count);
            quantityStringLabelGetResourcesGetQuantityStringRString = this.label.getResources().getQuantityString(R.plurals.stopsCount, ViewDataBinding.safeUnbox(count), count);
        }
        // For any stop type but drop-off, the plural is replaced by the fixed pick-up title, so
        // only drop-off rows show a count.
        if ((dirtyFlags & 0x15L) != 0x0L) {
            if (itemIsDropOffViewGONEViewVISIBLE == 0) {
                quantityStringLabelGetResourcesGetQuantityStringRString = this.label.getResources().getString(R.string.pick_up_title);
            }
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            this.recyclerView.setVisibility(recyclerViewIsLongList);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so text
            // the watcher has just written back is not set again.
            TextViewBindingAdapter.setText(this.editText, title);
            this.startLayout.setVisibility(layoutInverseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0x0L) {
            this.editText.setHint(s);
            ViewBindings.bindDrawable(this.label, drawableAttrGetContextDrawableDrawable);
            TextViewBindingAdapter.setText(this.label2, label);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // Only a full rebind attaches the watcher, because the listener object never changes
            // after construction.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            // Shares mask 0x15, so the label updates when either the stop type or the count
            // changes.
            TextViewBindingAdapter.setText(this.label, quantityStringLabelGetResourcesGetQuantityStringRString);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.divider.setVisibility(divIsEnabled);
        }
        // The included rows are executed in every pass, after this row's own views, whether or not
        // any flag was set.
        ViewDataBinding.executeBindingsOn(this.firstPlaceholder);
        ViewDataBinding.executeBindingsOn(this.secondPlaceholder);
        ViewDataBinding.executeBindingsOn(this.thirdPlaceholder);
    }

    @Override
    public void setTitle(final String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setQuery(final String query) {
        // The layout binds no expression to query: the value is only stored.
        this.query = query;
    }

    @Override
    public void setItem(final StopType item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any included placeholder counts as pending for the row.
        if (this.firstPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (this.secondPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (this.thirdPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone satisfies every mask in executeBindings, because each mask includes that
            // bit.
            this.dirtyFlags = 16L;
        }
        this.firstPlaceholder.invalidateAll();
        this.secondPlaceholder.invalidateAll();
        this.thirdPlaceholder.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstPlaceholder.setLifecycleOwner(lifecycleOwner);
        this.secondPlaceholder.setLifecycleOwner(lifecycleOwner);
        this.thirdPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Routes generic variable ids to the typed setters; query has no route here, and an
        // unknown id returns false.
        if (BR.item == variableId) {
            this.setItem((StopType)variable);
        }
        else if (BR.title == variableId) {
            this.setTitle((String)variable);
        }
        else if (BR.count == variableId) {
            this.setCount((Integer)variable);
        }
        else {
            if (BR.enabled != variableId) {
                return false;
            }
            this.setEnabled((Boolean)variable);
        }
        return true;
    }

    private PlaceItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots follow the id map and include table: 1 to 6 are tagged views, 7 to 9 the
        // placeholders, 10 to 16 the views found by id.
        super(bindingComponent, root, 0, (RecyclerView)bindings[5], (LinearLayout)bindings[11], (LinearLayout)bindings[10], (FrameLayout)bindings[12], (EditText)bindings[2], (TextView)bindings[1], (CardView)bindings[14], (LinearLayout)bindings[3], (LinearLayout)bindings[13], (TextView)bindings[16], (TextView)bindings[15]);
        // Two-way binding: edited text is written back into the title variable.
        this.textWatcher = (InverseBindingListener)new InverseBindingListener() {
            public void onChange() {
                // Reads the current text as a string and stores it as the new title, which
                // requests a rebind.
                final String newVal = TextViewBindingAdapter.getTextString(PlaceItemBinding.this.editText);
                final String title = PlaceItemBinding.this.mTitle;
                if (PlaceItemBinding.this != null) {
                    PlaceItemBinding.this.setTitle(newVal);
                }
            }
        };
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views.
        this.recyclerView.setTag(null);
        this.editText.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.firstPlaceholder = (PlaceholderBinding)bindings[7];
        this.setContainedBinding(this.firstPlaceholder);
        this.secondPlaceholder = (PlaceholderBinding)bindings[8];
        this.setContainedBinding(this.secondPlaceholder);
        this.thirdPlaceholder = (PlaceholderBinding)bindings[9];
        this.setContainedBinding(this.thirdPlaceholder);
        this.label2 = (TextView)bindings[4];
        this.label2.setTag(null);
        this.divider = (View)bindings[6];
        this.divider.setTag(null);
        this.startLayout.setTag(null);
        this.setRootTag(root);
        // Must come last: it calls invalidateAll on the placeholders, which needs the fields
        // assigned above.
        this.invalidateAll();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(17)).setIncludes(3, new String[] { "item_place_placeholder", "item_place_placeholder", "item_place_placeholder" }, new int[] { 7, 8, 9 }, new int[] { R.layout.item_place_placeholder, R.layout.item_place_placeholder, R.layout.item_place_placeholder });
        // Views found by id take slots 10 to 16. The include table above places three copies of
        // the placeholder layout inside slot 3, at slots 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        PlaceItemBinding.sViewsWithIds.put(R.id.footerLayout, 10);
        PlaceItemBinding.sViewsWithIds.put(R.id.headerLayout, 11);
        PlaceItemBinding.sViewsWithIds.put(R.id.earnLayout, 12);
        PlaceItemBinding.sViewsWithIds.put(R.id.container2, 13);
        PlaceItemBinding.sViewsWithIds.put(R.id.cardView, 14);
        PlaceItemBinding.sViewsWithIds.put(R.id.tvDetails2, 15);
        PlaceItemBinding.sViewsWithIds.put(R.id.label2, 16);
    }
}
