/*
 * Gives typed access to the three views drawn over the stream preview: a live status indicator, a
 * muted icon and a loading spinner. bind finds each by ID and returns an instance only if all
 * three exist; otherwise it throws with the missing ID's resource name. StreamPreviewLayoutBinding
 * calls it on its stream_preview_overlay child.
 */
package tv.twitch.android.feature.creator.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.core.ui.kit.primitives.ChannelStatusIndicator;
import tv.twitch.android.feature.creator.main.R;

public final class StreamPreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChannelStatusIndicator liveIndicator;

  @NonNull
  public final ImageView mutedIcon;

  @NonNull
  public final ProgressBar streamLoadingIndicator;

  private StreamPreviewOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChannelStatusIndicator liveIndicator, @NonNull ImageView mutedIcon,
      @NonNull ProgressBar streamLoadingIndicator) {
    this.rootView = rootView;
    this.liveIndicator = liveIndicator;
    this.mutedIcon = mutedIcon;
    this.streamLoadingIndicator = streamLoadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPreviewOverlayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its resource name.
    int id;
    // Lookups run in field order, so when several views are missing the message names the earliest
    // of live_indicator, muted_icon and stream_loading_indicator.
    missingId: {
      id = R.id.live_indicator;
      ChannelStatusIndicator liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.muted_icon;
      ImageView mutedIcon = ViewBindings.findChildViewById(rootView, id);
      if (mutedIcon == null) {
        break missingId;
      }

      id = R.id.stream_loading_indicator;
      ProgressBar streamLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (streamLoadingIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new StreamPreviewOverlayBinding((ConstraintLayout) rootView, liveIndicator, mutedIcon,
          streamLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
