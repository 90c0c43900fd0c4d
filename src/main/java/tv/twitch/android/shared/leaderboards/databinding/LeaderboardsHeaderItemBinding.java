/*
 * Resolves the nine required children of one podium slot from an already inflated ConstraintLayout
 * and keeps them as typed final fields. Since the constructor is private, bind() is the only way
 * to build this binding. Both header bindings call bind() once per slot, so each header page binds
 * six of these.
 */
package tv.twitch.android.shared.leaderboards.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.shared.leaderboards.R;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

/**
 * View binding of leaderboards_header_item: one podium slot (a contributor or a contribution suggestion).
 */
public final class LeaderboardsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calloutText;

  /**
   * contributionQuantity and contributionQuantityCondensed are separate views, and bind() requires
   * each of them.
   */
  @NonNull
  public final TextView contributionQuantity;

  @NonNull
  public final TextView contributionQuantityCondensed;

  @NonNull
  public final NetworkImageWidget contributionQuantityIcon;

  @NonNull
  public final NetworkImageWidget contributionQuantityIconCondensed;

  @NonNull
  public final NetworkImageWidget contributionRankIcon;

  @NonNull
  public final TextView contributionSuggestion;

  @NonNull
  public final TextView contributorName;

  @NonNull
  public final NetworkImageWidget topContributorBadge;

  /**
   * Only bind() calls this constructor, after every child has been found, so no field is ever
   * null.
   */
  private LeaderboardsHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calloutText, @NonNull TextView contributionQuantity, @NonNull TextView contributionQuantityCondensed, @NonNull NetworkImageWidget contributionQuantityIcon, @NonNull NetworkImageWidget contributionQuantityIconCondensed, @NonNull NetworkImageWidget contributionRankIcon, @NonNull TextView contributionSuggestion, @NonNull TextView contributorName, @NonNull NetworkImageWidget topContributorBadge) {
    this.rootView = rootView;
    this.calloutText = calloutText;
    this.contributionQuantity = contributionQuantity;
    this.contributionQuantityCondensed = contributionQuantityCondensed;
    this.contributionQuantityIcon = contributionQuantityIcon;
    this.contributionQuantityIconCondensed = contributionQuantityIconCondensed;
    this.contributionRankIcon = contributionRankIcon;
    this.contributionSuggestion = contributionSuggestion;
    this.contributorName = contributorName;
    this.topContributorBadge = topContributorBadge;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, narrowed from the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns its result to a typed local, so a view with the right id but the wrong
   * class throws ClassCastException there instead of failing later when it is used.
   */
  @NonNull
  public static LeaderboardsHeaderItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup, this is the id the error message
    // reports.
    int id;
    // Ids are tried in alphabetical order and the first missing one is reported: with callout_text
    // and contributor_name both absent, the message names callout_text.
    missingId: {
      id = R.id.callout_text;
      TextView calloutText = ViewBindings.findChildViewById(rootView, id);
      if (calloutText == null) {
        break missingId;
      }

      id = R.id.contribution_quantity;
      TextView contributionQuantity = ViewBindings.findChildViewById(rootView, id);
      if (contributionQuantity == null) {
        break missingId;
      }

      id = R.id.contribution_quantity_condensed;
      TextView contributionQuantityCondensed = ViewBindings.findChildViewById(rootView, id);
      if (contributionQuantityCondensed == null) {
        break missingId;
      }

      id = R.id.contribution_quantity_icon;
      NetworkImageWidget contributionQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (contributionQuantityIcon == null) {
        break missingId;
      }

      id = R.id.contribution_quantity_icon_condensed;
      NetworkImageWidget contributionQuantityIconCondensed = ViewBindings.findChildViewById(rootView, id);
      if (contributionQuantityIconCondensed == null) {
        break missingId;
      }

      id = R.id.contribution_rank_icon;
      NetworkImageWidget contributionRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (contributionRankIcon == null) {
        break missingId;
      }

      id = R.id.contribution_suggestion;
      TextView contributionSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (contributionSuggestion == null) {
        break missingId;
      }

      id = R.id.contributor_name;
      TextView contributorName = ViewBindings.findChildViewById(rootView, id);
      if (contributorName == null) {
        break missingId;
      }

      id = R.id.top_contributor_badge;
      NetworkImageWidget topContributorBadge = ViewBindings.findChildViewById(rootView, id);
      if (topContributorBadge == null) {
        break missingId;
      }

      // All nine views were found; the root cast needs a ConstraintLayout.
      return new LeaderboardsHeaderItemBinding((ConstraintLayout) rootView, calloutText, contributionQuantity, contributionQuantityCondensed, contributionQuantityIcon, contributionQuantityIconCondensed, contributionRankIcon, contributionSuggestion, contributorName, topContributorBadge);
    }
    // The name is resolved only on failure, so the normal path does no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
