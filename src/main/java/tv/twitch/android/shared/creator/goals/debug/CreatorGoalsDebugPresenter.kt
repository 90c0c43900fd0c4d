/*
 * Adds a Creator Goals entry to the chat debug menu, and runs a bottom-sheet panel that fires fake
 * sub-goal events. A click on the entry builds the panel's view delegate inside the sheet,
 * attaches it, shows the sheet and routes the button events. Start and achieved buttons push
 * requests into the shared CreatorGoalsDebugDataSource, which re-emits them as pub-sub events.
 * Info buttons open the sub-goal detail dialog with a locally built sample model.
 */
package tv.twitch.android.shared.creator.goals.debug

import android.view.ViewGroup
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.creatorgoals.CreatorGoalContributionType
import tv.twitch.android.models.creatorgoals.CreatorGoalNoticeModel
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.provider.chat.R
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.shared.creator.goals.data.CreatorGoalsDebugDataSource
import tv.twitch.android.shared.creator.goals.details.SubGoalDetailDialogPresenter
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import javax.inject.Inject

class CreatorGoalsDebugPresenter @Inject constructor(
    private val buildConfigUtil: BuildConfigUtil,
    private val debugPrefs: CommerceDebugSharedPreferenceFile,
    private val viewDelegateFactory: CreatorGoalsDebugViewDelegate.Factory,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val chatDebugContainer: IChatDebugContainer,
    private val subGoalDetailDialogPresenter: SubGoalDetailDialogPresenter,
    private val debugDataSource: CreatorGoalsDebugDataSource
) : RxPresenter<CreatorGoalsDebugPresenter.State, CreatorGoalsDebugViewDelegate>(),
    BackPressListener {

    /**
     * Consumes the back press only while the sheet is expanded, hiding the sheet in that case.
     * Otherwise it returns false and leaves the press unhandled.
     */
    override fun onBackPressed(): Boolean {
        if (bottomSheetViewDelegate.isExpanded) {
            bottomSheetViewDelegate.hide()
            return true
        }
        return false
    }

    /**
     * The dialog presenter is registered at construction, before any click, so it already receives
     * this presenter's lifecycle events when the info buttons call show on it.
     */
    init {
        registerSubPresentersForLifecycleEvents(subGoalDetailDialogPresenter)
    }

    fun maybeAddDebugMenu() {
        // Both the debug build config and the preference must be on. If either is off, no menu
        // entry is added and none of the click handling below exists.
        if (buildConfigUtil.isDebugConfigEnabled() && debugPrefs.isCreatorGoalsDebugEnabled) {
            // Each click creates a fresh view delegate in the sheet's content view, attaches it,
            // shows it and subscribes to its events. The cast requires contentView to be a
            // ViewGroup.
            val creatorGoals = ChatDebugFeature(
                featureDisplayName = "Creator Goals",
                viewId = R.id.creator_goals_debug_view,
                clickListener = {
                    val viewDelegate = viewDelegateFactory.create(bottomSheetViewDelegate.contentView as ViewGroup)
                    attach(viewDelegate)
                    bottomSheetViewDelegate.show(viewDelegate)
                    viewDelegate.eventObserver().directSubscribe {
                        // Start and achieved buttons differ only in contribution type. SUB_POINTS
                        // is used for sub goals and NEW_SUB_POINTS for new-subs goals, and the
                        // debug data source turns each into the matching sample goal.
                        when (it) {
                            is CreatorGoalsDebugViewDelegate.ViewEvent.StartSubGoalClicked -> {
                                debugDataSource.debugEventDispatcher.pushEvent(
                                    CreatorGoalsDebugDataSource.CreatorGoalsDebugEvent.CreatorGoalStarted(
                                        CreatorGoalContributionType.SUB_POINTS
                                    )
                                )
                            }
                            is CreatorGoalsDebugViewDelegate.ViewEvent.AchievedSubGoalClicked -> {
                                debugDataSource.debugEventDispatcher.pushEvent(
                                    CreatorGoalsDebugDataSource.CreatorGoalsDebugEvent.CreatorGoalAchieved(
                                        CreatorGoalContributionType.SUB_POINTS
                                    )
                                )
                            }
                            is CreatorGoalsDebugViewDelegate.ViewEvent.ShowSubGoalInfoDialogClicked -> {
                                // The info dialog uses a model built here, not data from the debug
                                // source. It therefore shows the same 88 of 100 goal whichever
                                // events were fired.
                                val dummyCreatorGoalNoticeModel = createDebugCreatorGoalNoticeModel(false)
                                subGoalDetailDialogPresenter.show(dummyCreatorGoalNoticeModel, 0)
                            }
                            CreatorGoalsDebugViewDelegate.ViewEvent.StartNewSubsGoalClicked -> {
                                debugDataSource.debugEventDispatcher.pushEvent(
                                    CreatorGoalsDebugDataSource.CreatorGoalsDebugEvent.CreatorGoalStarted(
                                        CreatorGoalContributionType.NEW_SUB_POINTS
                                    )
                                )
                            }
                            CreatorGoalsDebugViewDelegate.ViewEvent.AchievedNewSubsGoalClicked -> {
                                debugDataSource.debugEventDispatcher.pushEvent(
                                    CreatorGoalsDebugDataSource.CreatorGoalsDebugEvent.CreatorGoalAchieved(
                                        CreatorGoalContributionType.NEW_SUB_POINTS
                                    )
                                )
                            }
                            // This handler differs from the sub-goal info handler only in passing
                            // true, which gives the model a NEW_SUB_POINTS contribution type.
                            CreatorGoalsDebugViewDelegate.ViewEvent.ShowNewSubsGoalInfoDialogClicked -> {
                                val dummyCreatorGoalNoticeModel = createDebugCreatorGoalNoticeModel(true)
                                subGoalDetailDialogPresenter.show(dummyCreatorGoalNoticeModel, 0)
                            }
                        }

                    }
                }
            )
            chatDebugContainer.addFeature(creatorGoals)
        }
    }

    /**
     * This is the model-side counterpart of the data source's sample goal, with the same 88 of 100
     * and the same description. Here the counts are integers and the contribution type is an enum
     * rather than a string.
     */
    private fun createDebugCreatorGoalNoticeModel(isNewSubPoints: Boolean) = CreatorGoalNoticeModel(
        contributionType =
        if (isNewSubPoints) CreatorGoalContributionType.NEW_SUB_POINTS
        else CreatorGoalContributionType.SUB_POINTS,
        currentContributions = 88,
        targetContributions = 100,
        description = "Pushing for that first 100 Subs!",
    )

    /**
     * The state is empty because the panel keeps nothing to render.
     */
    class State : PresenterState, ViewDelegateState

}
