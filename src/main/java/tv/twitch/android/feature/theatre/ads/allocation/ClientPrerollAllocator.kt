/*
 * Requests at most one client-side preroll ad per instance, driven by the first successful
 * manifest the attached player reports. Manifests from the player presenter are pushed into a
 * state machine as events. From Waiting, the first manifest moves it either to PrerollRequested,
 * which emits an action asking the video ad request allocator for a preroll, or to
 * PrerollIneligible. Both of those states are terminal and ignore every later manifest. No
 * manifest arrives until attachPlayerPresenter is called.
 */
package tv.twitch.android.feature.theatre.ads.allocation

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.shared.ads.models.AdRequest
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter

class ClientPrerollAllocator @Inject constructor(
    private val clientVideoAdRequestAllocator: ClientVideoAdRequestAllocator,
    @Named("disable_prerolls") private val shouldDisablePrerolls: Boolean,
    experiment: ClientAdRequestAllocatorExperiment
) : RxPresenter<ClientPrerollAllocator.State, BaseViewDelegate>() {

    /**
     * Waiting holds the preroll-disable flag and the experiment answer as read once, when the
     * state machine is built, so later changes to either are not seen.
     */
    sealed class State : PresenterState {
        data class Waiting(
            val shouldDisablePrerolls: Boolean,
            val experimentEnabled: Boolean
        ) : State()
        object PrerollRequested : State()
        object PrerollIneligible : State()
    }

    sealed class Event : StateUpdateEvent {
        data class ManifestUpdated(val manifest: AdSessionManifest) : Event()
    }

    sealed class Action : PresenterAction {
        data class PerformAdRequest(
            val manifest: AdSessionManifest
        ) : Action()
    }

    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.Waiting(
            shouldDisablePrerolls = shouldDisablePrerolls,
            experimentEnabled = experiment.shouldUseClientAdAllocators()
        ),
        actionHandler = {
            when (it) {
                is Action.PerformAdRequest -> {
                    // The manifest that caused the transition is forwarded to the allocator
                    // together with preroll metadata and the PrerollRequest type.
                    clientVideoAdRequestAllocator.requestAd(
                        ClientAdRequestMetadata.create(AdBreakPosition.Preroll, 30, null),
                        AdRequest.PrerollRequest,
                        manifest = it.manifest
                    )
                }
            }
        },
        eventHandler = { state, event ->
            when (event) {
                is Event.ManifestUpdated -> {
                    when (state) {
                        is State.Waiting -> {
                            // Example: with disable_prerolls true or the experiment off, the first
                            // manifest ends in PrerollIneligible whatever it contains.
                            if (!state.experimentEnabled || state.shouldDisablePrerolls) {
                                noAction(State.PrerollIneligible)
                            } else {
                                // We only support Preroll ads for Manifests without SS ads
                                if (event.manifest.hasSureStreamAds) {
                                    noAction(State.PrerollIneligible)
                                } else {
                                    // Leaving Waiting in the same step as the request means a
                                    // second manifest finds PrerollRequested and cannot trigger a
                                    // duplicate request.
                                    plus(
                                        newState = State.PrerollRequested,
                                        action = Action.PerformAdRequest(event.manifest)
                                    )
                                }
                            }
                        }
                        is State.PrerollIneligible,
                        is State.PrerollRequested,
                        -> {
                            noAction(state)
                        }
                    }
                }
            }
        }
    )

    fun attachPlayerPresenter(playerPresenter: IAdPlayerPresenter) {
        observeManifestUpdates(playerPresenter.successfulManifestObserver())
    }

    private fun observeManifestUpdates(flowable: Flowable<AdSessionManifest>) {
        // Each manifest the flowable emits becomes one ManifestUpdated event.
        flowable.directSubscribe {
            stateMachine.pushEvent(Event.ManifestUpdated(it))
        }
    }

    init {
        // The stateMachine property is initialized before this block runs, because Kotlin runs
        // initializers in declaration order. The machine is therefore built when it is registered
        // with RxPresenter.
        registerStateMachine(stateMachine)
    }
}
