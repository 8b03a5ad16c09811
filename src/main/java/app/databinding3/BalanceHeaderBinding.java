/*
 * Inflates or wraps the balance header layout and keeps direct references to its buttons, icon,
 * title text and a nested app bar binding. inflate always inflates the layout unattached and hands
 * the root to bind. bind looks up each view by id in a fixed order and throws as soon as one is
 * missing. getRoot returns the same LinearLayout object that contentLayout holds.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding3.RootViewBinding;
import app.R;

public final class BalanceHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RootViewBinding toolbarBinding;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialTextView titleText;

    private BalanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
                                 @NonNull MaterialButton secondaryButton, @NonNull LinearLayout contentLayout,
                                 @NonNull RootViewBinding toolbarBinding, @NonNull ImageView iconImage,
                                 @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards. When attachToParent is
        // true the parent must be non-null, or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.balance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the missing
        // view's id. The code after the block turns that id into a resource name for the exception
        // message.
        missingId:
        {
            id = R.id.action_button;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.second_action_button;
            MaterialButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root itself is cast here, before the remaining lookups, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-id exception.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.app_bar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The app bar view gets its own binding built from the found view, so its children are
            // reached through toolbarBinding rather than through this class.
            RootViewBinding toolbarBinding = RootViewBinding.bind(toolbar);

            id = R.id.logo_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.message_text;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new BalanceHeaderBinding((LinearLayout) rootView, actionButton, secondaryButton,
                    contentLayout, toolbarBinding, iconImage, titleText);
        }
        // This line runs only after a break, and getResourceName reports the first view that was
        // missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
