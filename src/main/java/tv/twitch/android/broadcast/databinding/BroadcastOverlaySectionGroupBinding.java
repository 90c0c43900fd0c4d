/*
 * Binds a section group layout whose LinearLayout root holds a FrameLayout content container and
 * an included header. bind looks up the content container, takes the root itself as the group
 * container, then finds the header view and binds it with BroadcastOverlaySectionHeaderBinding.
 * The result therefore nests a header binding inside this one. A missing view at either level ends
 * in a NullPointerException naming the missing ID.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.broadcast.R$layout;

public final class BroadcastOverlaySectionGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout broadcastOverlayContentContainer;

  @NonNull
  public final LinearLayout broadcastOverlayGroupContainer;

  @NonNull
  public final BroadcastOverlaySectionHeaderBinding broadcastOverlaySectionHeader;

  @NonNull
  private final LinearLayout rootView;

  private BroadcastOverlaySectionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout broadcastOverlayContentContainer,
      @NonNull LinearLayout broadcastOverlayGroupContainer,
      @NonNull BroadcastOverlaySectionHeaderBinding broadcastOverlaySectionHeader) {
    this.rootView = rootView;
    this.broadcastOverlayContentContainer = broadcastOverlayContentContainer;
    this.broadcastOverlayGroupContainer = broadcastOverlayGroupContainer;
    this.broadcastOverlaySectionHeader = broadcastOverlaySectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastOverlaySectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's own root; parent only
    // supplies layout params.
    View root = inflater.inflate(R$layout.broadcast_overlay_section_group, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastOverlaySectionGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R$id.broadcast_overlay_content_container;
      FrameLayout broadcastOverlayContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadcastOverlayContentContainer == null) {
        break missingId;
      }

      // No lookup is needed because the group container is the root view itself, so this step
      // cannot fail.
      LinearLayout broadcastOverlayGroupContainer = (LinearLayout) rootView;

      id = R$id.broadcast_overlay_section_header;
      View broadcastOverlaySectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (broadcastOverlaySectionHeader == null) {
        break missingId;
      }
      // The header's own bind can throw for a missing header_action_icon or header_title, and its
      // message then names that inner ID rather than the header's.
      BroadcastOverlaySectionHeaderBinding broadcastOverlaySectionHeaderBinding = BroadcastOverlaySectionHeaderBinding.bind(broadcastOverlaySectionHeader);

      return new BroadcastOverlaySectionGroupBinding((LinearLayout) rootView,
          broadcastOverlayContentContainer, broadcastOverlayGroupContainer,
          broadcastOverlaySectionHeaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
