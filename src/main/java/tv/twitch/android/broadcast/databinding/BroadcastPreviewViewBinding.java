/*
 * Binds the broadcast preview layout: a ConstraintLayout root with a FrameLayout preview container
 * and three views for the preview-unavailable state. Those three are a TextView named as a button,
 * an icon and a message. inflate passes the new root to bind, which looks up all four children in
 * a fixed order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.broadcast.R$layout;

public final class BroadcastPreviewViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final TextView previewUnavailableButton;

  @NonNull
  public final ImageView previewUnavailableIcon;

  @NonNull
  public final TextView previewUnavailableMessage;

  @NonNull
  private final ConstraintLayout rootView;

  private BroadcastPreviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout previewContainer, @NonNull TextView previewUnavailableButton,
      @NonNull ImageView previewUnavailableIcon, @NonNull TextView previewUnavailableMessage) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
    this.previewUnavailableButton = previewUnavailableButton;
    this.previewUnavailableIcon = previewUnavailableIcon;
    this.previewUnavailableMessage = previewUnavailableMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root for bind; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R$layout.broadcast_preview_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastPreviewViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order preview_container, preview_unavailable_button,
    // preview_unavailable_icon, preview_unavailable_message, so when several are missing only the
    // earliest is reported; if the icon and the message are both absent, the error names
    // preview_unavailable_icon.
    missingId: {
      id = R$id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R$id.preview_unavailable_button;
      TextView previewUnavailableButton = ViewBindings.findChildViewById(rootView, id);
      if (previewUnavailableButton == null) {
        break missingId;
      }

      id = R$id.preview_unavailable_icon;
      ImageView previewUnavailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewUnavailableIcon == null) {
        break missingId;
      }

      id = R$id.preview_unavailable_message;
      TextView previewUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (previewUnavailableMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, even after all
      // four lookups succeed.
      return new BroadcastPreviewViewBinding((ConstraintLayout) rootView, previewContainer,
          previewUnavailableButton, previewUnavailableIcon, previewUnavailableMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
