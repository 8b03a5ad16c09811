/*
 * Inflates or wraps the buttons panel layout and exposes its two buttons, icon, title and subtitle
 * text and a nested toolbar binding. inflate always inflates unattached and passes the root to
 * bind. bind finds each required view by id in order and stops at the first missing one with a
 * NullPointerException that names it. When every view is found, the root is cast to
 * ConstraintLayout, and getRoot returns it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class ButtonsPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * Wraps the toolbar view found by id, so the toolbar's own views are reached through this
     * binding.
     */
    @NonNull
    public final ItemToolbarBinding toolbarBinding;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    private ButtonsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton primaryButton,
                                @NonNull Button secondaryButton, @NonNull ImageView iconImage,
                                @NonNull ItemToolbarBinding toolbarBinding,
                                @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards means the root is attached only when asked. A
        // true flag with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.buttons_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonsPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the view that was not found, so the message names the first
        // missing view in lookup order.
        missingId:
        {
            id = R.id.primary_button;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view found by id is handed to ItemToolbarBinding.inflate to build the
            // nested binding that toolbarBinding exposes.
            ItemToolbarBinding toolbarBinding = ItemToolbarBinding.inflate(toolbar);

            id = R.id.title_text;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            MaterialTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after every id
            // lookup has passed.
            return new ButtonsPanelBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    iconImage, toolbarBinding, titleText, subtitleText);
        }
        // This runs only after a break, and getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
