/*
 * Wraps a FrameLayout root and the RecyclerView that holds the header pages; inflate() creates the
 * view and hands it to bind(), which checks the one required child.
 */
package tv.twitch.android.shared.leaderboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.shared.leaderboards.R;

/**
 * View binding of leaderboards_header_pager_view: the horizontal list that pages through the header.
 */
public final class LeaderboardsHeaderPagerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView leaderboardsHeaderPager;

  private LeaderboardsHeaderPagerViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView leaderboardsHeaderPager) {
    this.rootView = rootView;
    this.leaderboardsHeaderPager = leaderboardsHeaderPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardsHeaderPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params; the
    // view is added separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.leaderboards_header_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the inflated view, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static LeaderboardsHeaderPagerViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure message always names leaderboards_header_pager.
    missingId: {
      id = R.id.leaderboards_header_pager;
      RecyclerView leaderboardsHeaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsHeaderPager == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new LeaderboardsHeaderPagerViewBinding((FrameLayout) rootView, leaderboardsHeaderPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
