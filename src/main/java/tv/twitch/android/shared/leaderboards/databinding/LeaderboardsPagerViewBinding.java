/*
 * Gives typed access to a LinearLayout root with five required children: the header LinearLayout,
 * the TabLayout, the ViewPager, the contribution Button and the dismiss ImageView. It can be built
 * by inflate(), which inflates leaderboards_pager_view, or by bind() on a view inflated elsewhere;
 * either way, all five children must be present.
 */
package tv.twitch.android.shared.leaderboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import tv.twitch.android.shared.leaderboards.R;

/**
 * View binding of leaderboards_pager_view: the detailed leaderboards with their tabs, dismiss button
 * and contribution button.
 */
public final class LeaderboardsPagerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contributeCtaButton;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ViewPager leaderboardsPager;

  @NonNull
  public final LinearLayout leaderboardsPagerHeader;

  @NonNull
  public final TabLayout leaderboardsPagerTabs;

  private LeaderboardsPagerViewBinding(@NonNull LinearLayout rootView, @NonNull Button contributeCtaButton, @NonNull ImageView dismissButton, @NonNull ViewPager leaderboardsPager, @NonNull LinearLayout leaderboardsPagerHeader, @NonNull TabLayout leaderboardsPagerTabs) {
    this.rootView = rootView;
    this.contributeCtaButton = contributeCtaButton;
    this.dismissButton = dismissButton;
    this.leaderboardsPager = leaderboardsPager;
    this.leaderboardsPagerHeader = leaderboardsPagerHeader;
    this.leaderboardsPagerTabs = leaderboardsPagerTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardsPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the parent's layout params without
    // adding it; the addView below does the adding, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboards_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardsPagerViewBinding bind(@NonNull View rootView) {
    // After a failed lookup, id names the missing child for the message below.
    int id;
    missingId: {
      // Children are checked in the order contribute_cta_button, dismiss_button,
      // leaderboards_pager, leaderboards_pager_header, leaderboards_pager_tabs; when several are
      // missing, the first in this order is reported.
      id = R.id.contribute_cta_button;
      Button contributeCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (contributeCtaButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.leaderboards_pager;
      // The typed local checks the class: a view with this id that is not a ViewPager throws
      // ClassCastException.
      ViewPager leaderboardsPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsPager == null) {
        break missingId;
      }

      id = R.id.leaderboards_pager_header;
      LinearLayout leaderboardsPagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsPagerHeader == null) {
        break missingId;
      }

      id = R.id.leaderboards_pager_tabs;
      TabLayout leaderboardsPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsPagerTabs == null) {
        break missingId;
      }

      // Every child was found; the root must be a LinearLayout for this cast to pass.
      return new LeaderboardsPagerViewBinding((LinearLayout) rootView, contributeCtaButton, dismissButton, leaderboardsPager, leaderboardsPagerHeader, leaderboardsPagerTabs);
    }
    // The message carries the full resource name, in the form package:id/dismiss_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
