/*
 * Binds one header page and, through the nested bind() calls, its whole tree: two containers with
 * three slots each and nine views per slot, 62 lookups in all when nothing is missing. Each nested
 * lookup starts from its own container, so both containers can reuse the rank_1, rank_2 and rank_3
 * contribution ids without clashing.
 */
package tv.twitch.android.shared.leaderboards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.shared.leaderboards.R;

/**
 * View binding of leaderboards_header_view: one header page, holding the condensed and the flat
 * variant of the three podium slots.
 */
public final class LeaderboardsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeaderboardsHeaderCondensedViewBinding leaderboardsCondensedView;

  @NonNull
  public final LeaderboardsHeaderFlatViewBinding leaderboardsFlatView;

  private LeaderboardsHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull LeaderboardsHeaderCondensedViewBinding leaderboardsCondensedView, @NonNull LeaderboardsHeaderFlatViewBinding leaderboardsFlatView) {
    this.rootView = rootView;
    this.leaderboardsCondensedView = leaderboardsCondensedView;
    this.leaderboardsFlatView = leaderboardsFlatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leaderboards_condensed_view;
      View leaderboardsCondensedViewView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsCondensedViewView == null) {
        break missingId;
      }
      // The condensed tree is bound in full before the flat container is looked up, so a fault
      // inside it is reported first.
      LeaderboardsHeaderCondensedViewBinding leaderboardsCondensedView = LeaderboardsHeaderCondensedViewBinding.bind(leaderboardsCondensedViewView);

      id = R.id.leaderboards_flat_view;
      View leaderboardsFlatViewView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsFlatViewView == null) {
        break missingId;
      }
      LeaderboardsHeaderFlatViewBinding leaderboardsFlatView = LeaderboardsHeaderFlatViewBinding.bind(leaderboardsFlatViewView);

      // The root cast requires a LinearLayout.
      return new LeaderboardsHeaderViewBinding((LinearLayout) rootView, leaderboardsCondensedView, leaderboardsFlatView);
    }
    // Reached only when one of the two container ids is absent; faults deeper down throw from the
    // nested bind() instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
