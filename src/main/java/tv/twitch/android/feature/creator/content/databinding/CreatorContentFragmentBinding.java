/*
 * Binds the creator content fragment layout: inflate builds the view tree from the layout resource
 * and optionally attaches it, then bind finds the clips list container by id and wraps it together
 * with the root ConstraintLayout. Callers reach the container through the clipsListContainer field
 * and the root through getRoot.
 */
package tv.twitch.android.feature.creator.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.creator.content.R$id;
import tv.twitch.android.feature.creator.content.R$layout;

public final class CreatorContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clipsListContainer;

  private CreatorContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clipsListContainer) {
    this.rootView = rootView;
    this.clipsListContainer = clipsListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which is then added by
    // hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R$layout.creator_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path while id still
    // holds the resource that was not found.
    missingId: {
      id = R$id.clips_list_container;
      FrameLayout clipsListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipsListContainer == null) {
        break missingId;
      }

      return new CreatorContentFragmentBinding((ConstraintLayout) rootView, clipsListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
