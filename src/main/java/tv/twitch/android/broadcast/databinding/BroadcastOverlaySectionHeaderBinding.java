/*
 * Binds a section header: a ConstraintLayout root holding an action icon ImageView and a title
 * TextView. Only bind is offered, so the header is reached through a view that already exists,
 * such as the header inside BroadcastOverlaySectionGroupBinding. bind finds both children in order
 * and throws a NullPointerException naming the first missing ID.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;

public final class BroadcastOverlaySectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView headerActionIcon;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  private final ConstraintLayout rootView;

  private BroadcastOverlaySectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerActionIcon, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerActionIcon = headerActionIcon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastOverlaySectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If header_action_icon is present but header_title is not, id is R$id.header_title at the
    // break, and the message names that resource.
    missingId: {
      id = R$id.header_action_icon;
      ImageView headerActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerActionIcon == null) {
        break missingId;
      }

      id = R$id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Because the root is cast to ConstraintLayout, a header with another root type throws a
      // ClassCastException.
      return new BroadcastOverlaySectionHeaderBinding((ConstraintLayout) rootView, headerActionIcon,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
