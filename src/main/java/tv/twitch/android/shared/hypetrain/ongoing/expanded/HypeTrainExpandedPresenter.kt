/*
 * Builds the expanded hype train view from a HypeTrainExecution and keeps that view in step with
 * later updates. Each updateExecution call turns the execution into a view model, pushes it as an
 * Active state and then looks up the user's own emotes to mark which reward emotes are unlocked. A
 * counter shared with that async lookup drops results from older executions. Every state is
 * rendered into the view delegate, and its emote list goes to the adapter binder. attach routes
 * username and more-info clicks to the chat user dialog and a web view, tracking each click.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import kotlin.math.ceil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.provider.chat.IChatUserDialog
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductorType
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationAction
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationSource
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainReward
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainAction
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainTracker

class HypeTrainExpandedPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val viewDelegateFactory: HypeTrainExpandedViewDelegate.Factory,
    private val chatUserDialog: IChatUserDialog,
    private val adapterBinder: HypeTrainEmoteRewardAdapterBinder,
    private val webViewRouter: WebViewRouter,
    private val emoteFetcher: EmoteFetcher,
    private val tracker: HypeTrainTracker
) :
    RxPresenter<HypeTrainExpandedPresenter.State, HypeTrainExpandedViewDelegate>() {

    init {
        registerWithContainer(viewDelegateFactory)

        // Runs for every view and state pair. The emote list goes to the adapter binder
        // separately, because the view delegate only gets the adapter itself in attach.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            viewDelegate.render(state)

            if (state is State.Active) {
                adapterBinder.setItems(state.hypeTrainExpandedViewModel.levelEmotes)
            }
        }
    }

    /**
     * Incremented by each updateExecution call. An async emote result is applied only if it still
     * matches this value.
     */
    private var latestExecutionUpdate = 0

    sealed class State : PresenterState, ViewDelegateState {
        data class Active(
            val hypeTrainExpandedViewModel: HypeTrainExpandedViewModel,
            private val hypeTrainId: String
        ) : State()
    }

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    fun updateExecution(execution: HypeTrainExecution) {
        val hypeTrainExpandedViewModel = getHypeTrainExpandedViewModel(execution)
        // Captured before the async lookup starts. For example, if two executions arrive, they get
        // 1 and 2. A late result from the first sees 2 and is dropped, so it cannot overwrite the
        // newer state.
        val executionUpdate = ++latestExecutionUpdate
        // The first push shows every emote as unlocked, because getHypeTrainExpandedViewModel sets
        // isUnlocked to true. The view appears at once and is corrected when the lookup returns.
        pushState(State.Active(hypeTrainExpandedViewModel, execution.id))

        // Flattens every emote set into one set of ids, so an id found in several sets counts
        // once.
        val allUserEmotesObserver = emoteFetcher.getAllUserEmotes()
            .map { emoteSets ->
                val emoteIds = mutableSetOf<String>()
                emoteSets.forEach { emoteSet ->
                    emoteIds.addAll(emoteSet.emotes.map { emote -> emote.id })
                }
                return@map emoteIds
            }

        asyncSubscribe(allUserEmotesObserver) { emoteIds ->
            if (executionUpdate != latestExecutionUpdate) return@asyncSubscribe
            // An emote stays unlocked only if the user's emote ids contain it.
            val updatedEmotes = hypeTrainExpandedViewModel.levelEmotes.map { emote ->
                HypeTrainEmoteViewModel(emote.emoteId, emoteIds.contains(emote.emoteId))
            }
            val updatedHypeTrainExpandedViewModel =
                hypeTrainExpandedViewModel.copy(levelEmotes = updatedEmotes)

            pushState(State.Active(updatedHypeTrainExpandedViewModel, execution.id))
        }
    }

    override fun attach(viewDelegate: HypeTrainExpandedViewDelegate) {
        super.attach(viewDelegate)

        // switchMap pairs each view event with the latest Active state. Events are handled only
        // after an Active state exists, and the subscription is disposed when the view detaches.
        directSubscribe(
            stateObserver().ofType(State.Active::class.java)
                .switchMap { state -> viewDelegate.eventObserver().map { Pair(state, it) } },
            DisposeOn.VIEW_DETACHED
        ) { (_, viewEvent) ->
            when (viewEvent) {
                is HypeTrainExpandedViewDelegate.ViewEvent.UsernameClicked -> {
                    tracker.trackInteraction(HypeTrainAction.LeaderName)
                    chatUserDialog.showChatUserDialog(viewEvent.username)
                }

                HypeTrainExpandedViewDelegate.ViewEvent.MoreInfoClicked -> {
                    tracker.trackInteraction(HypeTrainAction.MoreInfo)
                    webViewRouter.showWebViewActivity(
                        activity,
                        R.string.hype_train_more_info_url,
                        tv.twitch.android.core.strings.R.string.hype_train_more_info
                    )
                }
            }
        }

        // Runs on every attach, so a newly attached view gets the binder's shared adapter.
        viewDelegate.setEmoteRewardAdapter(adapterBinder.adapter)
    }

    private fun getHypeTrainExpandedViewModel(execution: HypeTrainExecution): HypeTrainExpandedViewModel {
        // The goal is in progress points. getContributionsTarget turns it into a count of tier 1
        // subs and a count of bits.
        val goal = execution.progress.goal
        val subsGoal =
            getContributionsTarget(execution, goal, HypeTrainParticipationAction.TIER_1_SUB)
        val bitsGoal = getContributionsTarget(execution, goal, HypeTrainParticipationAction.CHEER)

        // Only emote rewards of the current level are shown. Other reward types are dropped.
        val emoteRewards =
            execution.progress.level.rewards.filterIsInstance<HypeTrainReward.HypeTrainEmoteReward>()
        val emoteIds = emoteRewards.map { emoteReward -> emoteReward.id }

        var levelValue = execution.progress.level.levelValue
        val subConductor = getConductor(execution, HypeTrainParticipationSource.SUBS)
        val bitsConductor = getConductor(execution, HypeTrainParticipationSource.BITS)
        val hypeTrainExpandedViewModel = HypeTrainExpandedViewModel(
            levelValue,
            subsGoal,
            bitsGoal,
            subConductor,
            bitsConductor,
            emoteIds.map { emoteId -> HypeTrainEmoteViewModel(emoteId, isUnlocked = true) }
        )
        return hypeTrainExpandedViewModel
    }

    private fun getContributionsTarget(
        execution: HypeTrainExecution,
        goalValue: Int,
        action: HypeTrainParticipationAction
    ): Int {
        // Uses the first rate configured for the action. If there is none, the rate is 1 and the
        // target equals the goal. For example, a goal of 1000 with a rate of 300 gives ceil(3.33)
        // = 4.
        val conversionRate =
            execution.config.participationConversionRates.firstOrNull { conversionRate ->
                conversionRate.action == action
            }?.rate ?: 1

        return ceil(goalValue.toDouble() / conversionRate).toInt()
    }

    private fun getConductor(
        execution: HypeTrainExecution,
        source: HypeTrainParticipationSource
    ): HypeTrainConductorViewModel {
        // Takes the first conductor for the source. If there is none, every field of the returned
        // view model is null through the safe calls.
        val conductor = execution.conductors.firstOrNull { conductor ->
            conductor.source == source
        }
        val conductorDisplayName = DisplayNameFormatter.nullableInternationalizedDisplayName(
            activity,
            conductor?.conductorUser?.userDisplayName,
            conductor?.conductorUser?.userName
        )
        // Sums the quantities of this conductor's participations from the same source. The sum is
        // null when there is no conductor and 0 when no participation matches.
        val subContributions = conductor?.participations?.filter { it.source == source }?.sumOf {
            it.quantity
        }

        // The badge comes from the CURRENT conductor reward config for this source. Only the first
        // badge reward's image URL is used.
        val badgeRewards = execution.config.conductorRewards.firstOrNull { reward ->
            reward.source == source && reward.type == HypeTrainConductorType.CURRENT
        }?.rewards?.filterIsInstance<HypeTrainReward.HypeTrainBadgeReward>()

        return HypeTrainConductorViewModel(
            conductor?.conductorUser?.userName,
            conductorDisplayName,
            subContributions,
            badgeRewards?.firstOrNull()?.badgeImageUrl
        )
    }
}
