/*
 * Shows a sub-only error overlay on the theatre player and inflates or detaches its view through a
 * factory. Watch eligibility, manifest responses from the stream player and player-mode changes
 * are all turned into events for one state machine. For a sub-only restriction, an async
 * sub-purchase eligibility lookup runs first. The reducer decides visibility with State.shouldShow
 * and emits InflateView only on a hidden-to-shown change, and DeflateView when gating is lifted.
 * Subscribe clicks skip the state machine and go straight to the commerce request updater.
 */
package tv.twitch.android.feature.theatre.refactor

import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.player.viewdelegates.SubOnlyLiveErrorViewDelegate
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityFetcher
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility

@JvmSuppressWildcards
class SubOnlyLivePresenter @Inject constructor(
    private val viewDelegateFactory: SubOnlyLiveViewDelegateFactory,
    private val accountManager: TwitchAccountManager,
    private val subscriptionEligibilityFetcher: ISubscriptionEligibilityFetcher,
    private val playerModeProvider: PlayerModeProvider,
    private val watchEligibilityProvider: DataProvider<TheatreWatchEligibility>,
    private val commerceRequestUpdater: DataUpdater<TheatreCommerceRequest>,
    private val streamPlayerPresenter: StreamPlayerPresenter,
) : RxPresenter<SubOnlyLivePresenter.State, SubOnlyLiveErrorViewDelegate>() {

    /**
     * The initial state reads the current login status and player mode, so the first render is
     * right before any event arrives.
     */
    private val stateMachine = StateMachine(
        initialState = State(
            isUserLoggedIn = accountManager.isLoggedIn,
            isMinimized = playerModeProvider.getActivePlayerMode().isMiniOrPipPlayerMode(),
        ),
        reducer = ::processStateUpdate,
        dispatch = ::handleAction,
    )

    /**
     * All observers are set up once, here at construction.
     */
    init {
        renderStates()
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        observeManifestUpdates()
        observeViewEvents()
        observeWatchEligibility()
        observePlayerMode()
    }

    private fun renderStates() {
        viewAndStateObserver()
            .directSubscribe { (viewDelegate, state) ->
                if (state.shouldShow()) {
                    // When shouldShow is true but no stream model is held, for example after
                    // SubGatingDisabled cleared it, nothing is rendered.
                    state.streamModel?.let { stream ->
                        viewDelegate.render(
                            SubOnlyLiveErrorViewDelegate.State(
                                isUserLoggedIn = state.isUserLoggedIn,
                                streamModel = stream,
                                isEligibleForSubPurchase = state.isEligibleForSubPurchase,
                                isMinimized = state.isMinimized,
                            )
                        )
                    }
                }
            }
    }

    private fun processStateUpdate(
        state: State,
        update: UpdateEvent
    ): StateAndAction<State, Action> {
        return when (update) {
            is UpdateEvent.SubOnlyGated -> {
                // Login status and player mode are read again at event time rather than copied
                // from the previous state.
                val updatedState = state.copy(
                    isUserLoggedIn = accountManager.isLoggedIn,
                    streamModel = update.streamModel,
                    isEligibleForSubPurchase = update.isEligibleForSubPurchase,
                    isMinimized = playerModeProvider.getActivePlayerMode().isMiniOrPipPlayerMode()
                )
                // Inflate only when the view switches from hidden to shown
                updatedState + updatedState
                    .takeIf { it.shouldShow() && !state.shouldShow() }
                    ?.let { Action.InflateView }
            }
            // The stream model is cleared and DeflateView is emitted on every such event, even if
            // the view was never inflated.
            UpdateEvent.SubGatingDisabled -> {
                state.copy(streamModel = null) + Action.DeflateView
            }
            is UpdateEvent.MinimizedPlayerChanged -> {
                // Minimizing only changes how the view is rendered, so no inflate or deflate
                // action is emitted.
                state.copy(
                    isMinimized = update.isMinimized
                ).noAction()
            }
            is UpdateEvent.ManifestUpdated -> {
                // A new manifest can also flip visibility, since shouldShow depends on both the
                // stream model and the manifest.
                val updatedState = state.copy(
                    manifestResponse = update.manifestResponse,
                )

                // The same transition rule as for SubOnlyGated applies: if shouldShow was already
                // true before this manifest, no second InflateView is emitted.
                updatedState + updatedState
                    .takeIf { it.shouldShow() && !state.shouldShow() }
                    ?.let { Action.InflateView }
            }
        }
    }

    private fun observeManifestUpdates() {
        // Each manifest emitted by the stream player is stored in state through the reducer.
        streamPlayerPresenter.manifestObservable
            .directSubscribe {
                stateMachine.pushEvent(UpdateEvent.ManifestUpdated(it))
            }
    }

    /**
     * Only SubscribeButtonClicked is handled, and any other view event is ignored.
     */
    private fun observeViewEvents() {
        viewEventObserver()
            .directSubscribe { event ->
                if (event is SubOnlyLiveErrorViewDelegate.Event.SubscribeButtonClicked) {
                    // The button's string resource is passed as tracking metadata, and the request
                    // asks for the subscribe page on the theatre-mode screen.
                    commerceRequestUpdater.pushUpdate(
                        TheatreCommerceRequest.ShowSubscriptionOptionsRequested(
                            SubscriptionPageType.SubscribePageType,
                            SubscribeButtonTrackingMetadata(
                                event.buttonStringRes
                            ),
                            SubscriptionScreen.THEATRE_MODE,
                        )
                    )
                }
            }
    }

    /**
     * Only three eligibility cases act. SubOnly starts a purchase-eligibility lookup, while
     * NoRestrictions and AgeGating disable gating. Every other value leaves the state unchanged.
     */
    private fun observeWatchEligibility() {
        watchEligibilityProvider.dataObserver()
            .directSubscribe { eligibility ->
                if (eligibility is TheatreWatchEligibility.Restricted.SubOnly) {
                    // The SubOnlyGated event is pushed only after the lookup finishes, so the
                    // overlay cannot appear until then.
                    fetchSubPurchaseEligibility(eligibility.streamModel)
                } else if (eligibility == TheatreWatchEligibility.NoRestrictions ||
                    eligibility is TheatreWatchEligibility.Restricted.AgeGating
                ) {
                    stateMachine.pushEvent(
                        UpdateEvent.SubGatingDisabled
                    )
                }
            }
    }

    private fun observePlayerMode() {
        // The player mode is watched only while the presenter is active and attached, and
        // switchMapFlowable starts a fresh subscription on each activation. distinctUntilChanged
        // sends only real changes of the minimized flag: moving from mini to PiP maps true to true
        // and pushes nothing.
        onActiveAndAttachedObservable().switchMapFlowable(
            playerModeProvider.playerModeObserver()
                .map { it.isMiniOrPipPlayerMode() }
                .distinctUntilChanged()
        ).directSubscribe { isMinimized ->
            stateMachine.pushEvent(UpdateEvent.MinimizedPlayerChanged(isMinimized))
        }
    }

    /**
     * On success or error, a SubOnlyGated event carries the same stream. A failed lookup counts as
     * not eligible, so the overlay still shows, without purchase eligibility.
     */
    private fun fetchSubPurchaseEligibility(stream: StreamModel) {
        subscriptionEligibilityFetcher
            .isEligibleForSubscription(stream.channelId).asyncSubscribe(
                onSuccess = { eligibility ->
                    stateMachine.pushEvent(
                        UpdateEvent.SubOnlyGated(
                            isEligibleForSubPurchase = eligibility,
                            streamModel = stream
                        )
                    )
                },
                onError = {
                    stateMachine.pushEvent(
                        UpdateEvent.SubOnlyGated(
                            isEligibleForSubPurchase = false,
                            streamModel = stream
                        )
                    )
                }
            )
    }

    /**
     * Runs the side effects that the reducer returns through the state machine's dispatch.
     */
    private fun handleAction(action: Action) {
        when (action) {
            Action.InflateView -> {
                viewDelegateFactory.inflate()
            }
            Action.DeflateView -> {
                viewDelegateFactory.detach()
            }
        }
    }

    /**
     * Everything the reducer tracks. streamModel is null until a sub-only restriction is resolved,
     * and null again after gating is disabled.
     */
    data class State(
        val isUserLoggedIn: Boolean = false,
        val streamModel: StreamModel? = null,
        val isEligibleForSubPurchase: Boolean = false,
        val isMinimized: Boolean = false,
        val manifestResponse: ManifestResponse? = null,
    ) : PresenterState {

        /**
         * Visibility comes only from isSubOnlyPreviewExpired over the stream model and the latest
         * manifest. Login, eligibility and minimized state affect how the view renders, not
         * whether it shows.
         */
        fun shouldShow(): Boolean {
            return isSubOnlyPreviewExpired(streamModel, manifestResponse)
        }
    }

    /**
     * Inputs to processStateUpdate, each mapped to one branch of its exhaustive when.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class ManifestUpdated(val manifestResponse: ManifestResponse) : UpdateEvent()
        data class SubOnlyGated(
            val isEligibleForSubPurchase: Boolean,
            val streamModel: StreamModel
        ) : UpdateEvent()

        object SubGatingDisabled : UpdateEvent()
        data class MinimizedPlayerChanged(val isMinimized: Boolean) : UpdateEvent()
    }

    /**
     * View lifecycle effects carried out by handleAction through the view delegate factory.
     */
    sealed class Action : PresenterAction {
        object InflateView : Action()
        object DeflateView : Action()
    }
}
