package tv.twitch.android.shared.ads.vaes

import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason
import tv.twitch.android.shared.ads.models.sdk.AdSessionInitializer
import tv.twitch.android.shared.ads.vaes.RxClientVideoAdPresenter.Action
import tv.twitch.android.shared.ads.vaes.RxClientVideoAdPresenter.Event
import tv.twitch.android.shared.ads.vaes.RxClientVideoAdPresenter.PersistentState
import tv.twitch.android.shared.ads.vaes.RxClientVideoAdPresenter.State

/**
 * This processor generally handles two things
 * 1. Managing the state changes of [RxClientVideoAdPresenter] through the different stages of an
 * Ad request: preparing, fetching, active, etc
 * 2. Generation of outbound [Action]s that are handled by the [RxClientVideoAdPresenter] based on
 * corresponding [State] and incoming [Event]s.
 *
 * It's mostly the "brain" of the presenter's APIs
 */
internal class RxClientVideoAdStateMachineProcessor : (RxClientVideoAdPresenter.State, RxClientVideoAdPresenter.Event) -> StateAndAction<RxClientVideoAdPresenter.State, RxClientVideoAdPresenter.Action> {
    /**
     * Returns the next state plus any actions. Events that arrive in a state that cannot use them
     * keep the state and emit TrackUnexpectedStateEvent, except PauseAd, ResumeAd and
     * OnActiveChanged, which are silently ignored.
     */
    override operator fun invoke(
        state: State,
        event: Event,
    ): StateAndAction<RxClientVideoAdPresenter.State, RxClientVideoAdPresenter.Action> {
        return when (event) {
            is Event.AdRequested -> {
                // The only reason an Idle state is ineligible is an active audio ad, so both
                // decline paths report INTERRUPTIVE_AD_ALREADY_RUNNING.
                when (state) {
                    is State.Idle -> {
                        /**
                         * STEP 1: Client can request an ad only if it is eligible
                         */
                        if (state.persistentState.isEligibleToRequestAds()) {
                            /**
                             * STEP 2: Update the state to now being in the middle of the request, and
                             * create a [AdSessionInitializer] and request the obstructing views.
                             * Calling Action#FetchObstructingViews doesn't give us the Obstruction immediately, so
                             * in the meantime, create a PreparingAdRequest and
                             * wait for the Event.OnObstructingViewsReturned event.
                             */
                            return State.Request.PreparingAdRequest(
                                persistentState = state.persistentState,
                                adRequestInfo = event.adRequestInfo,
                            ) +
                                Action.FetchObstructingViews(
                                    adRequestInfo = event.adRequestInfo,
                                    adView = event.adView,
                                ) +
                                Action.CreateAdSessionInitializer(
                                    adRequestInfo = event.adRequestInfo,
                                )
                        } else {
                            /**
                             * If an audio ad is active, then reject this ad request and
                             * report it as declined.
                             */
                            return State.Idle(persistentState = state.persistentState) +
                                Action.ReportVideoAdDeclined(
                                    adRequestInfo = event.adRequestInfo,
                                    reason = ResponseDropReason.INTERRUPTIVE_AD_ALREADY_RUNNING,
                                )
                        }
                    } else -> {
                        /**
                         * If the state has an active ad or another ad is in the middle of an
                         * activation procedure, then reject this ad request and report it as
                         * declined.
                         */
                        state +
                            Action.ReportVideoAdDeclined(
                                adRequestInfo = event.adRequestInfo,
                                reason = ResponseDropReason.INTERRUPTIVE_AD_ALREADY_RUNNING,
                            )
                    }
                }
            }
            is Event.AdSessionInitializerCreated -> {
                when (state) {
                    is State.Request.PreparingAdRequest -> {
                        // The initializer and the obstructing views may arrive in either order.
                        // Whichever arrives second moves the request to AdRequestReady.
                        state.maybeRequestAds(
                            newAdSessionInitializer = event.adSessionInitializer,
                            newObstructingViews = null,
                        )
                    }
                    else -> {
                        // An initializer that arrives after preparation has ended is tracked and
                        // then dropped.
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.OnObstructingViewsReturned -> {
                when (state) {
                    is State.Request.PreparingAdRequest -> {
                        // The initializer is passed as null so that only the obstructing views are
                        // merged here.
                        state.maybeRequestAds(
                            newObstructingViews = event.obstructingViews,
                            newAdSessionInitializer = null,
                        )
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.OnAdsReady -> {
                when (state) {
                    is State.Request.AdRequestReady -> {
                        // The obstructions gathered while preparing are passed to StartAdPod. The
                        // adsManager is kept in state so later pause, resume and click events can
                        // reach it.
                        State.ManagerActive.AdsReady(
                            persistentState = state.persistentState,
                            adRequestInfo = state.adRequestInfo,
                            adsManager = event.adsManager,
                        ) +
                            Action.ReportAdRequestResponse(
                                adRequestInfo = state.adRequestInfo,
                            ) +
                            Action.StartAdPod(
                                adsManager = event.adsManager,
                                obstructingViews = state.obstructingViews,
                            )
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.AudioAdStateChange -> {
                // The audio flag is stored in every state, even when the event is tracked as
                // unexpected. This keeps the eligibility check for the next AdRequested current.
                val updatedState = state.updatePersistentState(
                    state.persistentState.copy(
                        audioAdActive = event.isAudioAdActive,
                    ),
                )
                when (state) {
                    is State.Idle -> {
                        updatedState.noAction()
                    }
                    else -> {
                        // When audio starts, any request being prepared or any active ad drops to
                        // Idle with no action emitted. When audio stops outside Idle, the change
                        // is stored and also tracked.
                        if (event.isAudioAdActive) {
                            /**
                             * If Audio Ad starts playing, abort any existing video ads.
                             */
                            State
                                .Idle(
                                    persistentState = state.persistentState.copy(
                                        audioAdActive = event.isAudioAdActive,
                                    ),
                                )
                                .noAction()
                        } else {
                            updatedState + Action.TrackUnexpectedStateEvent(state, event)
                        }
                    }
                }
            }
            is Event.OnActiveChanged -> {
                // isActive is stored in every state. Only ManagerActive states turn it into a
                // pause or resume of the ads manager.
                val updatedState = state.updatePersistentState(
                    state.persistentState.copy(
                        isActive = event.isActive,
                    ),
                )
                when (state) {
                    is State.Idle -> {
                        updatedState.noAction()
                    }
                    is State.ManagerActive -> {
                        if (event.isActive) {
                            updatedState + Action.ResumeAd(state.adsManager)
                        } else {
                            updatedState + Action.PauseAd(state.adsManager)
                        }
                    }
                    else -> updatedState.noAction()
                }
            }
            is Event.OnAdClick -> {
                when (state) {
                    is State.ManagerActive -> {
                        state + Action.ReportClickThrough(state.adsManager)
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.PauseAd -> {
                // Pause and resume requests outside ManagerActive do nothing and are not tracked.
                when (state) {
                    is State.ManagerActive -> {
                        state + Action.PauseAd(state.adsManager)
                    }
                    else -> state.noAction()
                }
            }
            is Event.ResumeAd -> {
                when (state) {
                    is State.ManagerActive -> {
                        state + Action.ResumeAd(state.adsManager)
                    }
                    else -> state.noAction()
                }
            }
            is Event.AdPlaying -> {
                // Both ManagerActive states lead to AdsPlaying, so a repeated AdPlaying is
                // accepted without being tracked.
                when (state) {
                    is State.ManagerActive -> {
                        State.ManagerActive.AdsPlaying(
                            persistentState = state.persistentState,
                            adRequestInfo = state.adRequestInfo,
                            adsManager = state.adsManager,
                        ).noAction()
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.AdPodFinished -> {
                // Completion time is recorded against the request that just finished, then the
                // presenter returns to Idle.
                when (state) {
                    is State.ManagerActive -> {
                        (
                            State.Idle(
                                persistentState = state.persistentState,
                            ) +
                                Action.UpdateLastAdCompleteTime(
                                    adRequestInfo = state.adRequestInfo,
                                )
                            )
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.OnAdsNotAvailable -> {
                /**
                 *  If we're getting a NoFill response, update the Idle state to have cleared the
                 *  current ad request and report the No Fill response.
                 */
                when (state) {
                    is State.Request.AdRequestReady -> {
                        // No-fill is accepted only after FetchAndPlayAdPod has been emitted. Once
                        // the manager is active, a no-fill event is only tracked and the state is
                        // kept.
                        State.Idle(persistentState = state.persistentState) +
                            Action.ReportNoAdResponse(adRequestInfo = state.adRequestInfo)
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.OnFatalError -> {
                /**
                 * If we are hit with a fatal error, then at any point in the lifecycle of the
                 * active state, we should report the Fatal Error and reset our ad Idle state.
                 */
                when (state) {
                    is State.ManagerActive -> {
                        // A fatal error received while preparing or awaiting ads does not reset to
                        // Idle. It is only tracked.
                        State.Idle(persistentState = state.persistentState) +
                            Action.ReportFatalError(
                                adRequestInfo = state.adRequestInfo,
                                adError = event.adError,
                                message = event.message,
                            )
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
            is Event.OnTrackingEvent -> {
                when (state) {
                    is State.ManagerActive -> {
                        // Tracking events never change the state. Each one is tagged with the
                        // current request info.
                        state + Action.TrackEvent(
                            adRequestInfo = state.adRequestInfo,
                            event = event.event,
                            adInfo = event.adInfo,
                        )
                    }
                    else -> {
                        state + Action.TrackUnexpectedStateEvent(state, event)
                    }
                }
            }
        }
    }

    /**
     * Creates a new version of the current state with updated [State.persistentState]
     */
    private fun State.updatePersistentState(newPersistentState: PersistentState): State {
        // This when has no else branch, so every State subtype must be listed here for the code to
        // compile.
        return when (this) {
            is State.Idle -> copy(persistentState = newPersistentState)
            is State.Request.PreparingAdRequest -> copy(persistentState = newPersistentState)
            is State.Request.AdRequestReady -> copy(persistentState = newPersistentState)
            is State.ManagerActive.AdsReady -> copy(persistentState = newPersistentState)
            is State.ManagerActive.AdsPlaying -> copy(persistentState = newPersistentState)
        }
    }

    /**
     * Checks if the request is ready to proceeding to requesting an Ad from the Ads SDK
     *
     * Values already held by the [State] take precedence over the new ones. When both the
     * obstructing views and the `adSessionInitializer` exist, proceed to ask for ads.
     */
    private fun State.Request.PreparingAdRequest.maybeRequestAds(
        newObstructingViews: Set<Obstruction>?,
        newAdSessionInitializer: AdSessionInitializer?,
    ): StateAndAction<RxClientVideoAdPresenter.State, RxClientVideoAdPresenter.Action> {
        // Values already held win, so a repeated event of the same kind cannot replace what was
        // stored first.
        val obstructingViews = this.obstructingViews ?: newObstructingViews
        val adSessionInitializer = this.adSessionInitializer ?: newAdSessionInitializer
        // Example: the initializer arrives first, so PreparingAdRequest holds it with null views.
        // The views arrive next, giving AdRequestReady plus FetchAndPlayAdPod.
        return if (adSessionInitializer != null && obstructingViews != null) {
            State.Request.AdRequestReady(
                persistentState = persistentState,
                adRequestInfo = adRequestInfo,
                adSessionInitializer = adSessionInitializer,
                obstructingViews = obstructingViews,
            ) +
                Action.FetchAndPlayAdPod(
                    adRequestInfo = adRequestInfo,
                    adSessionInitializer = adSessionInitializer,
                )
        } else {
            // One half is still missing. Keep what has arrived and wait for the other event.
            this.copy(adSessionInitializer = adSessionInitializer, obstructingViews = obstructingViews).noAction()
        }
    }

    /**
     * Determines if the client is currently eligible to request and fetch Ads: it is not while an
     * audio ad is active.
     */
    private fun RxClientVideoAdPresenter.PersistentState.isEligibleToRequestAds(): Boolean {
        // Only audio ad activity decides eligibility. isActive plays no part.
        val isAudioBlacklisted = audioAdActive
        return !isAudioBlacklisted
    }
}
