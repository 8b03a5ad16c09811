/*
 * Implements the card item binding for the slider_view layout. Each setter stores a value in a
 * CardItemBaseBinding field, sets one dirty bit under the lock and queues a rebind.
 * executeBindings takes and clears the bits, then pushes only the changed values to the views:
 * text and text colour to the label, the icon resource to the image, the background colour as a
 * drawable on the container and the alignment as gravity on the row. setVariable routes BR ids to
 * the same setters.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.BR;
import app.R;
import app.direction.Direction;

public class SliderViewBinding
        extends CardItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon is the only view mapped by id; the other slots of the six-slot array are filled
        // from views that mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.icon, 5);
    }

    private final CardView cardView2;
    private final LinearLayout row;
    private final ImageView icon;
    /**
     * Bits are 0x1 alignment, 0x2 background, 0x4 text colour, 0x8 icon, 0x10 text and 0x20
     * everything; each mask in executeBindings pairs one value bit with 0x20.
     */
    private long mDirtyFlags = -1L;

    public SliderViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public void setBackground(Integer Background) {
        this.background = Background;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    public void setAlignment(Direction Alignment) {
        this.alignment = Alignment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alignment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps the bit of a setter that runs after this
        // point, so that change is picked up on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Direction bindingAlignment = this.alignment;
        Integer bindingBackground = this.background;
        Integer bindingTextColor = this.textColor;
        Integer bindingIconResource = this.iconResource;
        String bindingText = this.text;
        int bindingAlignmentGravity = 0;
        int safeUnboxBindingTextColor = 0;
        int safeUnboxBindingIconResource = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // A null alignment is not RIGHT, so it takes the same branch as any other non-RIGHT
            // value.
            boolean bindingAlignmentRight = (bindingAlignment) == (Direction.RIGHT);
            if ((dirtyFlags & 0x21L) != 0) {
                if (bindingAlignmentRight) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            bindingAlignmentGravity = bindingAlignmentRight ? Gravity.START : Gravity.END;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null colour or icon unboxes to 0; for example, setTextColor(null) followed by a
            // rebind gives the label colour 0, which as an ARGB int is fully transparent.
            safeUnboxBindingTextColor = ViewDataBinding.safeUnbox(bindingTextColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            safeUnboxBindingIconResource = ViewDataBinding.safeUnbox(bindingIconResource);
        }
        // For example, setText("Go") alone leaves the flags at 0x10, so only this block runs,
        // since 0x10 masked with 0x24, 0x28, 0x21 and 0x22 is zero each time.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.label, bindingText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.label.setTextColor(safeUnboxBindingTextColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.row.setGravity(bindingAlignmentGravity);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.icon.setImageResource(safeUnboxBindingIconResource);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Converters turns the colour int into a ColorDrawable before it is set; a null
            // background becomes colour 0.
            ViewBindingAdapter.setBackground(this.container,
                    Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(bindingBackground)));
        }
    }

    @Override
    public void setIconResource(Integer IconResource) {
        this.iconResource = IconResource;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconResource);
        super.requestRebind();
    }

    @Override
    public void setTextColor(Integer TextColor) {
        this.textColor = TextColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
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
            // 0x20 is in every mask, so this refreshes all five values at once, and assigning
            // instead of or-ing drops no bit that any mask would need.
            mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and leave state unchanged; a value of the wrong type for a
        // matched id throws ClassCastException.
        boolean variableSet = true;
        if (BR.alignment == variableId) {
            setAlignment((Direction) variable);
        } else if (BR.background == variableId) {
            setBackground((Integer) variable);
        } else if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        } else if (BR.iconResource == variableId) {
            setIconResource((Integer) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SliderViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (TextView) bindings[2]
                , (FrameLayout) bindings[1]
                , (CardView) bindings[5]
        );
        // Clearing these tags removes the binding markers that mapBindings used to locate the
        // views.
        this.label.setTag(null);
        this.cardView2 = (CardView) bindings[0];
        this.cardView2.setTag(null);
        this.row = (LinearLayout) bindings[3];
        this.row.setTag(null);
        this.icon = (ImageView) bindings[4];
        this.icon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are set from the initial null values even
        // before any setter runs.
        invalidateAll();
    }

}
