/*
 * Reduces sub goal dialog events into a Hidden or Displayed state, starting from Hidden. A show
 * request is resolved by the goal's contribution type into a localized title, formatted with
 * current and target contribution counts and paired with a fixed info icon and the goal's
 * description. An unsupported contribution type, or a dismiss event, produces Hidden.
 */
package tv.twitch.android.shared.creator.goals.details

import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.creatorgoals.CreatorGoalContributionType
import tv.twitch.android.shared.creator.goals.R as GoalsR
import tv.twitch.android.shared.creator.goals.details.SubGoalDetailDialogPresenter.State
import tv.twitch.android.shared.creator.goals.model.CreatorGoalDetailUiModel

/**
 * The constructor only accepts Hidden, so the dialog always starts closed.
 */
class SubGoalDetailStateUpdater internal constructor(
    hidden: SubGoalDetailDialogPresenter.State.Hidden
) : StateUpdater<SubGoalDetailDialogPresenter.State, SubGoalDetailDialogPresenter.StateEvent>(hidden) {

    override fun processStateUpdate(
        currentState: SubGoalDetailDialogPresenter.State,
        updateEvent: SubGoalDetailDialogPresenter.StateEvent
    ): SubGoalDetailDialogPresenter.State {
        // The current state is not used
        return when (updateEvent) {
            is SubGoalDetailDialogPresenter.StateEvent.OnShowInfoDialogRequested -> {
                // Only the four sub-based contribution types have a dialog title; any other type
                // maps to null.
                val contributionType = updateEvent.creatorGoalNoticeModel.contributionType
                val localizedTitleIntegerRes = when (contributionType) {
                    CreatorGoalContributionType.SUBS -> R.string.total_subs_goal_dialog_title
                    CreatorGoalContributionType.NEW_SUBS -> R.string.new_subs_goal_dialog_title
                    CreatorGoalContributionType.SUB_POINTS -> R.string.total_sub_points_goal_dialog_title
                    CreatorGoalContributionType.NEW_SUB_POINTS -> R.string.new_sub_points_goal_dialog_title
                    else -> null
                }

                // A null title turns a show request into Hidden, so unsupported goal types never
                // open the dialog.
                if (localizedTitleIntegerRes != null) {
                    // For example, a NEW_SUBS goal at 3 of 10 produces the new subs title
                    // formatted with 3 and then 10, the fixed info icon and the notice's
                    // description unchanged.
                    State.Displayed(
                        CreatorGoalDetailUiModel(
                            GoalsR.drawable.ic_creator_goal_info_dialog,
                            StringResource.fromStringId(
                                localizedTitleIntegerRes,
                                updateEvent.creatorGoalNoticeModel.currentContributions,
                                updateEvent.creatorGoalNoticeModel.targetContributions
                            ),
                            updateEvent.creatorGoalNoticeModel.description
                        )
                    )
                } else {
                    State.Hidden
                }
            }
            is SubGoalDetailDialogPresenter.StateEvent.InfoDialogDismissed -> State.Hidden
        }
    }
}
