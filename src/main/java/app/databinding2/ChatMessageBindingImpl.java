/*
 * Binds a ChatMessage and a MessageClickListener to a chat row: card color, message text, time,
 * seen indicator, bot image, and a missed-message action button with status text. Setters OR bits
 * into dirtyFlags and request a rebind. executeBindings copies and clears those bits, derives view
 * state from the message, and applies it when the message changed or a full invalidation is
 * pending. The action button's clicks go through a ClickPositionListener back to onItemClicked,
 * which looks up the presenter's callback at click time and passes it the current message.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.R;
import app.databinding.br.DrawableIds;
import app.ui.click.ClickPositionListener;
import chat.BindingAdapters;
import chat.MessageClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;

public class ChatMessageBindingImpl extends ChatMessageBinding implements ClickPositionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final CircularRevealLinearLayout containerLayout;
    @NonNull
    private final CircularRevealCardView cardView;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final MaterialTextView time;
    @NonNull
    private final ShapeableImageView imageBot;
    @NonNull
    private final MaterialTextView statusMessage;
    @NonNull
    private final ShapeableImageView imageAttachment;

    /**
     * Bit 0x1 is the presenter, 0x2 the message and 0x4 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final View.OnClickListener mCallback1;

    public ChatMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight views are mapped with no id table, so every slot comes from tagged views. Slot 3
        // is the message text handed to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));

    }

    private ChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[3]
        );
        this.containerLayout = (CircularRevealLinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.cardView = (CircularRevealCardView) bindings[1];
        this.cardView.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        this.imageBot = (ShapeableImageView) bindings[4];
        this.imageBot.setTag(null);
        this.imageAttachment = (ShapeableImageView) bindings[5];
        this.imageAttachment.setTag(null);
        this.time = (MaterialTextView) bindings[6];
        this.time.setTag(null);
        this.statusMessage = (MaterialTextView) bindings[7];
        this.statusMessage.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Attached in executeBindings only when bit 0x4 is set, so later message changes leave the
        // existing listener in place.
        mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int index, View view) {
        // Both fields are read once per click. The callback receives this message even when it is
        // null. Nothing happens if the presenter or its callback is null.
        MessageClickListener presenter = this.presenter;
        ChatMessage chatMessage = this.chatMessage;
        if (presenter != null) {
            Function1<ChatMessage, Unit> onClickMessage = presenter.getOnClickMessage();
            if (onClickMessage != null) {
                onClickMessage.invoke(chatMessage);
            }
        }
    }

    @Override
    public void setPresenter(@Nullable MessageClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // A presenter change sets only 0x1, which no view update in executeBindings checks,
            // because the presenter is only used when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, dropping any pending 0x1 and 0x2. Bit 0x4 alone still passes the 0x6
            // mask, so every view is refreshed and the listener reattached.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * This layout observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the given {@code variable} to the given {@code value}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((MessageClickListener) value);
        } else if (BR.message == variableId) {
            setMessage((ChatMessage) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Executes the data bindings, mapping the variables in the layout to the corresponding values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so bits set while binding runs are handled in the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessage chatMessage = this.chatMessage;
        String chatMessageImageUrl = null;
        // Example: after a presenter-only change the flags are 0x1, messageDirty is 0, and no view
        // is touched.
        long messageDirty = dirtyFlags & 0x6L;
        String chatMessageMessage;
        long chatMessageDate;
        Drawable seenDrawable;
        int seenVisibility;
        int missedVisibility;
        int cardColor;
        if (messageDirty != 0) {
            boolean chatMessageIsSeen;
            boolean chatMessageIsMissed;
            if (chatMessage != null) {
                chatMessageIsSeen = chatMessage.isSeen();
                chatMessageImageUrl = chatMessage.getImageUrl();
                chatMessageIsMissed = chatMessage.isMissed();
                chatMessageMessage = chatMessage.getMessage();
                chatMessageDate = chatMessage.getDate();
            } else {
                chatMessageDate = 0;
                chatMessageMessage = null;
                chatMessageIsSeen = false;
                chatMessageIsMissed = false;
            }
            if (messageDirty != 0) {
                dirtyFlags |= chatMessageIsSeen ? 0x40L : 0x20L;
            }
            // The drawable is loaded with the attachment image's context: seenIndicator when seen,
            // otherwise unseenIndicator.
            seenDrawable = AppCompatResources.getDrawable(imageAttachment.getContext(),
                    chatMessageIsSeen ? R.drawable.seenIndicator : R.drawable.unseenIndicator);
            boolean notMissed = !chatMessageIsMissed;
            if ((dirtyFlags & 0x6L) != 0) {
                if (notMissed) {
                    dirtyFlags |= 0x10L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x8L | 0x80L | 0x200L;
                }
            }
            // Example: a missed message gets missedCardBackground, shows the action button and
            // status text, and hides the seen indicator and time. Any other message gets
            // messageCardBackground and the reverse visibilities.
            seenVisibility = notMissed ? View.VISIBLE : View.GONE;
            cardColor = getColorFromResource(cardView,
                    notMissed ? R.color.messageCardBackground : R.color.missedCardBackground);
            missedVisibility = notMissed ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the block below checks the same 0x6 mask.
            chatMessageDate = 0;
            seenDrawable = null;
            chatMessageMessage = null;
            missedVisibility = 0;
            cardColor = 0;
            seenVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setCardBackgroundColor(cardColor);
            this.actionButton.setVisibility(missedVisibility);
            // For a null message the URL is still null here and is passed to the adapter as is.
            BindingAdapters.loadRoundedImage(this.imageBot, chatMessageImageUrl);
            ImageViewBindingAdapter.setImageDrawable(this.imageAttachment, seenDrawable);
            this.imageAttachment.setVisibility(seenVisibility);
            this.time.setVisibility(seenVisibility);
            BindingAdapters.setTime(this.time, chatMessageDate);
            this.statusMessage.setVisibility(missedVisibility);
            TextViewBindingAdapter.setText(this.messageText, chatMessageMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

}
