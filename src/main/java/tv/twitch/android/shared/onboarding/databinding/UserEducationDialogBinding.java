/*
 * Binds the user education dialog layout, whose FrameLayout root contains the card, and exposes
 * that card through its own binding. inflate creates the view tree and passes it to bind. bind
 * finds the card child by ID and delegates to UserEducationCardBinding.bind, so a missing card, or
 * a missing view inside the card, both end in an exception naming the ID.
 */
package tv.twitch.android.shared.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.onboarding.R$id;
import tv.twitch.android.shared.onboarding.R$layout;

public final class UserEducationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserEducationCardBinding userEducationCard;

  private UserEducationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull UserEducationCardBinding userEducationCard) {
    this.rootView = rootView;
    this.userEducationCard = userEducationCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEducationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters. Attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R$layout.user_education_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEducationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.user_education_card;
      View userEducationCard = ViewBindings.findChildViewById(rootView, id);
      if (userEducationCard == null) {
        break missingId;
      }
      // Throws its own exception if the card's children are missing, before this binding is
      // created.
      UserEducationCardBinding binding_userEducationCard = UserEducationCardBinding.bind(userEducationCard);

      return new UserEducationDialogBinding((FrameLayout) rootView, binding_userEducationCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
