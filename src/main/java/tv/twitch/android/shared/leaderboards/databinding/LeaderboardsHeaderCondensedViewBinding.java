/*
 * Holds typed references to the root ConstraintLayout and its three podium slots, each slot itself
 * a LeaderboardsHeaderItemBinding; bind() builds it from an already inflated view, since this
 * class offers no inflate().
 */
package tv.twitch.android.shared.leaderboards.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.shared.leaderboards.R;

/**
 * View binding of leaderboards_header_condensed_view: the three podium slots chained in a ConstraintLayout.
 */
public final class LeaderboardsHeaderCondensedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeaderboardsHeaderItemBinding rank1Contribution;

  @NonNull
  public final LeaderboardsHeaderItemBinding rank2Contribution;

  @NonNull
  public final LeaderboardsHeaderItemBinding rank3Contribution;

  private LeaderboardsHeaderCondensedViewBinding(@NonNull ConstraintLayout rootView, @NonNull LeaderboardsHeaderItemBinding rank1Contribution, @NonNull LeaderboardsHeaderItemBinding rank2Contribution, @NonNull LeaderboardsHeaderItemBinding rank3Contribution) {
    this.rootView = rootView;
    this.rank1Contribution = rank1Contribution;
    this.rank2Contribution = rank2Contribution;
    this.rank3Contribution = rank3Contribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up rank_1, rank_2 and rank_3 in that order and binds each slot at once, so a slot
   * missing one of its own views fails inside LeaderboardsHeaderItemBinding.bind before the next
   * rank is looked up.
   */
  @NonNull
  public static LeaderboardsHeaderCondensedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view; for example, a
    // missing rank_2_contribution leaves id at R.id.rank_2_contribution.
    missingId: {
      id = R.id.rank_1_contribution;
      View rank1ContributionView = ViewBindings.findChildViewById(rootView, id);
      if (rank1ContributionView == null) {
        break missingId;
      }
      LeaderboardsHeaderItemBinding rank1Contribution = LeaderboardsHeaderItemBinding.bind(rank1ContributionView);

      id = R.id.rank_2_contribution;
      View rank2ContributionView = ViewBindings.findChildViewById(rootView, id);
      if (rank2ContributionView == null) {
        break missingId;
      }
      LeaderboardsHeaderItemBinding rank2Contribution = LeaderboardsHeaderItemBinding.bind(rank2ContributionView);

      id = R.id.rank_3_contribution;
      View rank3ContributionView = ViewBindings.findChildViewById(rootView, id);
      if (rank3ContributionView == null) {
        break missingId;
      }
      LeaderboardsHeaderItemBinding rank3Contribution = LeaderboardsHeaderItemBinding.bind(rank3ContributionView);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LeaderboardsHeaderCondensedViewBinding((ConstraintLayout) rootView, rank1Contribution, rank2Contribution, rank3Contribution);
    }
    // getResourceName gives the full resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
