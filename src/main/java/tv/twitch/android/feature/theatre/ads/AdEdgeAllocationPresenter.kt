/*
 * Drives one multi-ad-format ad opportunity through a state machine, from player metadata to a
 * prepared ad. Player ad events and the picture-by-picture midroll status come in through
 * bindMultiAdFormatAllocation and become events. Those events move the state between Idle and
 * AdSessionInitializing and emit actions. Some actions are handled inside onAction: starting the
 * session, the pre-request eligibility check and tracking. The RequestAds and PrepareAd actions
 * are instead picked up by Rx chains built in init, which call the ad edge API, parse or convert
 * the response, check eligibility and feed results back as events. ShowAd actions are exposed to
 * callers through observeShowAdAction.
 */
package tv.twitch.android.feature.theatre.ads

import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.ads.PbypMidrollRequest
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ad.edge.api.eligibility.AdEdgeEligibilityFetcher
import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter
import tv.twitch.android.shared.ad.vast.parser.pub.VastParser
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.display.DisplayAdResponse
import tv.twitch.android.shared.ads.models.edge.api.AdEdgeResponse
import tv.twitch.android.shared.ads.models.edge.api.AdRequestFormatDeclinedReason
import tv.twitch.android.shared.ads.models.vast.ParsingError
import tv.twitch.android.shared.ads.models.vast.VastConvertedResult
import tv.twitch.android.shared.ads.models.vast.VastType
import tv.twitch.android.shared.ads.pub.AdEdgeApiClient
import tv.twitch.android.shared.ads.tracking.AdTracker
import tv.twitch.android.shared.ads.tracking.EventReporterKt
import tv.twitch.android.shared.player.HlsMetadataTracker
import tv.twitch.android.shared.player.trackMafMetadataComplete
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.async

