/*
 * Base binding for the item_messaging_other layout. It exposes the single messageText view and
 * declares one variable, message, of type ChatMessage, whose setter a subclass implements. The
 * inflate methods create the layout under an optional parent and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;

public abstract class ChatMessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView messageText;
    /**
     * Stays null until a subclass's setMessage stores a value.
     */
    protected ChatMessage message;

    protected ChatMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    @NonNull
    @Deprecated
    public static ChatMessageBaseBinding inflateWithComponent(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object bindingComponent
    ) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // view itself; with true, the view is added to the parent at once.
        return (ChatMessageBaseBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.item_messaging_other, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatMessageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMessage(@Nullable ChatMessage message);
}
