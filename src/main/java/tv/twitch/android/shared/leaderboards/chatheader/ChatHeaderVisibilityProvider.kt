/*
 * Computes whether the chat header should be shown and publishes it as a Boolean data stream.
 * Callers and upstream streams push events into a state machine whose reducer copies exactly one
 * field per event. `dataObserver` maps every resulting state to a visibility flag. With the
 * experiment off, only the leaderboard's own hide request counts. With it on, a priority rule
 * combines all fields, and extra metadata-overlay and ads subscriptions are opened in `onActive`
 * and dropped when the presenter goes inactive.
 */
package tv.twitch.android.shared.leaderboards.chatheader

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState

@JvmSuppressWildcards
class ChatHeaderVisibilityProvider @Inject constructor(
    private val context: Context,
    private val experience: Experience,
    private val extendedMetadataStateProvider: @JvmSuppressWildcards DataProvider<ExtendedPlayerMetadataState>,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val subsCtaLeaderboardExperiment: SubsCtaLeaderboardExperiment
) : RxPresenter<ChatHeaderVisibilityProvider.State, BaseViewDelegate>(), DataProvider<Boolean> {
    /**
     * Latest value of each visibility input. `leaderboardHeaderState` stays null until
     * `onLeaderboardsUpdated` is first called, and each observer substitutes its own defaults for
     * that null.
     */
    data class State(
        val isMetadataOverlayVisible: Boolean,
        val isAdsPlaying: Boolean,
        val isKeyboardOrBottomWidgetVisible: Boolean,
        val isPortrait: Boolean,
        val leaderboardHeaderState: LeaderboardHeaderState?
    ) : PresenterState

    data class LeaderboardHeaderState(
        val shouldHideChatHeader: Boolean,
        val areLeaderboardsAvailable: Boolean,
        val isLeaderboardHeaderVisible: Boolean,
        val areExtensionsAvailable: Boolean
    )

    sealed class UpdateEvent : StateUpdateEvent {
        data class ExtendedPlayerMetadataVisibilityChanged(
            val isVisible: Boolean
        ) : UpdateEvent()

        data class AdsVisibilityChanged(
            val isVisible: Boolean
        ) : UpdateEvent()

        data class OnConfigurationChanged(
            val isPortrait: Boolean
        ) : UpdateEvent()

        data class LeaderboardHeaderStateChanged(
            val state: LeaderboardHeaderState
        ) : UpdateEvent()

        data class KeyboardOrBottomWidgetVisibilityChanged(
            val isVisible: Boolean
        ) : UpdateEvent()
    }
    
    /**
     * Every flag starts false and orientation is read once here. Each reducer branch replaces a
     * single field and emits no action, so state is the running combination of all events seen so
     * far.
     */
    private val stateMachine = StateMachine<State, UpdateEvent, PresenterAction>(
        initialState = State(
            isMetadataOverlayVisible = false,
            isAdsPlaying = false,
            isKeyboardOrBottomWidgetVisible = false,
            isPortrait = experience.isPortraitMode(context),
            leaderboardHeaderState = null
        ),
        reducer = { state: State, event: UpdateEvent ->
            when (event) {
                is UpdateEvent.ExtendedPlayerMetadataVisibilityChanged -> {
                    noAction(
                        state.copy(
                            isMetadataOverlayVisible = event.isVisible
                        )
                    )
                }
                is UpdateEvent.AdsVisibilityChanged -> {
                    noAction(
                        state.copy(
                            isAdsPlaying = event.isVisible
                        )
                    )
                }
                is UpdateEvent.KeyboardOrBottomWidgetVisibilityChanged -> {
                    noAction(
                        state.copy(
                            isKeyboardOrBottomWidgetVisible = event.isVisible
                        )
                    )
                }
                is UpdateEvent.LeaderboardHeaderStateChanged -> {
                    noAction(
                        state.copy(
                            leaderboardHeaderState = event.state
                        )
                    )
                }
                is UpdateEvent.OnConfigurationChanged -> {
                    noAction(
                        state.copy(
                            isPortrait = event.isPortrait
                        )
                    )
                }
            }
        }
    )

    // RxPresenter overrides

    init {
        // Ties the state machine to this presenter, which is how pushed events turn into the
        // states read by `stateObserver()` below.
        registerStateMachine(stateMachine)
    }

    override fun dataObserver(): Flowable<Boolean> {
        // The experiment flag is read once per `dataObserver()` call, not per emission.
        // `distinctUntilChanged` drops repeated values, since many state changes, such as a
        // keyboard toggle while the metadata overlay is already up, leave visibility the same.
        return if (!subsCtaLeaderboardExperiment.isExperimentEnabled()) {
            defaultChatHeaderVisibilityObserver()
        } else {
            subsCtaLeaderboardExperimentChatHeaderVisibilityObserver()
        }.distinctUntilChanged()
    }

    override fun onActive() {
        super.onActive()

        // Only the experiment path reads the metadata and ads fields. Without these subscriptions
        // both fields stay false. Because they are disposed on inactive, each activation
        // subscribes afresh.
        if (subsCtaLeaderboardExperiment.isExperimentEnabled()) {
            observeExtendedPlayerMetadataEvents()
            observeAdsEvents()
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()

        // Orientation is re-read on every configuration change, so the landscape/portrait branch
        // of `shouldHideChatHeader` follows rotations.
        stateMachine.pushEvent(UpdateEvent.OnConfigurationChanged(experience.isPortraitMode(context)))
    }

    // interface

    fun onLeaderboardsUpdated(state: LeaderboardHeaderState) {
        // Called from outside with the leaderboard's latest header flags. This is the only way
        // `leaderboardHeaderState` becomes non-null.
        stateMachine.pushEvent(UpdateEvent.LeaderboardHeaderStateChanged(state))
    }

    fun onKeyboardOrBottomWidgetVisibilityChanged(isVisible: Boolean) {
        stateMachine.pushEvent(UpdateEvent.KeyboardOrBottomWidgetVisibilityChanged(isVisible))
    }

    // main

    private fun defaultChatHeaderVisibilityObserver(): Flowable<Boolean> {
        // Shows the header unless the leaderboard state exists and explicitly asks to hide it.
        // Both a null state and `shouldHideChatHeader = false` map to true.
        return stateObserver()
            .map { it.leaderboardHeaderState?.shouldHideChatHeader != true }
    }

    private fun subsCtaLeaderboardExperimentChatHeaderVisibilityObserver(): Flowable<Boolean> {
        // Missing leaderboard state is treated as all-false before the rule is applied. The rule
        // answers "hide", so its result is negated to give "visible".
        return stateObserver().map {
            // the chat header visibility will always be the inverse of whether we're hiding the chat header
            shouldHideChatHeader(
                it.isMetadataOverlayVisible,
                it.isAdsPlaying,
                it.isKeyboardOrBottomWidgetVisible,
                it.leaderboardHeaderState?.shouldHideChatHeader ?: false,
                it.isPortrait,
                it.leaderboardHeaderState?.areLeaderboardsAvailable ?: false,
                it.leaderboardHeaderState?.isLeaderboardHeaderVisible ?: false,
                it.leaderboardHeaderState?.areExtensionsAvailable ?: false
            ).not()
        }
    }

    private fun observeExtendedPlayerMetadataEvents() {
        // `ofType` keeps only visibility-change emissions from the metadata provider. Repeated
        // equal values are filtered before pushing, so the state machine sees only real
        // transitions.
        directSubscribe(
            extendedMetadataStateProvider.dataObserver()
                .ofType(ExtendedPlayerMetadataState.ExtendedPlayerMetadataVisibilityChanged::class.java)
                .map { metadataEvent ->
                    metadataEvent.isVisible
                }
                .distinctUntilChanged(),
            DisposeOn.INACTIVE
        ) { isVisible ->
            stateMachine.pushEvent(UpdateEvent.ExtendedPlayerMetadataVisibilityChanged(isVisible))
        }
    }

    private fun observeAdsEvents() {
        // Each change in whether a video ad is active becomes an `AdsVisibilityChanged` event.
        // Note that `isAdsPlaying` affects the result only in portrait.
        directSubscribe(
            theatreAdsStateProvider.isVideoAdActive()
                .distinctUntilChanged(),
            DisposeOn.INACTIVE
        ) { isVisible ->
            stateMachine.pushEvent(UpdateEvent.AdsVisibilityChanged(isVisible))
        }
    }

    private fun shouldHideChatHeader(
        isMetadataOverlayVisible: Boolean,
        isAdsPlaying: Boolean,
        isKeyboardOrBottomWidgetVisible: Boolean,
        leaderboardShouldHideChatHeader: Boolean,
        isPortrait: Boolean,
        areLeaderboardsAvailable: Boolean,
        isLeaderboardHeaderVisible: Boolean,
        areExtensionsAvailable: Boolean
    ): Boolean {
        // Branch order matters. The metadata overlay, the keyboard or bottom widget, and a
        // leaderboard hide request each hide the header in any orientation before orientation is
        // considered.
        return when {
            isMetadataOverlayVisible -> true
            isKeyboardOrBottomWidgetVisible -> true
            leaderboardShouldHideChatHeader -> true
            isPortrait -> {
                // Example in portrait: no ad, leaderboard header not visible and extensions
                // available gives false || false || false = false, so the header is shown. Making
                // extensions unavailable alone flips the result to hidden.
                isAdsPlaying || isLeaderboardHeaderVisible || areExtensionsAvailable.not()
            }
            else -> {
                // In landscape, ads and leaderboard-header visibility are ignored. For example,
                // leaderboards available with no extensions gives false && true = false, so the
                // header is shown. Only the absence of both leaderboards and extensions hides it.
                areLeaderboardsAvailable.not() && areExtensionsAvailable.not()
            }
        }
    }
}
