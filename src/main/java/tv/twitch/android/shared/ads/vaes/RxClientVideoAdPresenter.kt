/*
 * Plays client-side video ad pods through the Amazon video ads SDK, driving every step from a
 * state machine. requestAds initializes the SDK, attaches a view delegate and pushes AdRequested;
 * the processor then emits actions that this class carries out: build an ad session initializer,
 * find obstructing views, fetch the pod, and start playback. SDK callbacks (ads ready, not
 * available, fatal errors, tracking events, pod finished) come back as Events, and the actions
 * they lead to are mostly rebroadcast as AdEvents on the shared dispatcher. Ad clicks, the
 * presenter's active flag and the theatre audio-ad flag are also fed in as Events, so all state
 * changes go through the one machine.
 */
package tv.twitch.android.shared.ads.vaes

import android.view.ViewGroup
import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.AdsManager
import com.amazon.ads.video.AdsReadyHandler
import com.amazon.ads.video.AmazonVideoAds
import com.amazon.ads.video.OnErrorListener
import com.amazon.ads.video.OnTrackingEventListener
import com.amazon.ads.video.sis.AdIdentityManager
import com.amazon.ads.video.viewability.ClientViewabilityTracker
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.ads.AdsLoudnessNormalizer
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.ads.VideoAdPrefs
import tv.twitch.android.shared.ads.debug.AdOverrideProvider
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason
import tv.twitch.android.shared.ads.models.sdk.AdSessionInitializer
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.ads.tracking.IAdTracker
import tv.twitch.android.shared.ads.tracking.Traverser
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Implements IClientVideoAdPresenter; the injected availabilityTracker and buildConfigUtil are
 * only used in init and not kept as fields.
 */
