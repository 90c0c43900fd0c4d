/*
 * Holds typed references to the stream preview layout's views, including the nested overlay
 * binding, for code that shows the preview. bind looks up six children in a fixed order and binds
 * the overlay child through StreamPreviewOverlayBinding. It builds one instance only when every
 * lookup succeeds, and otherwise throws naming the first missing ID. CreatorHomeFragmentBinding
 * calls bind on its stream_preview_container child, so a failure here surfaces while binding the
 * home screen.
 */
package tv.twitch.android.feature.creator.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.creator.main.R;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class StreamPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editStreamInfo;

  @NonNull
  public final NetworkImageWidget offlineBanner;

  @NonNull
  public final TextView openStreamManager;

  /**
   * A ConstraintLayout helper that positions other views from the edges of the views it
   * references; it is kept so code can reach it like the other children.
   */
  @NonNull
  public final Barrier streamPreviewBarrier;

  @NonNull
  public final StreamPreviewOverlayBinding streamPreviewOverlay;

  @NonNull
  public final FrameLayout streamPreviewPlayerContainer;

  private StreamPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editStreamInfo, @NonNull NetworkImageWidget offlineBanner,
      @NonNull TextView openStreamManager, @NonNull Barrier streamPreviewBarrier,
      @NonNull StreamPreviewOverlayBinding streamPreviewOverlay,
      @NonNull FrameLayout streamPreviewPlayerContainer) {
    this.rootView = rootView;
    this.editStreamInfo = editStreamInfo;
    this.offlineBanner = offlineBanner;
    this.openStreamManager = openStreamManager;
    this.streamPreviewBarrier = streamPreviewBarrier;
    this.streamPreviewOverlay = streamPreviewOverlay;
    this.streamPreviewPlayerContainer = streamPreviewPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPreviewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.edit_stream_info;
      TextView editStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (editStreamInfo == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      NetworkImageWidget offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.open_stream_manager;
      TextView openStreamManager = ViewBindings.findChildViewById(rootView, id);
      if (openStreamManager == null) {
        break missingId;
      }

      id = R.id.stream_preview_barrier;
      Barrier streamPreviewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (streamPreviewBarrier == null) {
        break missingId;
      }

      id = R.id.stream_preview_overlay;
      View streamPreviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (streamPreviewOverlay == null) {
        break missingId;
      }
      // The overlay's own lookups run here. A missing muted_icon, for instance, throws with that
      // name before stream_preview_player_container is looked up.
      StreamPreviewOverlayBinding binding_streamPreviewOverlay = StreamPreviewOverlayBinding.bind(streamPreviewOverlay);

      id = R.id.stream_preview_player_container;
      FrameLayout streamPreviewPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPreviewPlayerContainer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the view passed in to be the preview
      // layout's root, not a wrapper around it.
      return new StreamPreviewLayoutBinding((ConstraintLayout) rootView, editStreamInfo,
          offlineBanner, openStreamManager, streamPreviewBarrier, binding_streamPreviewOverlay,
          streamPreviewPlayerContainer);
    }
    // id keeps the value set just before the failing lookup, which lets the message name the
    // missing view without tracking it separately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
