/*
 * Binds a profile card layout by looking up its image, title and subtitle children inside the
 * given root. When all three are found it wraps them with the root; otherwise it throws a
 * NullPointerException naming the first missing child's resource.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class ProfileCardBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final CircularRevealFrameLayout rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Private, so bind is the only way to create an instance, and every reference it stores has
     * already been checked for null.
     */
    private ProfileCardBinding(@NonNull CircularRevealFrameLayout rootView,
        @NonNull ShapeableImageView imageView, @NonNull MaterialTextView titleText,
        @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CircularRevealFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching. Jumping out of the block leaves the ID of
        // the child that was missing.
        missingId: {
          id = R.id.profile_image;
          ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (imageView == null) {
            break missingId;
          }

          id = R.id.profile_title_text;
          MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }

          id = R.id.profile_subtitle_text;
          MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (subtitleText == null) {
            break missingId;
          }

          // The root is cast only after all three children are found. A missing child is therefore
          // reported before a root of the wrong type would fail the cast.
          return new ProfileCardBinding((CircularRevealFrameLayout) rootView, imageView, titleText,
              subtitleText);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
