/*
 * Binds the prime content container layout. inflate() creates the NestedScrollView root and then
 * calls bind(), which finds the nested prime_content_details view and wraps it in its own
 * PrimeVideoDetailsBinding. A missing child or wrong root type fails at bind time, not later at
 * use.
 */
package tv.twitch.android.feature.theatre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.theatre.R$id;
import tv.twitch.android.feature.theatre.R$layout;

public final class PrimeContentContainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PrimeVideoDetailsBinding primeContentDetails;

  private PrimeContentContainerBinding(@NonNull NestedScrollView rootView,
      @NonNull PrimeVideoDetailsBinding primeContentDetails) {
    this.rootView = rootView;
    this.primeContentDetails = primeContentDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards; parent is still passed so
    // its layout params apply. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R$layout.prime_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeContentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R$id.prime_content_details;
      View primeContentDetails = ViewBindings.findChildViewById(rootView, id);
      if (primeContentDetails == null) {
        break missingId;
      }
      PrimeVideoDetailsBinding binding_primeContentDetails = PrimeVideoDetailsBinding.bind(primeContentDetails);

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new PrimeContentContainerBinding((NestedScrollView) rootView, binding_primeContentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
