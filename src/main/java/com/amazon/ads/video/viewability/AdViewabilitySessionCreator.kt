/*
 * Runs a small state machine that downloads the Open Measurement JavaScript and then uses it to
 * build ad sessions. Construction pushes InitializeEvent, which moves Uninitialized to
 * FetchingOmJs. The side-effect observer sees that transition and calls fetchOmJs, whose result
 * pushes OmJsRetrieved (giving Initialized with the script) or InitializationFailed (back to
 * Uninitialized). createAdSession reads the current state once and succeeds only when it is
 * Initialized, then fires verificationNotExecuted tracking for verifications the parser reported.
 * fetchOmJsIfNeeded re-pushes InitializeEvent, so a failed fetch can be started again.
 */
package com.amazon.ads.video.viewability

import android.content.Context
import android.net.Uri

import com.amazon.ads.video.R
import com.amazon.ads.video.viewability.api.OmSdkApi

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

import javax.inject.Inject

import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.VerificationType
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.util.LogTag

/**
 * Initialize and maintain Open Measurements state from VAST
 */
class AdViewabilitySessionCreator @Inject constructor(
    private val context: Context,
    private val omSdkApi: OmSdkApi,
    private val omSdkFactory: OmSdkFactory,
    private val buildConfig: IBuildConfig,
    private val experimentHelper: ExperimentHelperImpl,
    private val crashReporterUtil: CrashReporterUtil,
    private val clientViewabilityTracker: ClientViewabilityTracker
) : RxPresenter<AdViewabilitySessionCreator.State, BaseViewDelegate>() {
    /**
     * The transition function has no side effects. InitializeEvent acts only from Uninitialized,
     * and OmJsRetrieved is accepted only while FetchingOmJs, so a script arriving after Destroy or
     * a failure is dropped. Destroy and InitializationFailed reset to Uninitialized from any
     * state.
     */
    private val stateUpdater = object : StateUpdater<State, StateEvent>(State.Uninitialized) {
        override fun processStateUpdate(
            currentState: State,
            updateEvent: StateEvent
        ): State {
            return when (updateEvent) {
                StateEvent.Destroy -> State.Uninitialized
                is StateEvent.InitializeEvent -> when (currentState) {
                    is State.Uninitialized -> State.FetchingOmJs
                    else -> currentState
                }
                is StateEvent.OmJsRetrieved -> when (currentState) {
                    is State.FetchingOmJs -> State.Initialized(updateEvent.omJs)
                    else -> currentState
                }
                StateEvent.InitializationFailed -> State.Uninitialized
            }
        }
    }

    init {
        // Side effects run on the main thread. The fetch starts only on the edge into
        // FetchingOmJs, so extra InitializeEvents while a download is pending start no second
        // download. A failure is also logged to the crash reporter as a non-fatal exception.
        stateUpdater.sideEffectObserver
            .observeOn(AndroidSchedulers.mainThread())
                .directSubscribe { (oldState, newState, updateEvent) ->
                    when {
                        oldState != State.FetchingOmJs && newState == State.FetchingOmJs -> fetchOmJs()
                        updateEvent == StateEvent.InitializationFailed -> crashReporterUtil.logTaggedNonFatalException(
                            LogTag.ADS,
                            IllegalStateException("Failed to download omsdk_js"),
                            R.string.failed_to_download_omsdk_js
                        )
                    }
                }
        // Registration and onActive happen before the first push, so the initial InitializeEvent
        // goes through a registered, active presenter and can trigger the fetch.
        registerStateUpdater(stateUpdater)
        onActive()
        stateUpdater.pushStateUpdate(StateEvent.InitializeEvent)
    }

    /**
     * Only Initialized carries the downloaded script, which createAdSession needs.
     */
    sealed class State : PresenterState {
        object Uninitialized : State()
        object FetchingOmJs : State()
        data class Initialized(val omJs: String) : State()
    }

    sealed class StateEvent : StateUpdateEvent {
        object InitializeEvent : StateEvent()
        data class OmJsRetrieved(val omJs: String) : StateEvent()
        object InitializationFailed : StateEvent()
        object Destroy : StateEvent()
    }

    /**
     * Activates OMID and requests the script asynchronously. Each failure path reports its own
     * verification error code: 101 for an empty script, 102 for a download error, and 103 for an
     * exception while activating or subscribing. Each then pushes InitializationFailed, which
     * returns the machine to Uninitialized so fetchOmJsIfNeeded can retry.
     */
    private fun fetchOmJs() {
        try {
            omSdkFactory.activateOmid(context)
            omSdkApi.getOmInitializationScript().asyncSubscribe(
                    { omJs ->
                        if (omJs.get().isNullOrEmpty().not()) {
                            stateUpdater.pushStateUpdate(StateEvent.OmJsRetrieved(omJs.get()!!))
                        } else {
                            clientViewabilityTracker.trackAdVerificationError(
                                null,
                                101,
                                R.string.om_js_file_empty)
                            stateUpdater.pushStateUpdate(StateEvent.InitializationFailed)
                        }
                    },
                    {
                        clientViewabilityTracker.trackAdVerificationError(
                            null,
                            102,
                            R.string.failed_to_download_omsdk_js)
                        stateUpdater.pushStateUpdate(StateEvent.InitializationFailed)
                    })
        } catch (e: Exception) {
            clientViewabilityTracker.trackAdVerificationError(
                null,
                103,
                R.string.error_activating_om_id)
            stateUpdater.pushStateUpdate(StateEvent.InitializationFailed)
        }
    }

    /**
     * Sends one verificationNotExecuted call per reason the parser reported.
     */
    private fun fireAnyVerificationsNotExecuted(reasons: List<AdViewabilitySessionParser.VerificationNotExecuted>) {
        reasons.forEach { data ->
            fireVerificationNotExecuted(data.verificationType, data.reason)
        }
    }

    /**
     * Keeps the tracking URIs whose event name equals verificationNotExecuted ignoring case, and
     * sends them all with the reason (an empty string if null) in one call. Nothing is sent when
     * the verification or its trackingEvents is null, but an empty URI list still leads to a call.
     * Lowercasing with Locale.ENGLISH avoids locale-specific case rules such as the Turkish dotted
     * i.
     */
    private fun fireVerificationNotExecuted(
        verificationType: VerificationType?,
        reason: String?
    ) {
        verificationType?.trackingEvents?.let { trackingEvent ->
            trackingEvent.tracking
                .filter { tracking ->
                    "verificationNotExecuted".lowercase(Locale.ENGLISH).equals(tracking.event.lowercase(Locale.ENGLISH))
                }.map { tracking ->
                    Uri.parse(tracking.value)
                }.let { uri ->
                    omSdkApi.fireVerificationNotExecuted(reason.orEmpty(), uri).subscribe()
                }
        }
    }

    /**
     * Takes only the current state through firstElement rather than waiting for initialization, so
     * a call made before the script arrives fails with IllegalStateException instead of waiting. A
     * new parser is built for each call with the current domain allow list. Its result pairs the
     * session manager with the rejected verifications, and those are reported before only the
     * manager is emitted.
     */
    fun createAdSession(adPod: VAST): Maybe<AdViewabilitySessionManager> {
        return stateObserver().firstElement()
            .flatMap { state ->
                when (state) {
                    is State.Initialized ->
                        Maybe.just(
                            AdViewabilitySessionParser(
                                omSdkFactory,
                                buildConfig,
                                experimentHelper.getOmSdkDomainAllowList(),
                                clientViewabilityTracker
                            ).createAdSessionManager(adPod, state.omJs)
                        )
                    else ->
                        Maybe.error(IllegalStateException("OM js is not initialized when creating ad session"))
                }
            }
            .doOnSuccess { (_, verificationNotExecutedErrors) ->
                fireAnyVerificationsNotExecuted(verificationNotExecutedErrors)
            }
            .map { (adSessionManager, _) ->
                adSessionManager
            }
    }

    /**
     * Changes state only from Uninitialized, for example after a failed download or Destroy. In
     * FetchingOmJs or Initialized the event leaves the state as it is.
     */
    fun fetchOmJsIfNeeded() {
        stateUpdater.pushStateUpdate(StateEvent.InitializeEvent)
    }
}
