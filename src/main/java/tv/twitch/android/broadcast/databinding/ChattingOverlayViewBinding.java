/*
 * Inflates or binds the chatting overlay layout, whose only required child is the webcam-off icon.
 * inflate creates the view tree and then delegates to bind. bind checks for the icon and throws a
 * NullPointerException naming its id if it is absent.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.broadcast.R$layout;

public final class ChattingOverlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView webcamOffIcon;

  private ChattingOverlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView webcamOffIcon) {
    this.rootView = rootView;
    this.webcamOffIcon = webcamOffIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R$layout.chatting_overlay_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingOverlayViewBinding bind(@NonNull View rootView) {
    // The id is kept so the error below can name the missing view.
    int id;
    missingId: {
      id = R$id.webcam_off_icon;
      ImageView webcamOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (webcamOffIcon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ChattingOverlayViewBinding((ConstraintLayout) rootView, webcamOffIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
