/*
 * Holds typed references to the views of the be-right-back overlay: a ConstraintLayout root with a
 * text view and a NetworkImageWidget profile icon. inflate builds the layout and hands its root to
 * bind, which looks up each child by ID in a fixed order. bind either returns a binding holding
 * all of them or throws, naming the first ID it could not find.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.broadcast.R$layout;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class BeRightBackOverlayViewBinding implements ViewBinding {
  @NonNull
  public final TextView beRightBackText;

  @NonNull
  public final NetworkImageWidget profileIcon;

  @NonNull
  private final ConstraintLayout rootView;

  private BeRightBackOverlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beRightBackText, @NonNull NetworkImageWidget profileIcon) {
    this.rootView = rootView;
    this.beRightBackText = beRightBackText;
    this.profileIcon = profileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeRightBackOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root, not the parent, so bind
    // always gets the right view; the parent still supplies layout params.
    View root = inflater.inflate(R$layout.be_right_back_overlay_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeRightBackOverlayViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id always holds the ID looked up last, so after a break it names the missing view; if
    // profile_icon is absent, id is R$id.profile_icon when the block exits.
    missingId: {
      id = R$id.be_right_back_text;
      TextView beRightBackText = ViewBindings.findChildViewById(rootView, id);
      if (beRightBackText == null) {
        break missingId;
      }

      id = R$id.profile_icon;
      NetworkImageWidget profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws a
      // ClassCastException.
      return new BeRightBackOverlayViewBinding((ConstraintLayout) rootView, beRightBackText,
          profileIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
