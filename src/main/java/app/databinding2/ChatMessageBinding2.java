/*
 * Binds one ChatMessage to a chat row. setMessage stores the message, marks a dirty bit and
 * requests a rebind. executeBindings later reads the image URL, text and date and pushes them into
 * the avatar and two text views. One long of dirty flags, guarded by synchronizing on the binding,
 * is shared by the setters and executeBindings, so each pass works on a snapshot.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;
import chat.BindingAdapters;
import app.BR;

public class ChatMessageBinding2 extends ChatMessageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final CircularRevealLinearLayout rootLayout;
    private final ShapeableImageView avatarImage;
    private final MaterialTextView messageText;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the constructor
     * runs invalidateAll. Bit 0x1 marks a changed message and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    public ChatMessageBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: index 2 goes to the base class's messageText, and 0, 1 and 3 go
        // to this class's own views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ChatMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.rootLayout = (CircularRevealLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.messageText = (MaterialTextView) bindings[3];
        this.messageText.setTag(null);
        super.messageText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if setMessage is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the message variable belongs to this layout; any other id returns false.
        if (BR.message == variableId) {
            setMessage((ChatMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable ChatMessage message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a setter firing during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String messageImageUrl = null;
        ChatMessage message = this.message;
        String messageMessage = null;
        long messageDate = 0;

        // Mask 0x3 matches either the message bit or the invalidate-all bit. With a null message,
        // the URL and text stay null and the date stays 0, and those values are still written to
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                messageImageUrl = message.getImageUrl();
                messageMessage = message.getMessage();
                messageDate = message.getDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadRoundedImage(this.avatarImage, messageImageUrl);
            BindingAdapters.setTime(this.messageText, messageDate);
            TextViewBindingAdapter.setText(super.messageText, messageMessage);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