class RxClientVideoAdPresenter @Inject constructor(
    private val viewDelegateFactory: RxClientVideoAdViewDelegateFactory,
    private val videoAdPrefs: VideoAdPrefs,
    private val vaesAdTagUrlBuilder: VaesAdTagUrlBuilder,
    private val amazonVideoAds: AmazonVideoAds,
    private val adOverrideProvider: AdOverrideProvider,
    private val obstructingViewsSupplier: ObstructingViewsSupplier,
    private val traverser: Traverser,
    @Named
    private val adEventDispatcher: EventDispatcher<AdEvent>,
    buildConfigUtil: BuildConfigUtil,
    availabilityTracker: VideoAdAvailabilityTracker,
    private val crashReporterUtil: CrashReporterUtil,
    private val adIdentityManager: AdIdentityManager,
    private val adsLoudnessNormalizer: AdsLoudnessNormalizer,
    private val theatreAdsState: TheatreAdsStateProvider,
    private val adTracker: IAdTracker,
    private val adMetadataHelper: AdMetadataHelper,
    private val clientViewabilityTracker: ClientViewabilityTracker
) : RxPresenter<RxClientVideoAdPresenter.State, RxClientVideoAdPresenterViewDelegate>(),
    IClientVideoAdPresenter {

    /**
     * Starts Idle with both persistent flags false. The processor picks the transitions; this
     * handler runs their side effects. FetchAndPlayAdPod and FetchObstructingViews do nothing here
     * because they need the view delegate's adPlayerFrame, so attach subscribes to them separately
     * and they only run while a view is attached.
     */
    private val stateMachine
        = StateMachine<State, Event, Action>(
        initialState = State.Idle(PersistentState(false, false)),
        stateMachineProcessor = RxClientVideoAdStateMachineProcessor(),
        actionHandler = { action ->
            when (action) {
                is Action.FetchAndPlayAdPod -> { /* Handled Below */ }
                is Action.FetchObstructingViews -> { /* Handled Below */ }
                is Action.ReportClickThrough -> action.adsManager.reportClickThrough()
                is Action.CreateAdSessionInitializer -> createAdSessionInitializer(action.adRequestInfo)
                is Action.ReportAdRequestResponse -> adEventDispatcher.pushEvent(
                    AdEvent.AdFetchEvent.VideoAdRequestResponse(
                        action.adRequestInfo
                    )
                )
                is Action.StartAdPod -> startAdPod(
                    adsManager = action.adsManager,
                    obstructingViews = action.obstructingViews
                )
                is Action.PauseAd -> action.adsManager.pause()
                is Action.ResumeAd -> action.adsManager.resume()
                is Action.ReportNoAdResponse -> {
                    // Reports that the SDK found no ads for this request.
                    adEventDispatcher.pushEvent(
                        AdEvent.AdErrorEvent.AdsNotAvailable(
                            action.adRequestInfo
                        )
                    )
                }
                is Action.UpdateLastAdCompleteTime -> {
                    // Stores the request's player position and channel id as the last completion
                    // point.
                    videoAdPrefs.updateLastAdCompleteTime(
                        action.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.position,
                        action.adRequestInfo.baseAdRequestInfo.channel.id
                    )
                }
                is Action.ReportFatalError -> {
                    // Splits fatal errors on the VAST code from toVASTError(): for example 100 or
                    // 299 go out as AdRequestError, 300 or 400 as VideoAdError. Both events carry
                    // the SDK's own errorCode and errorType, not the VAST code used for the split.
                    if (action.adError.toVASTError().errorCode <= 299) {
                        adEventDispatcher.pushEvent(
                            AdEvent.AdErrorEvent.AdRequestError(
                                adRequestInfo = action.adRequestInfo,
                                code = action.adError.errorCode.toString(),
                                type = action.adError.errorType.toString(),
                                description = action.message
                            )
                        )
                    } else {
                        adEventDispatcher.pushEvent(
                            AdEvent.AdErrorEvent.VideoAdError(
                                adRequestInfo = action.adRequestInfo,
                                adErrorCode = action.adError.errorCode.toString(),
                                adErrorType = action.adError.errorType.toString(),
                                errorMessage = action.message
                            )
                        )
                    }
                    // Logged for every fatal error, whichever event was pushed above.
                    Logger.e(
                        LogTag.ADS_INFO,
                        "VAES sdk error: errorCode: ${action.adError.errorCode}, errorName: ${action.adError.errorName}, details: ${action.adError.errorDetails} "
                    )
                }
                is Action.TrackEvent -> trackEvents(action.event, action.adInfo, action.adRequestInfo)
                is Action.TrackUnexpectedStateEvent -> crashReporterUtil.logNonFatalException(
                    IllegalStateException("UnexpectedStateEvent"),
                    R.string.video_ad_unexpected_event,
                    LogArg.Safe(action.state::class.java.name),
                    LogArg.Safe(action.event::class.java.name)
                )
                is Action.ReportVideoAdDeclined -> adTracker.trackVideoAdDeclined(action.adRequestInfo, action.reason)
            }
        }
    )

    /**
     * Order here: the sub-presenter and state machine are registered before the event sources
     * below can push into the machine.
     */
    init {
        registerSubPresenterForLifecycleEvents(availabilityTracker)
        registerStateMachine(stateMachine)
        // Only when OM verification is on, the SDK's loading, buffering and ad-break buffer
        // timeouts all get OMVER_PLAYER_TIMEOUT.
        if (buildConfigUtil.isOmVerificationEnabled()) {
            val duration = OMVER_PLAYER_TIMEOUT
            amazonVideoAds.setAdLoadingTimeout(duration)
            amazonVideoAds.setAdBufferingTimeout(duration)
            amazonVideoAds.setAdBreakBufferTime(duration)
        }
        // Runs once per presenter; these subscriptions do not depend on an attached view.
        pushExternalEvents()
        verifyRegistration()
    }

    /**
     * Turns three outside streams into Events: each AdEvent.ClickEvent on the dispatcher, changes
     * of this presenter's active flag, and the theatre audio-ad flag. The processor decides what
     * each means.
     */
    private fun pushExternalEvents() {
        directSubscribe(
            adEventDispatcher.eventObserver().ofType(AdEvent.ClickEvent::class.java),
            onNext = { stateMachine.pushEvent(Event.OnAdClick) }
        )
        directSubscribe(
            onActiveObserver(),
            onNext = { isActive -> stateMachine.pushEvent(Event.OnActiveChanged(isActive)) }
        )
        directSubscribe(
            theatreAdsState.isAudioAdActive(),
            onNext = { isActive -> stateMachine.pushEvent(Event.AudioAdStateChange(isActive)) }
        )
    }

    /**
     * Success is ignored; a failure is only reported as non-fatal and does not change ad playback.
     */
    private fun verifyRegistration() {
        asyncSubscribe(
            adIdentityManager.verifyRegistration(),
            { },
            { throwable ->
                crashReporterUtil.logNonFatalException(throwable, R.string.fail_to_verify_ad_identity)
            })
    }

    /**
     * Translates one SDK tracking event into the dispatcher's AdEvent, building fresh ad metadata
     * from the AdInfo and request each time. Events not listed fall to the empty else branch and
     * produce nothing.
     */
    private fun trackEvents(event: TrackingEvents.Event, info: AdInfo, adRequestInfo: AdRequestInfo) {
        when (event) {
            TrackingEvents.Event.LOADING -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdLoading(
                        adMetadataHelper.createAdMetadata(
                            info,
                            adRequestInfo
                        )
                    )
                )
            }
            TrackingEvents.Event.START -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdPlaybackStarted(
                        adMetadataHelper.createAdMetadata(
                            info,
                            adRequestInfo
                        )
                    )
                )
            }
            TrackingEvents.Event.RESUME -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdResume(
                        adMetadataHelper.createAdMetadata(
                            info,
                            adRequestInfo
                        )
                    )
                )
            }
            TrackingEvents.Event.PAUSE -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdPause(
                        adMetadataHelper.createAdMetadata(
                            info,
                            adRequestInfo
                        )
                    )
                )
            }
            // An impression is reported as the Start completion rate, not as a separate event.
            TrackingEvents.Event.IMPRESSION -> {
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdCompletionRate(CompletionRate.Start,
                    adMetadataHelper.createAdMetadata(info, adRequestInfo)))
            }
            TrackingEvents.Event.FIRST_QUARTILE -> {
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdCompletionRate(CompletionRate.FirstQuartile,
                    adMetadataHelper.createAdMetadata(info, adRequestInfo)))
            }
            TrackingEvents.Event.MIDPOINT -> {
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdCompletionRate(CompletionRate.Midpoint,
                    adMetadataHelper.createAdMetadata(info, adRequestInfo)))
            }
            TrackingEvents.Event.THIRD_QUARTILE -> {
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdCompletionRate(CompletionRate.ThirdQuartile,
                    adMetadataHelper.createAdMetadata(info, adRequestInfo)))
            }
            // Completion sends two events that share one metadata object: AdPlaybackCompleted
            // first, then the Finish completion rate.
            TrackingEvents.Event.COMPLETE -> {
                val metadata = adMetadataHelper.createAdMetadata(info, adRequestInfo)
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdPlaybackCompleted(metadata))
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdCompletionRate(CompletionRate.Finish, metadata))
            }
            TrackingEvents.Event.BUFFERING_START -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdBufferingStart(
                        adMetadataHelper.createAdMetadata(
                            info,
                            adRequestInfo
                        )
                    )
                )
            }
            TrackingEvents.Event.BUFFERING_END -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdBufferingEnd(
                        adMetadataHelper.createAdMetadata(
                            info,
                            adRequestInfo
                        )
                    )
                )
            }
            // The click-through event also records whether the ad is an app-install ad.
            TrackingEvents.Event.CLICK_THROUGH -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdClickThrough(
                        adMetadataHelper.createAdMetadata(info, adRequestInfo),
                        info.isAppInstallAd()
                    )
                )
            }
            else -> {
            } // ignore
        }
    }

    /**
     * take(1) uses only the first list the traverser emits; each view becomes a NOT_VISIBLE
     * Obstruction, and toSet drops repeats. On error an AdRequestError with codes "-2" and "-1" is
     * pushed, and the error still goes on to the subscriber in attach.
     */
    private fun getObstructingViews(
        info: AdRequestInfo,
        adView: ViewGroup
    ): Flowable<Set<Obstruction>> =
        traverser.findObstructingViews(adView)
            .take(1)
            .map { views -> views.map { v -> Obstruction(v, Obstruction.Purpose.NOT_VISIBLE) }.toSet() }
            .doOnError { adEventDispatcher.pushEvent(AdEvent.AdErrorEvent.AdRequestError(info, (-2).toString(), (-1).toString(), "create ad tag failure ${it.message}")) }

    /**
     * On success the initializer goes back into the machine as AdSessionInitializerCreated. On
     * failure it is reported to the crash reporter and as an AdRequestError with codes "-2" and
     * "-1"; no Event is pushed to the machine on that path.
     */
    private fun createAdSessionInitializer(info: AdRequestInfo) {
        val adSessionInitializer = getAdSessionInitializer(info)
        directSubscribe(
            adSessionInitializer,
            onSuccess = { initializer ->
                stateMachine.pushEvent(Event.AdSessionInitializerCreated(initializer))
            },
            onError = {
                crashReporterUtil.throwDebugAndLogProd(it, R.string.video_ad_ad_tag_error)
                adEventDispatcher.pushEvent(AdEvent.AdErrorEvent.AdRequestError(info, (-2).toString(), (-1).toString(), "create ad tag failure ${it.message}"))
            }
        )
    }

    /**
     * Picks how the SDK will get the ad: raw VAST XML from the debug override comes first when one
     * is present; otherwise a multi-format request already carries its VAST object, and any other
     * request waits for an ad tag URL and its country code from the builder.
     */
    private fun getAdSessionInitializer(info: AdRequestInfo): Single<AdSessionInitializer> {
        val overrideAdXML = adOverrideProvider.getRawVastStringFromAdOverride(true, false)
        return if (overrideAdXML != null) {
            Single.just(AdSessionInitializer.VastXml(overrideAdXML))
        } else {
            when (info) {
                is AdRequestInfo.MultiAdFormatRequestInfo -> Single.just(AdSessionInitializer.VastObject(info.vast))
                else -> vaesAdTagUrlBuilder.buildAdTagUrlUrl(info)
                    .map { AdSessionInitializer.Url(it.buildAdTagURL(), it.countryCode) }
            }
        }
    }

    /**
     * Merges the obstructions found for this request with the supplier's global list; the set
     * collapses any that are equal. The first callback passed to playAds pushes AdPlaying(false),
     * the second pushes AdPodFinished, and the third does nothing. Audio level is normalized for
     * the standard video format.
     */
    private fun startAdPod(adsManager: AdsManager, obstructingViews: Set<Obstruction>) {
        val combinedViews = mutableSetOf<Obstruction>().apply {
            addAll(obstructingViews)
            addAll(obstructingViewsSupplier.getAllObstructingViews())
        }
        adsManager.playAds(
            { stateMachine.pushEvent(Event.AdPlaying(false)) },
            { stateMachine.pushEvent(Event.AdPodFinished) },
            { },
            combinedViews.toList(),
            adsLoudnessNormalizer.getNormalizedAudioLevel(
                MultiAdFormat.StandardVideo
            )
        )
    }

    /**
     * Wraps the SDK's callbacks so each one becomes an Event on the state machine, then starts the
     * fetch in the given view.
     */
    private fun fetchAndPlayAdPod(
        info: AdRequestInfo,
        initializer: AdSessionInitializer,
        adView: ViewGroup
    ) {
        val adsReadyHandler = object : AdsReadyHandler {
            override fun onAdsReady(adsManager: AdsManager) {
                stateMachine.pushEvent(Event.OnAdsReady(adsManager))
            }

            override fun onAdsNotAvailable() {
                stateMachine.pushEvent(Event.OnAdsNotAvailable)
            }
        }
        // Only fatal errors reach the state machine; non-fatal ones are just logged.
        val errorListener = OnErrorListener { err, message ->
            if (err.isFatal){
                stateMachine.pushEvent(Event.OnFatalError(err, message))
            }
            Logger.e("VAES sdk error: errorCode: ${err.errorCode}, errorName: ${err.errorName}, details: ${err.errorDetails} ")
        }
        // Tracking events that arrive with a null AdInfo are dropped, since OnTrackingEvent needs
        // one.
        val trackingListener = OnTrackingEventListener { event, adInfo ->
            adInfo?.let { stateMachine.pushEvent(Event.OnTrackingEvent(event, it)) }
        }

        // Set before the fetch call so the viewability tracker already holds this request when the
        // SDK begins.
        clientViewabilityTracker.videoAdType =
            ClientViewabilityTracker.VideoAdType.Client(adRequestInfo = info)

        // The player's tracking position is converted to the SDK's position type for the request.
        amazonVideoAds.fetchAndPlayAdPod(
            initializer,
            adView,
            info.baseAdRequestInfo.playerAdTrackingSnapshot.position.toVideoAdsSdkPosition(),
            adsReadyHandler,
            errorListener,
            trackingListener
        )
    }

    /**
     * Both subscriptions end when the view detaches, so these two actions are acted on only while
     * a view is attached.
     */
    override fun attach(viewDelegate: RxClientVideoAdPresenterViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(
            stateMachine.observeActions().ofType(Action.FetchAndPlayAdPod::class.java),
            disposeOn = DisposeOn.VIEW_DETACHED,
            onNext = { action ->
                fetchAndPlayAdPod(
                    action.adRequestInfo,
                    action.adSessionInitializer,
                    viewDelegate.adPlayerFrame
                )
            }
        )
        // switchMap drops any lookup still in progress when a new FetchObstructingViews arrives,
        // so only the newest request's views reach the machine. An error from getObstructingViews
        // reaches onError below and ends this subscription.
        directSubscribe(
            stateMachine.observeActions()
                .ofType(Action.FetchObstructingViews::class.java)
                .switchMap { action ->
                    getObstructingViews(action.adRequestInfo, viewDelegate.adPlayerFrame)
                },
            onNext = {
                stateMachine.pushEvent(Event.OnObstructingViewsReturned(it))
            },
            onError = {
                crashReporterUtil.throwDebugAndLogProd(it, R.string.video_ad_obstructing_views_error)
            },
            disposeOn = DisposeOn.VIEW_DETACHED
        )
    }

    /**
     * Order matters: the SDK is initialized and the view attached before AdRequested is pushed, so
     * the action subscriptions in attach exist by the time the machine asks for a fetch or
     * obstruction lookup.
     */
    override fun requestAds(adRequestInfo: AdRequestInfo, adPlayerFrame: ViewGroup) {
        Logger.d(LogTag.ADS_INFO, "requesting client side video ads")
        amazonVideoAds.initialize()
        attach(viewDelegateFactory.createViewDelegate(adPlayerFrame))
        stateMachine.pushEvent(Event.AdRequested(adRequestInfo, adPlayerFrame))
    }

    /**
     * Flags carried unchanged through every State, so they survive transitions between request and
     * playback states.
     */
    data class PersistentState(
        val audioAdActive: Boolean,
        val isActive: Boolean
    )

    /**
     * Every state exposes persistentState, letting the processor copy the flags into whichever
     * state comes next.
     */
    sealed class State : PresenterState {
        abstract val persistentState: PersistentState

        data class Idle(
            override val persistentState: PersistentState,
        ) : State()

        /**
         * States before an AdsManager exists.
         */
        sealed class Request : State() {
            /**
             * The initializer and obstructing views are nullable here while they are still being
             * collected.
             */
            data class PreparingAdRequest(
                override val persistentState: PersistentState,
                val adRequestInfo: AdRequestInfo,
                val adSessionInitializer: AdSessionInitializer? = null,
                val obstructingViews: Set<Obstruction>? = null,
            ) : Request()

            /**
             * Same request data as PreparingAdRequest, but with the initializer and obstructing
             * views both non-null.
             */
            data class AdRequestReady(
                override val persistentState: PersistentState,
                val adRequestInfo: AdRequestInfo,
                val adSessionInitializer: AdSessionInitializer,
                val obstructingViews: Set<Obstruction>,
            ) : Request()
        }

        /**
         * States that hold the AdsManager, which pause, resume, click-through and start actions
         * are sent to.
         */
        sealed class ManagerActive : State() {
            abstract val adRequestInfo: AdRequestInfo
            abstract val adsManager: AdsManager

            data class AdsReady(
                override val persistentState: PersistentState,
                override val adRequestInfo: AdRequestInfo,
                override val adsManager: AdsManager,
            ) : ManagerActive()

            /**
             * isPaused defaults to false.
             */
            data class AdsPlaying(
                override val persistentState: PersistentState,
                override val adRequestInfo: AdRequestInfo,
                override val adsManager: AdsManager,
                val isPaused: Boolean = false,
            ) : ManagerActive()
        }
    }

    /**
     * Side effects the processor asks for; each is handled in the stateMachine action handler or,
     * for FetchAndPlayAdPod and FetchObstructingViews, in attach.
     */
    sealed class Action : PresenterAction {
        /**
         * adView is carried here, but the lookup in attach uses the view delegate's adPlayerFrame
         * instead.
         */
        data class FetchObstructingViews(
            val adRequestInfo: AdRequestInfo,
            val adView: ViewGroup,
        ) : Action()

        data class CreateAdSessionInitializer(
            val adRequestInfo: AdRequestInfo,
        ) : Action()

        /**
         * obstructingViews is combined with the supplier's views in startAdPod before playback.
         */
        data class StartAdPod(
            val adsManager: AdsManager,
            val obstructingViews: Set<Obstruction>,
        ) : Action()

        /**
         * message is the text the SDK passed with the error.
         */
        data class ReportFatalError(
            val adRequestInfo: AdRequestInfo,
            val adError: AmazonVideoAdsError,
            val message: String
        ) : Action()

        data class TrackEvent(
            val adRequestInfo: AdRequestInfo,
            val event: TrackingEvents.Event,
            val adInfo: AdInfo
        ) : Action()

        data class FetchAndPlayAdPod(
            val adRequestInfo: AdRequestInfo,
            val adSessionInitializer: AdSessionInitializer
        ) : Action()

        /**
         * Carries the state and event that met, so their class names can be reported.
         */
        data class TrackUnexpectedStateEvent(
            val state: State,
            val event: Event
        ) : Action()

        data class UpdateLastAdCompleteTime(
            val adRequestInfo: AdRequestInfo
        ) : Action()

        /**
         * Both are sent straight to the AdsManager they carry.
         */
        data class PauseAd(val adsManager: AdsManager) : Action()
        data class ResumeAd(val adsManager: AdsManager) : Action()
        data class ReportAdRequestResponse(val adRequestInfo: AdRequestInfo) : Action()
        data class ReportNoAdResponse(val adRequestInfo: AdRequestInfo) : Action()
        data class ReportClickThrough(val adsManager: AdsManager) : Action()

        /**
         * The ad-request could not be serviced by the ad server for some reason
         */
        data class ReportVideoAdDeclined(
            val adRequestInfo: AdRequestInfo,
            val reason: ResponseDropReason
        ) : Action()
    }

    /**
     * Inputs to the processor, from requestAds, SDK callbacks and the outside streams wired in
     * pushExternalEvents.
     */
    sealed class Event : StateUpdateEvent {
        data class AdRequested(val adRequestInfo: AdRequestInfo, val adView: ViewGroup) : Event()
        data class OnObstructingViewsReturned(val obstructingViews: Set<Obstruction>) : Event()
        /**
         * Only created when the SDK supplied a non-null AdInfo.
         */
        data class OnTrackingEvent(val event: TrackingEvents.Event, val adInfo: AdInfo): Event()
        /**
         * startAdPod only ever sends false here.
         */
        data class AdPlaying(val isPaused: Boolean): Event()
        data class OnAdsReady(val adsManager: AdsManager): Event()
        data class AdSessionInitializerCreated(val adSessionInitializer: AdSessionInitializer): Event()
        /**
         * Only pushed for errors the SDK marks as fatal.
         */
        data class OnFatalError(val adError: AmazonVideoAdsError, val message: String): Event()

        object OnAdsNotAvailable : Event()
        object AdPodFinished: Event()
        object PauseAd: Event()
        object ResumeAd: Event()
        object OnAdClick : Event()
        /**
         * Mirrors the theatre's audio-ad flag; pushed on each emission of isAudioAdActive.
         */
        data class AudioAdStateChange(val isAudioAdActive: Boolean) : Event()
        /**
         * Mirrors the presenter's active flag from onActiveObserver.
         */
        data class OnActiveChanged(val isActive: Boolean) : Event()
    }

    companion object {

        /**
         * 1 * 60 * 1000 = 60000, passed to all three SDK timeout setters in init.
         */
        private const val OMVER_PLAYER_TIMEOUT: Long = 1 * 60 * 1000
    }
}
