/*
 * Runs a multiplayer ad poll overlay by sending view events, choice-adapter events and poll events
 * from multiplayerAdsInputProvider as MadsStateUpdateEvent into one StateUpdater. That updater's
 * reducer moves State between None and Active, and Active holds a MadsState of Voting, UserVoted
 * or Completed. Side effects subscribe to the updater's sideEffectObserver, which emits (previous
 * state, new state, event) triples. These side effects send the vote to madsApi, collapse the poll
 * three seconds after a vote, auto-complete it once its remaining time plus three seconds has
 * passed, and after completion play rainfall and reset to None seven seconds later. Each Active
 * state is rendered into the view delegate, the choice adapter and the progress sub-presenter.
 * Minimized player modes and pipPreTransition emissions force a collapse, and attachPlayerMetadata
 * starts the poll event feed only when the experiment is enabled.
 */
package tv.twitch.android.feature.mads

import android.view.View
import android.view.ViewGroup
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.max
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.addToContainerOnAttach
import tv.twitch.android.core.mvp.presenter.viewStateAndConfigurationChangeObserver
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.MadsState.Completed
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.MadsState.UserVoted
import tv.twitch.android.feature.mads.MultiplayerAdsViewDelegate.ViewState
import tv.twitch.android.feature.mads.pollchoice.AdPollChoiceAdapterBinder
import tv.twitch.android.feature.mads.pollprogress.AdPollProgressPresenter
import tv.twitch.android.models.ads.MultiplayerAd
import tv.twitch.android.models.ads.MultiplayerAdStatus
import tv.twitch.android.models.ads.MultiplayerAdViewStates
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.surestream.SureStreamAdEventDispatcher
import tv.twitch.android.shared.celebrations.ui.RainfallAnimationPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.util.CalendarProvider
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * The sub-presenters passed in are registered for lifecycle events in init, and
 * adPollTrackingPresenter is not kept as a field, so it is used only during construction.
 */
