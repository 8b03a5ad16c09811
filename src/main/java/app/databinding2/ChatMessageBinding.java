/*
 * Abstract base for a chat message row binding. It exposes the message text view and holds a click
 * presenter and a ChatMessage for subclasses. The static inflate methods inflate the
 * item_messaging_current layout through inflateInternal and cast the result, so that layout must
 * produce a ChatMessageBinding subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import chat.MessageClickListener;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;

public abstract class ChatMessageBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Both fields stay null until the abstract setters below are called. Subclasses read them
     * while binding and when a click arrives.
     */
    protected MessageClickListener presenter;
    protected ChatMessage chatMessage;

    protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialTextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }

    public abstract void setPresenter(@Nullable MessageClickListener presenter);

    public abstract void setMessage(@Nullable ChatMessage chatMessage);
    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set. The
        // deprecated overload lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChatMessageBinding) inflateInternal(inflater, app.R.layout.item_messaging_current,
                root, attachToRoot, component);
    }

}
