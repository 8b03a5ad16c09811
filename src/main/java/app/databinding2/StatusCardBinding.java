/*
 * Binds a status panel's state to its views. setVisible, setMessage, setLoading and setLabel each
 * store a value, set one bit in dirtyFlags (0x1, 0x2, 0x4 and 0x8) and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then recomputes and writes only
 * the affected groups. Bit 0x10 means a full pass and is part of every group mask. The subtitle
 * shows a formatted label-and-message string and turns INVISIBLE when the message is null or
 * empty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class StatusCardBinding extends LottieListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7 hold the views found by id; slots 0 to 4 hold the tag-located views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView subtitleView;

    // dirty flag
    private long dirtyFlags = -1;
    public StatusCardBinding(DataBindingComponent bindingComponent, View root) {
        // Collects all 8 views, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Gives the base class six views by slot; title, animation and emptyText among them are
        // bound below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
        );
        // Clears the marker tags that mapBindings has already consumed.
        this.title.setTag(null);
        this.animation.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 alone, which is enough because every group mask includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.text == variableId) {
            setMessage((String) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so a setter running during this pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String message = this.message;
        java.lang.Boolean loading = this.loading;
        java.lang.String label = this.label;
        // The value 0 equals View.VISIBLE. It changes only when the message is null or empty.
        int subtitleVisibility = 0;

        int animationVisibility;
        // Mask 0x11: visible = true shows the animation, while false or null hides it with GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x11L) != 0) {
                if (visibleBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            animationVisibility = visibleBoolean ? View.VISIBLE : View.GONE;
        }
        else {
            // This is only a placeholder; the write below checks the same mask.
            animationVisibility = 0;
        }

        boolean messageIsNull;
        java.lang.String labelMessageText;
        // Mask 0x1a means the text depends on both label and message, so a change to either one,
        // or a full pass, reformats it. messageIsNull is computed only under 0x12. A label-only
        // change leaves it false, which is harmless because the visibility is written only under
        // 0x12.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                messageIsNull = message == null;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (messageIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                messageIsNull = false;
            }
            // Formats R.string.label_message_format with label first and message second, using
            // subtitleView's resources.
            labelMessageText = this.subtitleView.getResources().getString(R.string.label_message_format, label, message);
        }
        else {
            labelMessageText = null;
            messageIsNull = false;
        }

        int titleVisibility;
        int emptyTextVisibility;
        // Mask 0x14: loading = true shows title and hides emptyText with GONE, while false or null
        // does the reverse.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean loadingBoolean = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x14L) != 0) {
                if (loadingBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            boolean notLoading = !loadingBoolean;
            titleVisibility = loadingBoolean ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x14L) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            emptyTextVisibility = notLoading ? View.VISIBLE : View.GONE;
        }
        else {
            titleVisibility = 0;
            emptyTextVisibility = 0;
        }

        // Bit 0x80 was set in the local copy above only when the message is non-null in this pass,
        // so isEmpty is never called on null.
        boolean messageIsEmpty = (dirtyFlags & 0x80L) != 0 && message != null ? message.isEmpty() : false;
        // Example: a message of null or "" gives INVISIBLE, while "ok" keeps 0 (VISIBLE).
        if ((dirtyFlags & 0x12L) != 0) {
            boolean messageNullOrEmpty = messageIsNull ? true : messageIsEmpty;
            if ((dirtyFlags & 0x12L) != 0) {
                if (messageNullOrEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // without a message the subtitle keeps its space but is not shown
            if (messageNullOrEmpty) {
                subtitleVisibility = View.INVISIBLE;
            }
        }

        // Each view is written only when its group's bits are set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.title.setVisibility(titleVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.animation.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        // The reformatted text is written on any label, message or full-pass change, even while
        // the subtitle is INVISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, labelMessageText);
        }
    }
}