@JvmSuppressWildcards
class AdEdgeAllocationPresenter @Inject constructor(
    private val adSessionContextProvider: AdSessionContextProvider,
    private val adEdgeApiClient: AdEdgeApiClient,
    @Named private val adEventDispatcher: EventDispatcher<AdEvent>,
    private val vastParser: VastParser,
    private val vastConverter: VastConverter,
    private val eventReporterKt: EventReporterKt,
    private val adTracker: AdTracker,
    private val adEdgeEligibilityFetcher: AdEdgeEligibilityFetcher,
    private val hlsMetadataTracker: HlsMetadataTracker,
    private val playerAdEventDataProvider: DataProvider<PlayerEvent.Ads>
) : RxPresenter<AdEdgeAllocationPresenter.State, BaseViewDelegate>() {

    /**
     * Starts Idle with all common data null, so the first metadata event always counts as a new
     * session and commercial. StartAdSession and PerformPreRequestEligibilityCheck are acted on
     * here. RequestAds and PrepareAd do nothing in onAction because the chains subscribed in init
     * consume them.
     */
    private val stateMachine =
        StateMachine<State, Event, Action>(
            initialState = State.Idle(CommonAdData(null, null, null)),
            onAction = { action: Action ->
                when (action) {
                    is Action.StartAdSession -> {
                        // Only the first emission of the session start is used to track that the
                        // trigger was received. The AdSessionStarted event itself comes from the
                        // adSessionContext subscription in observeAdSessionChanges.
                        adSessionContextProvider.startAdSession(action.metadata).take(1)
                            .directSubscribe { adTracker.trackClientTriggerReceived() }
                    }
                    is Action.PerformPreRequestEligibilityCheck -> {
                        // The pre-request check returns its result directly, and each outcome is
                        // fed back into the state machine as an event rather than handled here.
                        when (val result = adEdgeEligibilityFetcher.checkAdRequestEligibility()) {
                            is AdEdgeEligibilityFetcher.AdEdgePreRequestEligibility.Eligible -> {
                                onEligibleForAdRequest()
                            }
                            is AdEdgeEligibilityFetcher.AdEdgePreRequestEligibility.Ineligible -> {
                                onIneligibleForAdRequest(result.reasons)
                            }
                        }
                    }
                    is Action.RequestAds, is Action.PrepareAd, is Action.ShowAd -> {}
                    is Action.ReportAdRequestFormatDeclined -> {
                        adTracker.trackClientTriggerDeclined(action.reasons)
                    }
                    is Action.TrackTriggerAccepted -> {
                        adTracker.trackClientTriggerAccepted()
                    }
                }
            },
            onEvent = { state, event ->
                when (event) {
                    is Event.PbypStatusUpdate -> {
                        // Only the midroll request is replaced, and the current state type is
                        // kept.
                        state.updateCommonAdData(
                            pbypMidrollRequest = event.pbypMidrollRequest
                        )
                    }
                    is Event.UpdateMultiAdFormatMetadata -> {
                        // The new last session and commercial ids are recorded whichever branch is
                        // taken below, so the next metadata event is compared against this one.
                        val data = CommonAdData(
                            pbypMidrollRequest = state.commonAdData.pbypMidrollRequest,
                            lastAdSessionId = event.metadata.adSessionId,
                            lastCommercialId = event.metadata.commercialId
                        )
                        // A new session starts only when both ids differ from the last ones. For
                        // example, with last ids s1/c1, metadata s2/c2 starts a session, while
                        // s1/c2 only records c2 and stays Idle.
                        if (event.metadata.adSessionId != state.commonAdData.lastAdSessionId &&
                            event.metadata.commercialId != state.commonAdData.lastCommercialId
                        ) {
                            State.AdSessionInitializing(
                                commonAdData = data,
                                adMetadata = event.metadata
                            ) + Action.StartAdSession(
                                metadata = event.metadata,
                                pbypMidrollRequest = state.commonAdData.pbypMidrollRequest
                            )
                        } else {
                            State.Idle(commonAdData = data).noAction()
                        }
                    }
                    is Event.AdSessionStarted -> {
                        // The session id carried by the event is not read; only the current state
                        // decides whether the eligibility check runs.
                        when (state) {
                            is State.AdSessionInitializing -> {
                                state + Action.PerformPreRequestEligibilityCheck
                            }
                            is State.Idle -> {
                                state.noAction()
                            }
                        }
                    }
                    is Event.IneligibleForAdRequest -> {
                        // A declined request drops back to Idle, so any ad edge response that
                        // arrives later is ignored.
                        State.Idle(commonAdData = state.commonAdData) +
                            Action.ReportAdRequestFormatDeclined(
                                reasons = event.reasons
                            )
                    }
                    is Event.EligibleForAdRequest -> {
                        // The state stays AdSessionInitializing, so the response to this request
                        // is later matched by the AdEdgeResponseReturned branch.
                        state + Action.TrackTriggerAccepted + Action.RequestAds
                    }
                    is Event.AdEdgeResponseReturned -> {
                        // A response is only turned into a PrepareAd while a session is
                        // initializing. Returning to Idle at that point means a second response
                        // for the same session is ignored.
                        when (state) {
                            is State.AdSessionInitializing -> {
                                State.Idle(commonAdData = state.commonAdData) +
                                    Action.PrepareAd(
                                        adEdgeResponse = event.adEdgeResponse,
                                        adMetadata = state.adMetadata,
                                        pbypMidrollRequest = state.commonAdData.pbypMidrollRequest
                                    )
                            }
                            is State.Idle -> {
                                state.noAction()
                            }
                        }
                    }
                    is Event.ShowPreparedAd -> {
                        // The state is unchanged. ShowAd is surfaced to callers through
                        // observeShowAdAction.
                        state + Action.ShowAd(
                            preparedAd = event.preparedAd
                        )
                    }
                    is Event.UpdateLastCommercialId -> {
                        state.updateCommonAdData(lastCommercialId = event.commercialId)
                    }
                }
            }
        )

    /**
     * Because the metadata branch requires the commercial id to differ, setting the upcoming
     * commercial id here makes metadata carrying it stay Idle instead of starting a session.
     */
    fun setLastCommercialId(lastCommercialId: String) {
        stateMachine.pushEvent(Event.UpdateLastCommercialId(lastCommercialId))
    }

    /**
     * Only ShowAd actions are passed through. Every other action type is filtered out.
     */
    fun observeShowAdAction(): Flowable<Action.ShowAd> = stateMachine.observeActions()
        .ofType(Action.ShowAd::class.java)

    /**
     * The action-driven chains are subscribed here in the constructor, before any caller can push
     * player events through bindMultiAdFormatAllocation.
     */
    init {
        registerStateMachine(stateMachine)
        observeAdSessionChanges()
        requestAdsAfterEligibilityCheck()
        parseAdAndCheckEligibility()
    }

    /**
     * Each call adds new subscriptions, so calling it twice pushes every event twice.
     */
    fun bindMultiAdFormatAllocation(midrollRequestFlowable: Flowable<PbypMidrollRequest>) {
        // distinct keeps every commercial id seen so far for the life of the subscription, so a
        // repeated commercial id is never pushed again, even after other ids in between.
        playerAdEventDataProvider.dataObserver()
            .ofType(PlayerEvent.Ads.OnMultiformatAdRequested::class.java)
            .distinct { it.multiAdFormatMetadata.commercialId }
            .trackMafMetadataComplete(hlsMetadataTracker)
            .directSubscribe {
                Logger.d(LogTag.ADS_INFO, "MAF event: $it")
                stateMachine.pushEvent(Event.UpdateMultiAdFormatMetadata(it.multiAdFormatMetadata))
            }

        // distinctUntilChanged drops only consecutive equal midroll requests. An earlier value
        // that comes back after a different one is pushed again.
        midrollRequestFlowable.distinctUntilChanged()
            .directSubscribe { stateMachine.pushEvent(Event.PbypStatusUpdate(it)) }
    }

    /**
     * Pushes AdSessionStarted once per distinct session id. An error ends the Rx stream, so after
     * the error event no further sessions are observed.
     */
    private fun observeAdSessionChanges() {
        adSessionContextProvider.adSessionContext
            .distinct {
                it.adSessionContext.adSessionId
            }
            .directSubscribe({
                stateMachine.pushEvent(Event.AdSessionStarted(it.adSessionContext.adSessionId))
            }, {
                adEventDispatcher.pushEvent(AdEvent.AdErrorEvent.ErrorCreatingAdSessionContext)
                Logger.e(
                    LogTag.ADS_INFO,
                    "error starting ad session",
                    it
                )
            })
    }

    /**
     * switchMap cancels an in-flight request when a newer RequestAds arrives. onErrorResumeNext
     * turns a failed request into an empty stream, so one failure does not end the subscription
     * and no response event is pushed.
     */
    private fun requestAdsAfterEligibilityCheck() {
        stateMachine.observeActions()
            .ofType(Action.RequestAds::class.java)
            .switchMap {
                adEdgeApiClient.requestAd().async()
                    .onErrorResumeNext(Flowable.empty())
            }
            .directSubscribe(
                {
                    stateMachine.pushEvent(Event.AdEdgeResponseReturned(adEdgeResponse = it))
                },
                {
                    Logger.e(LogTag.ADS_INFO, "error requesting ad edge ad", it)
                }
            )
    }

    /**
     * Turns each PrepareAd into a prepared ad, pairs it with its eligibility and either shows it
     * or tracks the drop. switchMapSingle discards the work for an older PrepareAd when a newer
     * one arrives, including a Single.never from an unsupported response.
     */
    private fun parseAdAndCheckEligibility() {
        stateMachine.observeActions()
            .ofType(Action.PrepareAd::class.java)
            .switchMapSingle { convertResponseToPreparedAdType(it) }
            .switchMapSingle {
                // Display ads skip the eligibility check and are always treated as eligible. Only
                // VAST ads are checked, by their vast type.
                when (it) {
                    is PreparedAdType.DisplayAd -> Single.just(AdEdgeEligibilityFetcher.AdEdgeAdEligibility.Eligible to it)
                    is PreparedAdType.Vast -> adEdgeEligibilityFetcher.checkVastEligibility(
                        vastType = it.vastType
                    ).map { eligibility -> eligibility to it }
                }
            }
            .asyncSubscribe {
                val eligibility = it.first
                val type = it.second
                when (eligibility) {
                    is AdEdgeEligibilityFetcher.AdEdgeAdEligibility.Eligible -> {
                        showAd(type)
                    }
                    is AdEdgeEligibilityFetcher.AdEdgeAdEligibility.Ineligible -> {
                        // Gives the drop a format for tracking. VAST that is neither video nor
                        // audio is reported with a null format.
                        val adFormat = when (type) {
                            is PreparedAdType.DisplayAd -> MultiAdFormat.LeftThird

                            is PreparedAdType.Vast -> {
                                when (type.vastType) {
                                    VastType.VIDEO_ADS -> MultiAdFormat.StandardVideo
                                    VastType.AUDIO_ADS -> MultiAdFormat.StandardAudio
                                    else -> null
                                }
                            }
                        }
                        adTracker.trackRequestDrop(
                            dropReason = eligibility.declineReason,
                            format = adFormat
                        )
                    }
                }
            }
    }

    /**
     * Display responses are wrapped without further work. VAST XML is parsed and converted by
     * type. Mixed or unknown VAST still becomes a Vast prepared ad, but with the converter's error
     * result.
     */
    private fun convertResponseToPreparedAdType(ad: Action.PrepareAd): Single<PreparedAdType> =
        when (val response = ad.adEdgeResponse) {
            is AdEdgeResponse.OpenRtbDisplayAd -> Single.just(
                PreparedAdType.DisplayAd(
                    displayAdResponse = response.displayAdResponse,
                    adMetadata = ad.adMetadata
                )
            )
            is AdEdgeResponse.VastXml -> vastParser.parseVast(response.vastString).map {
                when (it.vast.getVastType()) {
                    VastType.VIDEO_ADS -> vastConverter.convertToVideoAdVastModel(it)
                    VastType.AUDIO_ADS -> vastConverter.convertToAudioAdVastModel(it)
                    VastType.MIXED_ADS, VastType.UNKNOWN -> vastConverter.convertToError()
                } to it.vast.getVastType()
            }.map {
                PreparedAdType.Vast(
                    vastConvertedResult = it.first,
                    adMetadata = ad.adMetadata,
                    pbypMidrollRequest = ad.pbypMidrollRequest,
                    vastType = it.second
                )
            }
            // other response types never produce an ad
            else -> Single.never()
        }

    /**
     * Every variant carries the multi-ad-format metadata of the opportunity that produced it.
     */
    sealed class PreparedAdType {
        abstract val adMetadata: MultiAdFormatMetadata

        data class DisplayAd(
            val displayAdResponse: DisplayAdResponse,
            override val adMetadata: MultiAdFormatMetadata
        ) : PreparedAdType()

        /**
         * vastType is kept next to the converted result because the eligibility check and the
         * drop-tracking format both depend on it.
         */
        data class Vast(
            val vastConvertedResult: VastConvertedResult,
            override val adMetadata: MultiAdFormatMetadata,
            val pbypMidrollRequest: PbypMidrollRequest?,
            val vastType: VastType
        ) : PreparedAdType()
    }

    private fun showAd(type: PreparedAdType) {}

    /**
     * Non-fatal parsing errors are not reported. For fatal ones, the error URLs are reported only
     * when present, and the tracked message falls back to the error's string form when the
     * exception has no message.
     */
    private fun sendParsingErrors(e: ParsingError) {
        val errorUrls = e.errorReportingUrls
        val error = e.error
        val message = e.message ?: error.toString()
        if (error.isFatal) {
            if (errorUrls.isNotEmpty()) {
                eventReporterKt.reportErrorWithUrls(e.error, errorUrls)
            }

            adTracker.trackAdRequestError(
                errorMessage = message,
                errorCode = error.errorCode,
                adId = e.adId
            )
        }
    }

    private fun onEligibleForAdRequest() {
        stateMachine.pushEvent(Event.EligibleForAdRequest)
    }

    private fun onIneligibleForAdRequest(list: List<AdRequestFormatDeclinedReason>) {
        stateMachine.pushEvent(Event.IneligibleForAdRequest(list))
    }

    companion object;

    /**
     * Both states share commonAdData. Only AdSessionInitializing also holds the metadata that a
     * later PrepareAd needs.
     */
    sealed class State : PresenterState {
        abstract val commonAdData: CommonAdData

        /**
         * A null argument means "keep the current value", so a field can never be cleared back to
         * null this way. For example, UpdateLastCommercialId(null) leaves lastCommercialId as it
         * was.
         */
        fun updateCommonAdData(
            pbypMidrollRequest: PbypMidrollRequest? = null,
            lastAdSessionId: String? = null,
            lastCommercialId: String? = null
        ): StateAndAction<State, Action> {
            val data = commonAdData.copy(
                pbypMidrollRequest = pbypMidrollRequest ?: commonAdData.pbypMidrollRequest,
                lastAdSessionId = lastAdSessionId ?: commonAdData.lastAdSessionId,
                lastCommercialId = lastCommercialId ?: commonAdData.lastCommercialId
            )
            // The state type is kept. Only its common data is replaced, and no action is emitted.
            return when (this) {
                is AdSessionInitializing -> this.copy(commonAdData = data).noAction()
                is Idle -> this.copy(commonAdData = data).noAction()
            }
        }

        data class AdSessionInitializing(
            override val commonAdData: CommonAdData,
            val adMetadata: MultiAdFormatMetadata
        ) : State()

        data class Idle(override val commonAdData: CommonAdData) : State()
    }

    /**
     * Data that outlives individual states: the latest midroll request and the ids compared
     * against incoming metadata to detect a new session.
     */
    data class CommonAdData(
        val pbypMidrollRequest: PbypMidrollRequest?,
        val lastAdSessionId: String?,
        val lastCommercialId: String?
    )

    sealed class Event : StateUpdateEvent {
        data class UpdateMultiAdFormatMetadata(val metadata: MultiAdFormatMetadata) : Event()

        data class PbypStatusUpdate(val pbypMidrollRequest: PbypMidrollRequest) : Event()
        /**
         * The id is private and not read by the event handler, so only the event's arrival
         * matters.
         */
        data class AdSessionStarted(private val adSessionId: String?) : Event()
        data class IneligibleForAdRequest(val reasons: List<AdRequestFormatDeclinedReason>) : Event()
        object EligibleForAdRequest : Event()
        data class AdEdgeResponseReturned(val adEdgeResponse: AdEdgeResponse) : Event()
        data class ShowPreparedAd(val preparedAd: PreparedAdType) : Event()
        data class UpdateLastCommercialId(val commercialId: String?) : Event()
    }

    sealed class Action : PresenterAction {
        /**
         * Carries the midroll request at the time the session started. Only the metadata is passed
         * to the session provider.
         */
        data class StartAdSession(
            val metadata: MultiAdFormatMetadata,
            private val pbypMidrollRequest: PbypMidrollRequest?
        ) : Action()

        object PerformPreRequestEligibilityCheck : Action()
        object RequestAds : Action()
        object TrackTriggerAccepted : Action()
        data class ReportAdRequestFormatDeclined(val reasons: List<AdRequestFormatDeclinedReason>) :
            Action()

        /**
         * Combines the ad edge response with the session metadata and midroll request captured
         * while the session was initializing.
         */
        data class PrepareAd(
            val adEdgeResponse: AdEdgeResponse,
            val adMetadata: MultiAdFormatMetadata,
            val pbypMidrollRequest: PbypMidrollRequest?
        ) : Action()

        data class ShowAd(val preparedAd: PreparedAdType) : Action()
    }
}
