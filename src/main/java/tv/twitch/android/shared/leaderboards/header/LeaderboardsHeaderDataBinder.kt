/*
 * Fills a leaderboard header's three podium slots from loaded leaderboard data. The caller picks a
 * condensed (ConstraintLayout) or flat (LinearLayout) layout; the other one is hidden. Each slot
 * then gets either a real ranking or a prompt to contribute, with widths and weights set to fit. A
 * click listener on the visible layout pushes an event to the caller's dispatcher.
 * updateRankMinWidth is separate, and the recycler item calls it just before each bind.
 */
package tv.twitch.android.shared.leaderboards.header

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.leaderboard.badge.LeaderboardPodiumBadges
import tv.twitch.android.shared.leaderboards.LeaderboardsViewModelMapper
import tv.twitch.android.shared.leaderboards.databinding.LeaderboardsHeaderItemBinding
import tv.twitch.android.shared.leaderboards.databinding.LeaderboardsHeaderViewBinding
import tv.twitch.android.shared.leaderboards.model.LeaderboardRankingViewModel
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState

/**
 * Holds only its two injected collaborators and no per-view state, so one instance can bind any
 * number of headers.
 */
class LeaderboardsHeaderDataBinder @Inject constructor(
    private val viewModelMapper: LeaderboardsViewModelMapper,
    private val experience: Experience,
) {
    fun bindLeaderboardHeader(
        context: Context,
        type: LeaderboardType,
        dataState: LeaderboardsDataState.Loaded,
        shouldShowCondensedLayout: Boolean,
        binding: LeaderboardsHeaderViewBinding,
        eventDispatcher: IEventDispatcher<LeaderboardsHeaderViewDelegate.Event>,
    ) {
        // Only one of the two layouts is visible after this call, and the click listener is
        // attached to the one returned.
        val rankingViewRoot = setAndGetRankingLayout(shouldShowCondensedLayout, binding)
        // Always three bindings in rank order, so index 0 is rank 1 and index 2 is rank 3.
        val rankingViews = getRankingViews(shouldShowCondensedLayout, binding)

        val leaderboardRankingViewModels =
            viewModelMapper.channelLeaderboardsToViewModels(
                type,
                dataState.channelLeaderboards,
                dataState.leaderboardBadgeSet,
            )

        val leaderboardPodiumBadges = dataState.leaderboardBadgeSet.getPodiumBadgesForType(type)
        // With no rankings, only slot one is shown, as a "top contribution" prompt, and the other
        // two slots are removed from layout.
        if (leaderboardRankingViewModels.isEmpty()) {
            bindContributionSuggestion(
                context,
                type,
                1,
                rankingViews[0],
                leaderboardPodiumBadges,
            )
            // Passing true makes slot one wrap its content with zero weight instead of stretching.
            setContributionViewWidth(1, rankingViews[0], true, shouldShowCondensedLayout)
            rankingViews[1].root.visibility = View.GONE
            rankingViews[2].root.visibility = View.GONE
            // Always make the header extend the width of the screen if there aren't rankings
            setHeaderViewWidth(binding, isLandscape = false)

            // The when has no else branch, so every LeaderboardType value must be covered here and
            // again in bindContributionSuggestion. The snackbar text matches the rank 1 prompt
            // shown in slot one.
            rankingViewRoot.root.setOnClickListener {
                val snackBarText =
                    when (type) {
                        LeaderboardType.CHEER -> {
                            StringResource.fromStringId(
                                string.leaderboard_top_contribution_bits_suggestion_text,
                                1,
                            )
                        }
                        LeaderboardType.SUB_GIFT -> {
                            StringResource.fromStringId(
                                string.leaderboard_top_contribution_gift_sub_suggestion_text,
                                1,
                            )
                        }
                    }

                eventDispatcher.pushEvent(
                    LeaderboardsHeaderViewDelegate.Event.ContributionSuggestionClicked(
                        type,
                        snackBarText,
                    ),
                )
            }
        } else {
            // Example with two view models: slots 1 and 2 show rankings and slot 3 shows the rank
            // 3 prompt. All three slots get weighted widths, because false is passed below even
            // for prompt slots.
            for ((index, rankingView) in rankingViews.withIndex()) {
                val rank = index + 1
                val leaderboardRankingViewModel =
                    leaderboardRankingViewModels.getOrNull(index)
                if (leaderboardRankingViewModel == null) {
                    bindContributionSuggestion(
                        context,
                        type,
                        rank,
                        rankingView,
                        leaderboardPodiumBadges,
                    )
                } else {
                    // bindRanking takes the badge rank from the view model's own rank, not from
                    // the slot index.
                    bindRanking(
                        context,
                        shouldShowCondensedLayout,
                        leaderboardRankingViewModel,
                        rankingView,
                        leaderboardPodiumBadges,
                    )
                }
                setContributionViewWidth(rank, rankingView, false, shouldShowCondensedLayout)
            }
            // Header width follows orientation only when rankings exist; the empty case always
            // uses the full width.
            setHeaderViewWidth(binding, experience.isLandscapeMode(context))
            // setOnClickListener replaces any earlier listener, so a reused view always reports
            // the type from its latest bind.
            rankingViewRoot.root.setOnClickListener {
                eventDispatcher.pushEvent(LeaderboardsHeaderViewDelegate.Event.RankingsClicked(type))
            }
        }
    }

    /**
     * In landscape every slot of the chosen layout gets the dimension's pixel width as its
     * minimum. In portrait it is set to 0, which clears a minimum left over from an earlier
     * landscape bind.
     */
    fun updateRankMinWidth(
        context: Context,
        binding: LeaderboardsHeaderViewBinding,
        shouldShowCondensed: Boolean,
    ) {
        val rankingViews = getRankingViews(shouldShowCondensed, binding)
        val minWidth =
            if (experience.isLandscapeMode(context)) {
                context.resources.getDimensionPixelSize(
                    R.dimen.leaderboards_header_item_min_width,
                )
            } else {
                0
            }
        rankingViews.forEach {
            it.root.minWidth = minWidth
        }
    }

    /**
     * Turns one slot into a prompt to contribute for the given rank. It shows the slot and its
     * podium badge and hides every view that only a ranking uses.
     */
    private fun bindContributionSuggestion(
        context: Context,
        type: LeaderboardType,
        rank: Int,
        rankingViewBinding: LeaderboardsHeaderItemBinding,
        leaderboardPodiumBadges: LeaderboardPodiumBadges,
    ) {
        // Needed because an earlier bind of the same reused view may have set this slot to GONE.
        rankingViewBinding.root.visibility = View.VISIBLE

        bindPodiumIcon(rank, rankingViewBinding, leaderboardPodiumBadges)

        // Bind the text to the suggestion text.
        val contributionSuggestionTextId =
            when (type) {
                LeaderboardType.CHEER -> {
                    // Rank 1 gets the "top" string and other ranks the generic one, and both are
                    // formatted with the rank. Example: CHEER at rank 3 gives
                    // leaderboard_contribution_bits_suggestion_text formatted with 3.
                    if (rank == 1) {
                        string.leaderboard_top_contribution_bits_suggestion_text
                    } else {
                        string.leaderboard_contribution_bits_suggestion_text
                    }
                }
                LeaderboardType.SUB_GIFT -> {
                    if (rank == 1) {
                        string.leaderboard_top_contribution_gift_sub_suggestion_text
                    } else {
                        string.leaderboard_contribution_gift_sub_suggestion_text
                    }
                }
            }
        rankingViewBinding.contributionSuggestion.setTextAndVisible(
            context.getString(
                contributionSuggestionTextId,
                rank,
            ),
        )

        // Hides ranking-only views so content from an earlier bind of this view does not show
        // through.
        rankingViewBinding.calloutText.visibility = View.GONE
        rankingViewBinding.contributorName.visibility = View.GONE
        rankingViewBinding.contributionQuantityIcon.visibility = View.GONE
        rankingViewBinding.contributionQuantity.visibility = View.GONE
        rankingViewBinding.contributionQuantityIconCondensed.visibility = View.GONE
        rankingViewBinding.contributionQuantityCondensed.visibility = View.GONE
    }

    /**
     * Shows a contributor's name, quantity and icon in one slot, and highlights the name when it
     * belongs to the current user.
     */
    private fun bindRanking(
        context: Context,
        shouldShowCondensedLayout: Boolean,
        leaderboardRankingViewModel: LeaderboardRankingViewModel,
        rankingViewBinding: LeaderboardsHeaderItemBinding,
        leaderboardPodiumBadges: LeaderboardPodiumBadges,
    ) {
        rankingViewBinding.root.visibility = View.VISIBLE

        bindPodiumIcon(leaderboardRankingViewModel.rank, rankingViewBinding, leaderboardPodiumBadges)

        rankingViewBinding.contributorName.setTextAndVisible(leaderboardRankingViewModel.displayName)
        rankingViewBinding.contributionSuggestion.visibility = View.GONE
        rankingViewBinding.calloutText.visibility = View.GONE
        // The condensed layout uses a separate quantity icon and text pair for ranks 2 and 3. Rank
        // 1 uses the regular pair in both layouts. Each branch hides the other pair, so exactly
        // one pair is visible.
        if (shouldShowCondensedLayout && leaderboardRankingViewModel.rank != 1) {
            rankingViewBinding.contributionQuantityIconCondensed.apply {
                setImageURL(leaderboardRankingViewModel.quantityIconUrl)
                visibility = View.VISIBLE
            }
            rankingViewBinding.contributionQuantityCondensed.setTextAndVisible(
                leaderboardRankingViewModel.quantity,
            )

            rankingViewBinding.contributionQuantityIcon.visibility = View.GONE
            rankingViewBinding.contributionQuantity.visibility = View.GONE
        } else {
            rankingViewBinding.contributionQuantityIcon.apply {
                setImageURL(leaderboardRankingViewModel.quantityIconUrl)
                visibility = View.VISIBLE
            }
            rankingViewBinding.contributionQuantity.setTextAndVisible(
                leaderboardRankingViewModel.quantity,
            )

            rankingViewBinding.contributionQuantityIconCondensed.visibility =
                View.GONE
            rankingViewBinding.contributionQuantityCondensed.visibility =
                View.GONE
        }

        // The else branch resets the background and colour, because a reused view may still carry
        // the current-user style.
        if (leaderboardRankingViewModel.isCurrentUser) {
            rankingViewBinding.contributorName.setBackgroundResource(R.drawable.bg_purple_pill)
            rankingViewBinding.contributorName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.hinted_grey_14,
                ),
            )
        } else {
            rankingViewBinding.contributorName.background = null
            rankingViewBinding.contributorName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_base,
                ),
            )
        }
    }

    /**
     * Sends the call to the sizing routine for the layout in use; the parent type each one casts
     * to must match that layout.
     */
    private fun setContributionViewWidth(
        rank: Int,
        contributionViewBinding: LeaderboardsHeaderItemBinding,
        shouldSuggestContribution: Boolean,
        shouldShowCondensedLayout: Boolean,
    ) {
        if (shouldShowCondensedLayout) {
            setContributionViewWidthForCondensed(
                rank,
                contributionViewBinding,
                shouldSuggestContribution,
            )
        } else {
            setContributionViewWidthForFlat(contributionViewBinding, shouldSuggestContribution)
        }
    }

    private fun setContributionViewWidthForFlat(
        contributionViewBinding: LeaderboardsHeaderItemBinding,
        shouldSuggestContribution: Boolean,
    ) {
        // This cast throws ClassCastException unless the slot's parent is a LinearLayout, that is,
        // the flat layout.
        val layoutParams =
            contributionViewBinding.root.layoutParams as LinearLayout.LayoutParams
        // Prompts wrap their content with zero weight. Rankings get width 0 and weight 1, so the
        // ranked slots share the row equally.
        layoutParams.width =
            if (shouldSuggestContribution) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
        layoutParams.weight = if (shouldSuggestContribution) 0f else 1f
        // The params are assigned back so the view picks up the new width and weight on the next
        // layout pass.
        contributionViewBinding.root.layoutParams = layoutParams
    }

    /**
     * Sizes a slot in the condensed ConstraintLayout chain by horizontal weight. With three ranked
     * slots the weights are 1, 1.3 and 1.3, a total of 3.6. Rank 1 then gets about 28% of the
     * shared width and the others about 36% each. A prompt slot wraps its content with weight 0
     * and takes no share of the leftover space.
     */
    private fun setContributionViewWidthForCondensed(
        rank: Int,
        contributionViewBinding: LeaderboardsHeaderItemBinding,
        shouldSuggestContribution: Boolean,
    ) {
        // First rank takes up less room than the others
        val rank1Weight = 1f
        val otherRankWeight = 1.3f

        val layoutParams =
            contributionViewBinding.root.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width =
            if (shouldSuggestContribution) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
        layoutParams.horizontalWeight =
            if (shouldSuggestContribution) {
                0f
            } else if (rank == 1) {
                rank1Weight
            } else {
                otherRankWeight
            }
        contributionViewBinding.root.layoutParams = layoutParams
    }

    private fun setAndGetRankingLayout(
        shouldShowCondensedLayout: Boolean,
        viewBinding: LeaderboardsHeaderViewBinding,
    ): ViewBinding {
        // Shows exactly one layout and hides the other, so a reused view never shows both.
        viewBinding.leaderboardsCondensedView.root.visibilityForBoolean(shouldShowCondensedLayout)
        viewBinding.leaderboardsFlatView.root.visibilityForBoolean(!shouldShowCondensedLayout)

        return if (shouldShowCondensedLayout) {
            viewBinding.leaderboardsCondensedView
        } else {
            viewBinding.leaderboardsFlatView
        }
    }

    /**
     * Landscape wraps the header to its content; portrait stretches it to the parent's width.
     */
    private fun setHeaderViewWidth(viewBinding: LeaderboardsHeaderViewBinding, isLandscape: Boolean) {
        viewBinding.root.layoutParams.width =
            if (isLandscape) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
    }

    /**
     * Both layouts have the same three slot bindings, so callers handle them the same way
     * whichever layout is active.
     */
    private fun getRankingViews(
        shouldShowCondensedLayout: Boolean,
        viewBinding: LeaderboardsHeaderViewBinding,
    ): List<LeaderboardsHeaderItemBinding> {
        return if (shouldShowCondensedLayout) {
            viewBinding.leaderboardsCondensedView.run {
                listOf(
                    rank1Contribution,
                    rank2Contribution,
                    rank3Contribution,
                )
            }
        } else {
            viewBinding.leaderboardsFlatView.run {
                listOf(
                    rank1Contribution,
                    rank2Contribution,
                    rank3Contribution,
                )
            }
        }
    }

    /**
     * Rank 1 shows its badge in topContributorBadge and other ranks in contributionRankIcon. The
     * unused view is hidden, so each slot shows one badge, taken from the badge set for that rank.
     */
    private fun bindPodiumIcon(
        rank: Int,
        rankingViewBinding: LeaderboardsHeaderItemBinding,
        leaderboardPodiumBadges: LeaderboardPodiumBadges,
    ) {
        val podiumBadgeUrl = leaderboardPodiumBadges.podiumBadgeForRank(rank)

        if (rank == 1) {
            rankingViewBinding.topContributorBadge.apply {
                visibility = View.VISIBLE
                setImageURL(podiumBadgeUrl)
            }
            rankingViewBinding.contributionRankIcon.visibility = View.GONE
        } else {
            rankingViewBinding.contributionRankIcon.apply {
                visibility = View.VISIBLE
                setImageURL(podiumBadgeUrl)
            }

            rankingViewBinding.topContributorBadge.visibility = View.GONE
        }
    }

    companion object
}
