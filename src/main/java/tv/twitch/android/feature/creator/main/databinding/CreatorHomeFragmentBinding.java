/*
 * Binds the creator home layout's views to typed fields so callers can reach them without repeated
 * lookups. inflate builds the view tree from the layout and passes its root to bind. bind finds
 * each required child by ID, wraps the stream preview child in its own StreamPreviewLayoutBinding,
 * and stores everything in one immutable instance. A missing child makes bind throw rather than
 * return a partial binding.
 */
package tv.twitch.android.feature.creator.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.creator.main.R;

public final class CreatorHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout activityFeedEventsContainer;

  @NonNull
  public final TextView seeAllActivityButton;

  @NonNull
  public final TextView streamManagerDescription;

  /**
   * Nested binding for the included preview layout, built inside this class's bind rather than
   * stored as a raw view.
   */
  @NonNull
  public final StreamPreviewLayoutBinding streamPreviewContainer;

  @NonNull
  public final View streamStatsContainer;

  private CreatorHomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout activityFeedEventsContainer, @NonNull TextView seeAllActivityButton,
      @NonNull TextView streamManagerDescription,
      @NonNull StreamPreviewLayoutBinding streamPreviewContainer, @NonNull View streamStatsContainer) {
    this.rootView = rootView;
    this.activityFeedEventsContainer = activityFeedEventsContainer;
    this.seeAllActivityButton = seeAllActivityButton;
    this.streamManagerDescription = streamManagerDescription;
    this.streamPreviewContainer = streamPreviewContainer;
    this.streamStatsContainer = streamStatsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps the returned view
    // as the layout root itself, which bind needs. When attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.creator_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorHomeFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.activity_feed_events_container;
      FrameLayout activityFeedEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedEventsContainer == null) {
        break missingId;
      }

      id = R.id.see_all_activity_button;
      TextView seeAllActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllActivityButton == null) {
        break missingId;
      }

      id = R.id.stream_manager_description;
      TextView streamManagerDescription = ViewBindings.findChildViewById(rootView, id);
      if (streamManagerDescription == null) {
        break missingId;
      }

      id = R.id.stream_preview_container;
      View streamPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPreviewContainer == null) {
        break missingId;
      }
      // Binding the nested layout right after finding its root means a view missing inside the
      // preview throws from StreamPreviewLayoutBinding.bind before stream_stats_container is ever
      // checked.
      StreamPreviewLayoutBinding binding_streamPreviewContainer = StreamPreviewLayoutBinding.bind(streamPreviewContainer);

      id = R.id.stream_stats_container;
      View streamStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamStatsContainer == null) {
        break missingId;
      }

      // The cast assumes the bound view is a NestedScrollView. Any other root throws
      // ClassCastException, even after every child was found.
      return new CreatorHomeFragmentBinding((NestedScrollView) rootView, activityFeedEventsContainer,
          seeAllActivityButton, streamManagerDescription, binding_streamPreviewContainer,
          streamStatsContainer);
    }
    // Only reached through a break, so id still holds the first ID that was not found. For
    // example, if see_all_activity_button is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
