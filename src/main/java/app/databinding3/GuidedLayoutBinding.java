/*
 * Inflates or wraps the guided layout and holds references to its back button, app bar binding,
 * two guidelines, logo and banner images and two text views. The inflate overloads inflate the
 * layout unattached and pass the root to bind. bind resolves the child views by id in a fixed
 * order, builds the nested app bar binding and throws on the first view it cannot find. getRoot
 * returns the root ConstraintLayout passed to the constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding3.RootViewBinding;
import app.R;

public final class GuidedLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final RootViewBinding toolbarBinding;

    /**
     * bind treats both guidelines as required, so a layout without either of them fails to bind.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextView titleText;

    /**
     * This field is bound from R.id.message_text, not from an id that matches the field name.
     */
    @NonNull
    public final TextView subtitleText;

    private GuidedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
                                @NonNull RootViewBinding toolbarBinding, @NonNull Guideline topGuideline,
                                @NonNull ImageView logoImage, @NonNull ImageView bannerImage,
                                @NonNull Guideline bottomGuideline, @NonNull TextView titleText,
                                @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbarBinding = toolbarBinding;
        this.topGuideline = topGuideline;
        this.logoImage = logoImage;
        this.bannerImage = bannerImage;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added only when attachToParent is true, in which
        // case parent must not be null.
        View root = inflater.inflate(R.layout.guided_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidedLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On any missing view the block is left by break with id naming that view, and the code
        // after the block reports that id.
        missingId:
        {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.app_bar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The app bar view is wrapped by RootViewBinding.bind, so its contents are reached
            // through toolbarBinding.
            RootViewBinding toolbarBinding = RootViewBinding.bind(toolbar);

            id = R.id.top_guideline;
            Guideline topGuideline = rootView.findViewById(id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.banner_image;
            ImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.bottom_guideline;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Every required view has been found at this point, and the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new GuidedLayoutBinding((ConstraintLayout) rootView, backButton, toolbarBinding,
                    topGuideline, logoImage, bannerImage, bottomGuideline, titleText, subtitleText);
        }
        // getResourceName turns the id left by the break into a readable name. For example, if the
        // back button is missing, the message names the back button's id before any later view is
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
