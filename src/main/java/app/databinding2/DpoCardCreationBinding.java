/*
 * Abstract binding for the card-creation layout that holds its image and card views and a status
 * value for a subclass to bind. Both inflate variants go through inflateInternal with the
 * dpo_card_creation layout, and the shorter variant supplies the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus;

public abstract class DpoCardCreationBinding extends ViewDataBinding {

    public final ImageView image;
    public final CardView card;

    protected DpoCardCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
    }

    public static DpoCardCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DpoCardCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // DpoCardCreationBinding.
        return (DpoCardCreationBinding) inflateInternal(inflater, R.layout.dpo_card_creation, root, attachToRoot, component);
    }

    public abstract void setStatus(DpoCardCreationStatus status);

    protected DpoCardCreationStatus status;
}