class MultiplayerAdsPresenter @Inject constructor(
        private val multiplayerAdsInputProvider: MultiplayerAdsInputProvider,
        private val madsApi: MultiplayerAdsApi,
        private val adPollChoiceAdapterBinder: AdPollChoiceAdapterBinder,
        private val pollProgressPresenter: AdPollProgressPresenter,
        private val countdownTextPresenter: CountdownTextPresenter,
        private val calendarProvider: CalendarProvider,
        private val rainfallAnimationPresenter: RainfallAnimationPresenter,
        private val twitchAccountManager: TwitchAccountManager,
        private val sureStreamAdEventDispatcher: SureStreamAdEventDispatcher,
        private val multiplayerAdsExperiment: MultiplayerAdExperiment,
        adPollTrackingPresenter: AdPollTrackingPresenter,
        @Named("pipPreTransition") private val pipPreTransitionProvider: DataProvider<Unit>,
        private val playerModeProvider: PlayerModeProvider) : RxPresenter<MultiplayerAdsPresenter.State, MultiplayerAdsViewDelegate>() {

    /**
     * Every input the reducer accepts: view events from the delegate and choice adapter, poll
     * events from the input provider, and the timer-driven requests that the side-effect chains
     * below push.
     */
    sealed class MadsStateUpdateEvent : StateUpdateEvent {
        object UserVotedAutoCollapseRequestEvent : MadsStateUpdateEvent()
        object PipOrMinimizeAutoCollapseRequestEvent : MadsStateUpdateEvent()
        /**
         * Implements both StateUpdateEvent and ViewDelegateEvent, so attach can push the view's
         * event stream straight into stateUpdater without mapping.
         */
        sealed class MadsViewEvent : MadsStateUpdateEvent(), ViewDelegateEvent {
            data class VoteSelected(val choiceId: String) : MadsViewEvent()
            data class ToggleCollapse(val isCollapsed: Boolean) : MadsViewEvent()
        }
        data class PubSubEvent(val multiplayerAdsEvent: MultiplayerAdsEvent) : MadsStateUpdateEvent()
        object AutoCompleteEvent : MadsStateUpdateEvent()
        object Reset : MadsStateUpdateEvent()
    }

    /**
     * The viewer's phase within one poll. UserVoted carries a choiceId only for logged-in votes,
     * and hasCancelledAutoCollapse turns true when the user expands the poll after voting.
     */
    sealed class MadsState {
        object Voting : MadsState()
        data class UserVoted(val hasCancelledAutoCollapse: Boolean, val choiceId: String? = null, val userIsLoggedIn: Boolean) : MadsState()
        object Completed : MadsState()
    }

    sealed class State : PresenterState {
        object None : State()
        /**
         * hasUserInteracted becomes true on any vote or collapse toggle and no reducer branch sets
         * it back to false; only a Reset, which drops the whole Active state, clears it.
         */
        data class Active(val madsState: MadsState, val multiplayerAd: MultiplayerAd, val isCollapsed: Boolean, val hasUserInteracted: Boolean = false) : State()
    }

    companion object {
        /**
         * Added to the poll's remaining duration before auto-completing, and also used as the
         * minimum wait.
         */
        const val AUTO_COMPLETE_INCREMENTAL_DELAY_SECONDS: Long = 3
        const val AUTO_COLLAPSE_DELAY_MILLIS = 3000L  // On vote cast
        /**
         * How long a completed poll stays on screen before the Reset event returns the state to
         * None.
         */
        const val AUTO_COMPLETE_DELAY_MILLIS = 7000L
    }

    /**
     * Reassigned from startRainfallAnimationWhenMadsCompletedAndResetMads after a poll completes,
     * so that the auto-complete chain is rebuilt for the next poll.
     */
    private var autoCompleteDisposable by AutoDisposeProperty()
    /**
     * Tied to view detach, so each attach builds a fresh subscription to the new delegate's
     * events.
     */
    private var viewEventsDisposable by AutoDisposeProperty(DisposeOn.VIEW_DETACHED)

    private val stateUpdater: StateUpdater<State, MadsStateUpdateEvent> = object : StateUpdater<State, MadsStateUpdateEvent>(State.None) {
        // Apart from reading the login status, this maps state plus event to a new state, and any
        // event that a state does not handle leaves that state unchanged.
        override fun processStateUpdate(state: State, event: MadsStateUpdateEvent): State {
            return when (state) {
                is State.None -> {
                    when (event) {
                        is MadsStateUpdateEvent.PubSubEvent -> {
                            // If the first event arrives for a poll that has already finished, the
                            // state goes straight to Completed and collapsed, and the rainfall
                            // chain then treats this as a completion.
                            if (event.multiplayerAdsEvent.multiplayerAd.isActive())
                                State.Active(
                                    MadsState.Voting, event.multiplayerAdsEvent.multiplayerAd, false
                                )
                            else
                                State.Active(
                                    MadsState.Completed, event.multiplayerAdsEvent.multiplayerAd, true
                                )
                        }
                        else -> state
                    }
                }
                is State.Active -> {
                    when (event) {
                        is MadsStateUpdateEvent.MadsViewEvent.VoteSelected -> {
                            // Logged-in votes update the counts locally at once through
                            // selectVote. Logged-out votes keep the ad unchanged and record
                            // userIsLoggedIn = false, which viewStateForState reports as
                            // votedViaBits.
                            if (twitchAccountManager.isLoggedIn()) {
                                State.Active(
                                        MadsState.UserVoted(false, event.choiceId, true),
                                        selectVote(state, event.choiceId),
                                        state.isCollapsed,
                                        true
                                )
                            } else {
                                state.copy(MadsState.UserVoted(false, userIsLoggedIn = false), hasUserInteracted = true)
                            }
                        }
                        is MadsStateUpdateEvent.MadsViewEvent.ToggleCollapse -> {
                            // Expanding after a vote marks the auto-collapse as cancelled, so the
                            // pending UserVotedAutoCollapseRequestEvent leaves the poll open.
                            // Collapsing again does not clear that flag.
                            if (state.madsState is UserVoted && !event.isCollapsed)
                                return state.copy(madsState = state.madsState.copy(hasCancelledAutoCollapse = true))
                                               .copy(isCollapsed = event.isCollapsed, hasUserInteracted = true)
                            state.copy(isCollapsed = event.isCollapsed, hasUserInteracted = true)
                        }
                        is MadsStateUpdateEvent.PubSubEvent -> {
                            // Server updates replace the ad but keep any higher local counts from
                            // an optimistic vote. The phase moves to Completed once the incoming
                            // ad reports completion, and a MadStartedEvent received while already
                            // Active is ignored.
                            when (event.multiplayerAdsEvent) {
                                is MultiplayerAdsEvent.MadUpdateEvent,
                                is MultiplayerAdsEvent.MadCompletedEvent ->
                                    state.copy(madsState = if (event.multiplayerAdsEvent.multiplayerAd.isComplete()) Completed else state.madsState,
                                               multiplayerAd = maybeCopyUserVoteIntoMultiplayerAd(event.multiplayerAdsEvent.multiplayerAd, state.multiplayerAd))
                                is MultiplayerAdsEvent.MadStartedEvent ->
                                    state
                            }
                        }
                        is MadsStateUpdateEvent.AutoCompleteEvent -> {
                            // Forces completion when no completion event arrived in time. The
                            // status change makes the ad differ from the previous one, which the
                            // rainfall chain's filter relies on.
                            val inCompletedState = MultiplayerAdStatus.Completed
                            state.copy(madsState = Completed, multiplayerAd = state.multiplayerAd.copy(status = inCompletedState))
                        }
                        is MadsStateUpdateEvent.UserVotedAutoCollapseRequestEvent -> {
                            val madsState = state.madsState
                            // Collapses the poll unless the user re-expanded it after voting.
                            state.takeIf { madsState is UserVoted && madsState.hasCancelledAutoCollapse }
                                 ?: state.copy(isCollapsed = true)
                        }
                        is MadsStateUpdateEvent.PipOrMinimizeAutoCollapseRequestEvent -> {
                            // Collapses the poll whatever the user chose before, including after a
                            // cancelled auto-collapse.
                            state.copy(isCollapsed = true)
                        }
                        // Drops the poll entirely, so the next PubSubEvent starts again from the
                        // None branch.
                        MadsStateUpdateEvent.Reset -> {
                            State.None
                        }
                    }
                }
            }
        }
    }

    init {
        registerSubPresentersForLifecycleEvents(countdownTextPresenter,
                                                pollProgressPresenter,
                                                rainfallAnimationPresenter,
                                                multiplayerAdsInputProvider,
                                                adPollTrackingPresenter)

        // The updater is registered before the chains below subscribe to its sideEffectObserver.
        registerStateUpdater(stateUpdater)
        // The tracking presenter receives side effects and active events only while the experiment
        // is enabled.
        if (multiplayerAdsExperiment.isEnabled()) {
            adPollTrackingPresenter.bind(stateUpdater.sideEffectObserver, multiplayerAdsInputProvider.getActiveEventsForTracking())
        }
        // Each call below subscribes one independent side-effect chain, and all of them react to
        // the same updater triples.
        sendVoteOnVoteCast()
        startRainfallAnimationWhenMadsCompletedAndResetMads()
        startCollapseTimerOnVoteCast()
        restartAutoCompleteTimerOnEachMadUpdate()
        checkEmptyRewardsFromPubsubEvent()
        checkUserVoteErrors()

        // None produces no render call. Each Active state is mapped to a ViewState once, that same
        // ViewState goes to the delegate and to the choice adapter, and the raw ad goes to the
        // progress presenter.
        directSubscribe(viewStateAndConfigurationChangeObserver()) { (delegate, state) ->
            if (state is State.Active) {
                val viewState = viewStateForState(state)
                delegate.render(viewState)
                adPollChoiceAdapterBinder.bindState(viewState)
                pollProgressPresenter.onMultiplayerAdUpdate(state.multiplayerAd)
            }
        }

        startCountdownTimerForNewMultiplayerAd()
        prepareViewsForPip()
        bindPlayerModeObserver()
    }

    /**
     * Emits Collapsed for a collapsed or finished poll, FullScreen for an open poll that is still
     * running, and Inactive for None. distinctUntilChanged suppresses repeats, so a vote that
     * changes the counts but not the collapse state emits nothing new.
     */
    fun isMultiplayerAdActive(): Flowable<MultiplayerAdViewStates> {
        return stateObserver().map { state ->
            when (state) {
                is State.Active -> {
                    if (state.isCollapsed || state.multiplayerAd.isComplete())
                        MultiplayerAdViewStates.Collapsed
                    else
                        MultiplayerAdViewStates.FullScreen
                }
                else -> MultiplayerAdViewStates.Inactive
            }
        }.distinctUntilChanged()
    }

    /**
     * Sets the choice adapter on the delegate before super.attach, then merges delegate and
     * adapter events into the reducer and hands the two child views to their presenters.
     */
    override fun attach(viewDelegate: MultiplayerAdsViewDelegate) {
        viewDelegate.attachPollChoiceAdapter(adPollChoiceAdapterBinder.twitchAdapter)
        super.attach(viewDelegate)

        viewEventsDisposable = viewDelegate.eventObserver()
            .mergeWith(adPollChoiceAdapterBinder.eventDispatcher.eventObserver())
            .subscribe(stateUpdater::pushStateUpdate)
        pollProgressPresenter.attach(viewDelegate.pollProgressViewDelegate.value)
        countdownTextPresenter.attach(viewDelegate.countdownTextViewDelegate.value)
    }

    /**
     * Each time the presenter becomes active, this switches to a fresh poll event stream that is
     * disposed when it goes inactive, and it wraps every event as a PubSubEvent.
     */
    fun attachPlayerMetadata() {
        if (multiplayerAdsExperiment.isEnabled()) {
            directSubscribe(onActiveObserver().filter { true }.switchMap {
                multiplayerAdsInputProvider.getEventsForActiveAdPoll()
            }, DisposeOn.INACTIVE) { event ->
                stateUpdater.pushStateUpdate(MadsStateUpdateEvent.PubSubEvent(event))
            }
        }
    }

    /**
     * Detaches the rainfall view before the base class handles the detach.
     */
    override fun onViewDetached() {
        rainfallAnimationPresenter.viewFactory.detach()
        super.onViewDetached()
    }

    /**
     * The cast requires coordinatorContentView to be a ViewGroup, and any other View throws a
     * ClassCastException.
     */
    fun attachRainfallPresenter(coordinatorContentView: View) {
        addToContainerOnAttach(rainfallAnimationPresenter.viewFactory,
                               coordinatorContentView as ViewGroup)
    }

    private fun bindPlayerModeObserver() {
        // Only the three minimized modes collapse the poll. Other modes leave the collapse state
        // as it is and never expand the poll.
        directSubscribe(playerModeProvider.playerModeObserver()) { playerMode ->
            when (playerMode) {
                PlayerMode.MINIMIZED,
                PlayerMode.MINIMIZED_AUDIO_ONLY,
                PlayerMode.MINIMIZED_CHAT_ONLY -> {
                    stateUpdater.pushStateUpdate(MadsStateUpdateEvent.PipOrMinimizeAutoCollapseRequestEvent)
                }
                else -> {}
            }
        }
    }

    private fun prepareViewsForPip() {
        // Every pipPreTransition emission collapses the poll, the same as minimizing the player.
        directSubscribe(pipPreTransitionProvider.dataObserver()) {
            stateUpdater.pushStateUpdate(MadsStateUpdateEvent.PipOrMinimizeAutoCollapseRequestEvent)
        }
    }

    private fun startCountdownTimerForNewMultiplayerAd() {
        // distinct on the ad id sets the countdown once per poll rather than on every count
        // update. For example, an ad with 45 seconds left sets the target to now plus 45 seconds,
        // and because distinct remembers every id it has seen, a repeated id never restarts the
        // countdown.
        directSubscribe(
                stateObserver().ofType(State.Active::class.java).distinct { it.multiplayerAd.id }
        ) { state ->
            countdownTextPresenter.updateCountdown(
                    calendarProvider.getCalendarInstance().apply {
                        add(Calendar.SECOND, state.multiplayerAd.remainingDurationSeconds)
                    }
            )
        }
    }

    /**
     * Completed hides all poll details behind ViewState.Complete. Otherwise progress appears once
     * the user has voted, and the selected choice is exposed only for logged-in votes.
     */
    private fun viewStateForState(state: State.Active): ViewState {
        return if (state.madsState is Completed) {
            ViewState.Complete
        } else {
            val pollTitle = state.multiplayerAd.title
            val choices = state.multiplayerAd.choices
            val showingProgress = state.madsState is UserVoted
            val collapsed = state.isCollapsed
            val selectedChoiceId = if (state.madsState is UserVoted && state.madsState.userIsLoggedIn) state.madsState.choiceId else null
            val currentReward = state.multiplayerAd.rewards.firstOrNull()
            // The number of votes still needed for the first reward: nextVoteTotal 10 and
            // currentTotal 7 give 3, and with no reward the value defaults to 3.
            val votesRequiredForRewards = currentReward?.let { reward -> reward.nextVoteTotal - reward.currentTotal } ?: 3
            val votedViaBits = state.madsState is UserVoted && !state.madsState.userIsLoggedIn
            val isBitsReward = state.multiplayerAd.isBitsReward()
            ViewState.Updating(
                pollTitle, choices, showingProgress, collapsed, selectedChoiceId, votesRequiredForRewards, votedViaBits, isBitsReward
            )
        }
    }

    /**
     * Tallies one vote locally before the server confirms it, and returns a copied ad.
     */
    private fun selectVote(state: State.Active, choiceId: String): MultiplayerAd {
        // For example, 4 total votes become 5, the chosen choice gains one vote and one voter, and
        // every other choice gains one voter only.
        val newTotal = state.multiplayerAd.totalVotes + 1
        val updatedChoices = state.multiplayerAd.choices.map { choice ->
            if (choice.id == choiceId) {
                choice.copy(totalVotes = choice.totalVotes + 1, totalVoters = choice.totalVoters + 1)
            } else {
                choice.copy(totalVoters = choice.totalVoters + 1)
            }
        }

        // Only the first reward is updated
        val firstCurrentReward = state.multiplayerAd.rewards.firstOrNull()
        val updatedRewards = firstCurrentReward?.let {
            // The first reward's current total jumps to its next threshold, so currentTotal 7 with
            // nextVoteTotal 10 becomes 10. The remaining rewards are kept unchanged and in their
            // original order.
            val newTotalForReward = firstCurrentReward.nextVoteTotal
            listOf(firstCurrentReward.copy(currentTotal = newTotalForReward)) + state.multiplayerAd.rewards.drop(1)
        } ?: state.multiplayerAd.rewards

        return state.multiplayerAd.copy(totalVotes = newTotal, rewards = updatedRewards, choices = updatedChoices)
    }

    /**
     * Keeps, for each choice, the higher vote count of the incoming ad and the locally voted ad,
     * and recomputes the vote totals from those counts.
     */
    private fun maybeCopyUserVoteIntoMultiplayerAd(ad: MultiplayerAd, userVotedAd: MultiplayerAd) : MultiplayerAd {
        // Pairs choices by position, so both ads must list their choices in the same order and
        // userVotedAd needs at least as many choices. For example, incoming counts [5, 2] and
        // local counts [4, 3] give [5, 3] with a total of 8.
        val losingChoices = ad.choices.toMutableList()
        var updatedTotalVotes = 0
        for (i in 0 until losingChoices.size) {
            val losingChoice = losingChoices[i]
            val winningChoice = userVotedAd.choices[i]
            if (losingChoice.totalVotes < winningChoice.totalVotes) {
                updatedTotalVotes += winningChoice.totalVotes
                losingChoices[i] = losingChoices[i].copy(totalVotes = winningChoice.totalVotes)
            } else {
                updatedTotalVotes += losingChoice.totalVotes
            }
        }
        // Every choice's totalVoters is set to the recomputed total, which is 8 in the example
        // above.
        val adOfMine = losingChoices.map { losingChoice ->
            losingChoice.copy(totalVoters = updatedTotalVotes)
        }

        return ad.copy(totalVotes = updatedTotalVotes, choices = adOfMine)
    }

    /**
     * Fires only on a None to Active transition caused by a poll event, which is the first event
     * of each poll, and logs a non-fatal report when that event carries no rewards.
     */
    private fun checkEmptyRewardsFromPubsubEvent() {
        directSubscribe(stateUpdater.sideEffectObserver
            .flatMap { (prevState, state, event) ->
                if (prevState is State.None && state is State.Active && event is MadsStateUpdateEvent.PubSubEvent) {
                    Flowable.just(Triple(prevState, state, event))
                } else {
                    Flowable.empty()
                }
            }
        ) { stateUpdate ->
            if (stateUpdate.third.multiplayerAdsEvent.multiplayerAd.rewards.isEmpty()) {
                // Errant state: a new MAD is expected to carry at least one reward
                CrashReporterUtil.logNonFatalException(
                    IllegalStateException("emptyRewardsListReceived"),
                    R.string.empty_rewards_list_received
                )
            }
        }
    }

    /**
     * Runs on every vote pushed while Active and reports two cases: a second vote after UserVoted,
     * and a choiceId that is not among the previous ad's choices. Both cases only log, and the
     * reducer has already processed the vote.
     */
    private fun checkUserVoteErrors() {
        directSubscribe(stateUpdater.sideEffectObserver
            .flatMap { (prevState, state, event) ->
                if (prevState is State.Active && state is Any && event is MadsStateUpdateEvent.MadsViewEvent.VoteSelected) {
                    Flowable.just(Triple(prevState, state, event))
                } else {
                    Flowable.empty()
                }
            }
        ) { (prevState, state, event) ->
            if (prevState.madsState is UserVoted) {
                // Errant state: a user should only be able to vote once in a MAD
                CrashReporterUtil.logNonFatalException(
                    IllegalStateException("voteAfterAlreadyVoted"),
                    R.string.user_vote_after_voted
                )
            }
            prevState.multiplayerAd.choices.firstOrNull { it.id == event.choiceId } ?: run {
                // Errant State: User should only be able to vote on choices that exist
                CrashReporterUtil.logNonFatalException(
                    IllegalStateException("voteOnInvalidChoice"),
                    R.string.invalid_choice_voted
                )
            }
        }
    }

    /**
     * Starts a timer whenever a not-yet-Completed Active state arrives with a new or changed ad.
     * switchMap cancels the previous wait, so only the latest update counts.
     */
    private fun restartAutoCompleteTimerOnEachMadUpdate() {
        // The delay is the remaining seconds plus 3, with a floor of 3: 20 seconds left gives 23,
        // while -10 gives 3. When the timer fires on the main thread, AutoCompleteEvent marks the
        // poll Completed.
        autoCompleteDisposable = stateUpdater.sideEffectObserver
            .flatMap { (prevState, state, event) ->
                if (prevState is Any && state is State.Active && event is Any) {
                    Flowable.just(Triple(prevState, state, event))
                } else {
                    Flowable.empty()
                }
            }
            .filter { (prevState, state, event) ->
                state.madsState != Completed &&
                        ((prevState is State.None) || (prevState is State.Active && prevState.multiplayerAd != state.multiplayerAd))
            }
            .switchMap { state ->
                Flowable.timer(
                    max(AUTO_COMPLETE_INCREMENTAL_DELAY_SECONDS,
                        state.second.multiplayerAd.remainingDurationSeconds + AUTO_COMPLETE_INCREMENTAL_DELAY_SECONDS),
                        TimeUnit.SECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe { stateUpdater.pushStateUpdate(MadsStateUpdateEvent.AutoCompleteEvent) }
    }

    /**
     * Reports an ad click for every vote, logged in or not, then posts the vote with the current
     * user id only for logged-in UserVoted states. switchMapCompletable abandons a request still
     * in flight when another vote arrives, and request errors are logged and turned into
     * completion so later votes are still sent.
     */
    private fun sendVoteOnVoteCast() {
        directSubscribe(
            stateUpdater.sideEffectObserver
                .flatMap { (prevState, state, event) ->
                    if (prevState is Any && state is State.Active && event is MadsStateUpdateEvent.MadsViewEvent.VoteSelected) {
                        Flowable.just(Triple(prevState, state, event))
                    } else {
                        Flowable.empty()
                    }
                }
                .doOnNext {
                    sureStreamAdEventDispatcher.onMultiplayerAdClick()
                }
                .switchMapCompletable { (_, state, event) ->
                    if (state.madsState is UserVoted && state.madsState.userIsLoggedIn) {
                        madsApi.voteInMultiplayerAdPoll(
                            event.choiceId,
                            state.multiplayerAd.id,
                            twitchAccountManager.getUserId().toString()).async()
                            .doOnError {
                                CrashReporterUtil.logNonFatalException(
                                    IllegalStateException("voteRequestFailed"),
                                    R.string.user_vote_request_failed
                                )
                            }
                            .onErrorComplete()
                    } else {
                        Completable.complete()
                    }
                },
            {},
            {
                // Logs when the chain itself errors, which ends this subscription.
                CrashReporterUtil.logNonFatalException(
                    IllegalStateException("voteRequestFailed"),
                    R.string.user_vote_request_failed
                )
            }
        )
    }

    /**
     * Asks the reducer to collapse three seconds after each vote, and a further vote restarts the
     * wait.
     */
    private fun startCollapseTimerOnVoteCast() {
        directSubscribe(stateUpdater.sideEffectObserver
            .flatMap { (prevState, state, event) ->
                if (prevState is Any && state is State.Active && event is MadsStateUpdateEvent.MadsViewEvent.VoteSelected) {
                    Flowable.just(Triple(prevState, state, event))
                } else {
                    Flowable.empty()
                }
            }
            .switchMap { Flowable.timer(AUTO_COLLAPSE_DELAY_MILLIS, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
        ) { stateUpdater.pushStateUpdate(MadsStateUpdateEvent.UserVotedAutoCollapseRequestEvent) }
    }

    /**
     * Selects states that just became Completed, either directly from None or from Active when the
     * ad object changed, such as the status change an AutoCompleteEvent makes. Rainfall plays only
     * when hasReceivedBits is true.
     */
    private fun startRainfallAnimationWhenMadsCompletedAndResetMads() {
        directSubscribe(stateUpdater.sideEffectObserver
            .flatMap { (prevState, state, event) ->
                if (prevState is Any && state is State.Active && event is Any) {
                    Flowable.just(Triple(prevState, state, event))
                } else {
                    Flowable.empty()
                }
            }
            .filter { (prevState, state) ->
                if (prevState is State.Active)
                    prevState.multiplayerAd != state.multiplayerAd && state.madsState == Completed
                else
                    state.madsState == Completed
            }
            .doOnNext { (_, state) ->
                if (state.multiplayerAd.hasReceivedBits()) {
                    rainfallAnimationPresenter.startRainfallAnimation()
                }
            }
            .switchMap {
                // Once the poll is completed, the pending auto-complete timer is disposed so it
                // cannot push another AutoCompleteEvent, and started afresh for the next poll.
                autoCompleteDisposable?.dispose()
                // Rebuilds the auto-complete chain for the next poll once the old subscription has
                // been disposed.
                restartAutoCompleteTimerOnEachMadUpdate()
                // Keep the completed poll on screen for a fixed delay before resetting.
                Flowable.timer(AUTO_COMPLETE_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
        ) {
            // Clears the progress bar state before the reducer returns to None, seven seconds
            // after completion. A newer completion during that wait restarts the seven seconds.
            pollProgressPresenter.resetState()
            stateUpdater.pushStateUpdate(MadsStateUpdateEvent.Reset)
        }
    }
}
