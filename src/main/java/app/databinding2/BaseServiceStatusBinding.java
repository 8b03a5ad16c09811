/*
 * Exposes the views of the fragment_ongoing_send_requests layout, including a row of status icons,
 * backgrounds and time texts. It also holds one bound variable, send, of type Service.Send. The
 * static inflate methods create the layout and cast the result to this type. A subclass implements
 * setSend, and getSend returns whatever that subclass last stored in the protected field; the view
 * fields are final and fixed at construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

import com.gartara.domain.entity.ride.Service;

public abstract class BaseServiceStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView detail;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView badge;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView caption;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final TextView footerText;
    /**
     * Null until a subclass's setSend stores a value; getSend returns it as is.
     */
    protected Service.Send send;

    @NonNull
    public final ImageView acceptedIcon;

    @NonNull
    public final ImageView arrivedIcon;

    @NonNull
    public final View arrivedBackground;

    @NonNull
    public final ImageView pickedUpIcon;

    @NonNull
    public final View pickedUpBackground;

    @NonNull
    public final View droppedOffBackground;

    @NonNull
    public final TextView requestedAtText;

    @NonNull
    public final TextView arrivedAtText;

    @NonNull
    public final TextView pickedUpAtText;

    /**
     * Parameters are positional and many share a type, so a caller must keep this exact order: the
     * fifteen general views from title to footerText first, then the nine status views from
     * acceptedIcon to pickedUpAtText.
     */
    protected BaseServiceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , ImageView iconLeft
            , TextView subtitle
            , TextView detail
            , ImageView iconRight
            , TextView badge
            , View divider
            , TextView caption
            , ImageView iconStart
            , View separator
            , TextView amountText
            , TextView priceText
            , View footerDivider
            , ImageView iconEnd
            , TextView footerText
    , ImageView acceptedIcon, ImageView arrivedIcon, View arrivedBackground, ImageView pickedUpIcon, View pickedUpBackground, View droppedOffBackground, TextView requestedAtText, TextView arrivedAtText, TextView pickedUpAtText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The status views are assigned before the general ones. The order has no effect, because
        // every final field is set before the constructor returns and nothing reads them in
        // between.
        this.acceptedIcon = acceptedIcon;
        this.arrivedIcon = arrivedIcon;
        this.arrivedBackground = arrivedBackground;
        this.pickedUpIcon = pickedUpIcon;
        this.pickedUpBackground = pickedUpBackground;
        this.droppedOffBackground = droppedOffBackground;
        this.requestedAtText = requestedAtText;
        this.arrivedAtText = arrivedAtText;
        this.pickedUpAtText = pickedUpAtText;
        this.title = title;
        this.iconLeft = iconLeft;
        this.subtitle = subtitle;
        this.detail = detail;
        this.iconRight = iconRight;
        this.badge = badge;
        this.divider = divider;
        this.caption = caption;
        this.iconStart = iconStart;
        this.separator = separator;
        this.amountText = amountText;
        this.priceText = priceText;
        this.footerDivider = footerDivider;
        this.iconEnd = iconEnd;
        this.footerText = footerText;
    }

    @NonNull
    @Deprecated
    public static BaseServiceStatusBinding inflateWithComponent(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object bindingComponent
    ) {
        // Unlike BaseBinding's inflater, this passes the caller's parent and attachToRoot through,
        // so the parent's layout params apply whenever root is not null.
        return (BaseServiceStatusBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_ongoing_send_requests, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BaseServiceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by a subclass; getSend only sees the new value if that implementation writes the
     * protected send field.
     */
    public abstract void setSend(@Nullable Service.Send send);

    @Nullable
    public Service.Send getSend() {
        return send;
    }
}
