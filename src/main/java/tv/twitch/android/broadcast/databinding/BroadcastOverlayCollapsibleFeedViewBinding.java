/*
 * Binds the collapsible feed layout: a ConstraintLayout root with two FrameLayout containers, one
 * for the activity feed section and one for the preview section. inflate creates the view tree and
 * passes its root to bind, which checks the two containers in order. bind then returns a binding,
 * or throws a NullPointerException with the name of the first ID not found.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.broadcast.R$layout;

public final class BroadcastOverlayCollapsibleFeedViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout broadcastActivityFeedSectionContainer;

  @NonNull
  public final FrameLayout broadcastPreviewSectionContainer;

  @NonNull
  private final ConstraintLayout rootView;

  private BroadcastOverlayCollapsibleFeedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout broadcastActivityFeedSectionContainer,
      @NonNull FrameLayout broadcastPreviewSectionContainer) {
    this.rootView = rootView;
    this.broadcastActivityFeedSectionContainer = broadcastActivityFeedSectionContainer;
    this.broadcastPreviewSectionContainer = broadcastPreviewSectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastOverlayCollapsibleFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the returned view as the layout's own root.
    View root = inflater.inflate(R$layout.broadcast_overlay_collapsible_feed_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastOverlayCollapsibleFeedViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block stands in for nested ifs: any failed lookup jumps past the return to the
    // error path, leaving id set to the failing ID.
    missingId: {
      id = R$id.broadcast_activity_feed_section_container;
      FrameLayout broadcastActivityFeedSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadcastActivityFeedSectionContainer == null) {
        break missingId;
      }

      id = R$id.broadcast_preview_section_container;
      FrameLayout broadcastPreviewSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadcastPreviewSectionContainer == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new BroadcastOverlayCollapsibleFeedViewBinding((ConstraintLayout) rootView,
          broadcastActivityFeedSectionContainer, broadcastPreviewSectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
