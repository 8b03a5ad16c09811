package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the promo layout included in fragment_home (id includedPromo): the bindings
 * that hold it read only its root.
 */
public final class IncludedPromoBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private IncludedPromoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedPromoBinding bind(@NonNull View rootView) {
        return new IncludedPromoBinding(rootView);
    }
}
