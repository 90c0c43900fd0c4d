/*
 * Binds this page from a LinearLayout root whose four children, a button, a separator, a thumbnail
 * and a title, are all required. There is no inflate(), so the view must already be inflated
 * elsewhere.
 */
package tv.twitch.android.shared.leaderboards.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.shared.leaderboards.R;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

/**
 * View binding of subs_cta_header_view: the follow/subscribe page of the leaderboards header.
 */
public final class SubsCtaHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button subsCtaHeaderButton;

  /**
   * The separator is kept as a plain View, so a view of any class with this id passes its lookup.
   */
  @NonNull
  public final View subsCtaHeaderSeparator;

  @NonNull
  public final NetworkImageWidget subsCtaHeaderThumbnail;

  @NonNull
  public final TextView subsCtaHeaderTitle;

  private SubsCtaHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull Button subsCtaHeaderButton, @NonNull View subsCtaHeaderSeparator, @NonNull NetworkImageWidget subsCtaHeaderThumbnail, @NonNull TextView subsCtaHeaderTitle) {
    this.rootView = rootView;
    this.subsCtaHeaderButton = subsCtaHeaderButton;
    this.subsCtaHeaderSeparator = subsCtaHeaderSeparator;
    this.subsCtaHeaderThumbnail = subsCtaHeaderThumbnail;
    this.subsCtaHeaderTitle = subsCtaHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsCtaHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The first of the four ids not found ends the block and leaves id on it for the message.
    missingId: {
      id = R.id.subs_cta_header_button;
      Button subsCtaHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (subsCtaHeaderButton == null) {
        break missingId;
      }

      id = R.id.subs_cta_header_separator;
      View subsCtaHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subsCtaHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.subs_cta_header_thumbnail;
      NetworkImageWidget subsCtaHeaderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (subsCtaHeaderThumbnail == null) {
        break missingId;
      }

      id = R.id.subs_cta_header_title;
      TextView subsCtaHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsCtaHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new SubsCtaHeaderViewBinding((LinearLayout) rootView, subsCtaHeaderButton, subsCtaHeaderSeparator, subsCtaHeaderThumbnail, subsCtaHeaderTitle);
    }
    // A missing child surfaces as a NullPointerException naming its id, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
