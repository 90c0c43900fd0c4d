/*
 * Binds broadcast_button_layout to typed fields: the button image and the indicator view over it.
 * inflate builds the view tree and hands it to bind, which looks up both children by id and fails
 * with the missing view's resource name if either is absent, so a binding that is returned holds
 * both views.
 */
package tv.twitch.android.shared.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.broadcast.R$id;
import tv.twitch.android.shared.broadcast.R$layout;

/**
 * View binding of broadcast_button_layout: the start/stop button and the indicator shown over it
 * while it is disabled.
 */
public final class BroadcastButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView broadcastButton;

  @NonNull
  public final View broadcastButtonDisabledIndicator;

  /**
   * Private: instances come only from bind, after both views were found.
   */
  private BroadcastButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView broadcastButton, @NonNull View broadcastButtonDisabledIndicator) {
    this.rootView = rootView;
    this.broadcastButton = broadcastButton;
    this.broadcastButtonDisabledIndicator = broadcastButtonDisabledIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on this root itself; when attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R$layout.broadcast_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R$id.broadcast_button;
      ImageView broadcastButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButton == null) {
        break missingId;
      }

      id = R$id.broadcast_button_disabled_indicator;
      View broadcastButtonDisabledIndicator = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButtonDisabledIndicator == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new BroadcastButtonLayoutBinding((FrameLayout) rootView, broadcastButton,
          broadcastButtonDisabledIndicator);
    }
    // The package-qualified resource name of the missing id, such as the one for broadcast_button,
    // makes the failure point at the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
