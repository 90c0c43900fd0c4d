/*
 * Requests client-side video ad pods through the Amazon video ads SDK and plays them only while
 * the presenter is active and no interruptive ad is showing. requestAds builds a session
 * initializer, pairs it with the views that obstruct the player frame, and hands both to
 * fetchAndPlayAdPod along with three listeners. When ads are ready, the ready handler stores the
 * AdsManager and pushes a Ready state into adsReadySubject. The pipeline built in init combines
 * that state with the active flag and the interruptive-ad flag to start, pause, resume or drop
 * playback. The error and tracking listeners turn SDK callbacks into AdEvent values on
 * adEventDispatcher, and adRequestDis and adsManager are the shared state released in onDestroy.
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
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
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
import tv.twitch.android.shared.ads.models.sdk.AdSessionInitializer
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.ads.tracking.Traverser
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.async

/**
 * Holds one ad request at a time in adRequestDis and moves through AdsReadyState by pushing new
 * states into its own adsReadySubject.
 */
class ClientVideoAdPresenter @Inject constructor(
    private val videoAdPrefs: VideoAdPrefs,
    private val vaesAdTagUrlBuilder: VaesAdTagUrlBuilder,
    private val amazonVideoAds: AmazonVideoAds,
    private val adOverrideProvider: AdOverrideProvider,
    private val obstructingViewsSupplier: ObstructingViewsSupplier,
    private val traverser: Traverser,
    @Named private val adEventDispatcher: EventDispatcher<AdEvent>,
    buildConfigUtil: BuildConfigUtil,
    availabilityTracker: VideoAdAvailabilityTracker,
    private val crashReporterUtil: CrashReporterUtil,
    adIdentityManager: AdIdentityManager,
    private val adsLoudnessNormalizer: AdsLoudnessNormalizer,
    theatreAdsStateProvider: TheatreAdsStateProvider,
    private val clientViewabilityTracker: ClientViewabilityTracker,
    private val adMetadataHelper: AdMetadataHelper
) : BasePresenter(), IClientVideoAdPresenter {

    /**
     * Playback state machine: None, then Ready once onAdsReady fires, then AdsPlaying once playAds
     * is called, then back to None when the second playAds callback runs or when an interruptive
     * ad is active while Ready.
     */
    sealed class AdsReadyState {
        object None : AdsReadyState()
        /**
         * The obstructions captured at request time are merged with the supplier's current
         * obstructing views only when playback actually starts.
         */
        data class Ready(val adRequestInfo: AdRequestInfo,
            val adsManager: AdsManager,
            val obstructingViews: Set<Obstruction>
        ) : AdsReadyState()
        /**
         * isPaused records whether this pipeline last called onPause or onResume on the SDK, so
         * each transition is applied only once.
         */
        data class AdsPlaying(val isPaused: Boolean) : AdsReadyState()
    }

    /**
     * Subscription for the in-flight request; it is disposed before each new request, whenever the
     * pipeline sees the presenter inactive, and in onDestroy.
     */
    private var adRequestDis: Disposable? = null
    /**
     * Set only in onAdsReady, then used for click-through reporting and released in onDestroy.
     */
    private var adsManager: AdsManager? = null
    /**
     * Acts as both an input and an output of the combined pipeline: the subscriber pushes
     * follow-up states into it, which re-enter the subscriber as new emissions.
     */
    private val adsReadySubject = EventDispatcher<AdsReadyState>()

    init {
        // Lets the availability tracker receive this presenter's lifecycle events.
        registerSubPresenterForLifecycleEvents(availabilityTracker)

        // With OM verification enabled, the loading, buffering and break-buffer timeouts are all
        // raised to 60000 ms (60 s).
        if (buildConfigUtil.isOmVerificationEnabled) {
            amazonVideoAds.apply {
                setAdLoadingTimeout(60000L)
                setAdBufferingTimeout(60000L)
                setAdBreakBufferTime(60000L)
            }
        }

        // Forwards UI click events to the current manager; before any ads are ready, adsManager is
        // null and the click is ignored.
        adEventDispatcher.eventObserver().ofType(AdEvent.ClickEvent::class.java)
            .directSubscribe { adsManager?.reportClickThrough() }

        // combineLatest emits nothing until all three sources have emitted once. The distinct
        // check compares only isActive and the state, so a change in the interruptive-ad flag
        // alone does not reach the subscriber.
        Flowable.combineLatest(
            onActiveObserver(),
            adsReadySubject.eventObserver(),
            theatreAdsStateProvider.isInterruptiveAdActive()
        ) { isActive, adsReadyState, isAdActive ->
            Triple(isActive, adsReadyState, isAdActive)
        }
            .distinctUntilChanged { (isActiveOld, adsReadyStateOld), (isActiveNew, adsReadyStateNew) -> isActiveOld == isActiveNew && adsReadyStateOld == adsReadyStateNew }
            .directSubscribe { (isActive, adsReadyState, adIsPlaying) ->
                when (adsReadyState) {
                    is AdsReadyState.Ready -> {
                        // A Ready state that arrives while inactive is held; it is acted on only
                        // when isActive later changes and a new combination passes the distinct
                        // check.
                        if (isActive) {
                            // If an interruptive ad is active, the fetched pod is dropped by
                            // returning to None, and its manager is never played.
                            if (adIsPlaying) {
                                adsReadySubject.pushEvent(AdsReadyState.None)
                            } else {
                                // Merging into a set collapses obstructions that are equal in both
                                // sources, so each is passed to the SDK once.
                                val obstructions = mutableSetOf<Obstruction>().apply {
                                    addAll(adsReadyState.obstructingViews)
                                    addAll(obstructingViewsSupplier.getAllObstructingViews())
                                }

                                // The second callback records the last-ad-complete time from the
                                // player position and channel id, then returns the state to None.
                                // The first and third callbacks do nothing, and the volume comes
                                // from the loudness normalizer for standard video.
                                adsReadyState.adsManager.playAds(
                                    { },
                                    {
                                        videoAdPrefs.updateLastAdCompleteTime(
                                            adsReadyState.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.position,
                                            adsReadyState.adRequestInfo.baseAdRequestInfo.channel.id
                                        )
                                        adsReadySubject.pushEvent(
                                            AdsReadyState.None
                                        )
                                    },
                                    {},
                                    obstructions.toList(),
                                    adsLoudnessNormalizer.getNormalizedAudioLevel(MultiAdFormat.StandardVideo)
                                )
                                // This is pushed right after playAds returns, so a later combined
                                // emission sees AdsPlaying instead of Ready and cannot start the
                                // same pod a second time.
                                adsReadySubject.pushEvent(
                                    AdsReadyState.AdsPlaying(isPaused = false)
                                )
                            }
                        }
                    }
                    is AdsReadyState.AdsPlaying -> {
                        // Resumes only if this pipeline paused the ads. Pushing the copy with
                        // isPaused = false keeps repeated active emissions from calling onResume
                        // again.
                        if (isActive) {
                            if (adsReadyState.isPaused) {
                                amazonVideoAds.onResume()
                                adsReadySubject.pushEvent(adsReadyState.copy(isPaused = false))
                            }
                        } else {
                            // Pauses once on going inactive, because the copy with isPaused = true
                            // makes later inactive emissions skip onPause.
                            if (!adsReadyState.isPaused) {
                                amazonVideoAds.onPause()
                                adsReadySubject.pushEvent(adsReadyState.copy(isPaused = true))
                            }
                            // Cancel any pending ad request while inactive
                            adRequestDis?.dispose()
                        }
                    }
                    // No ads are ready or playing, so being inactive only needs to cancel a
                    // request still in progress.
                    AdsReadyState.None -> {
                        if (!isActive) {
                            adRequestDis?.dispose()
                        }
                    }
                }
            }

        // A failed ad identity registration check is logged as a non-fatal error, and success
        // needs no action.
        adIdentityManager.verifyRegistration().asyncSubscribe(
            {},
            onError = { throwable ->
                crashReporterUtil.logNonFatalException(throwable, R.string.fail_to_verify_ad_identity)
            }
        )
    }

    /**
     * Picks the initializer in priority order: a debug override VAST string, then the inline VAST
     * of a MultiAdFormatRequestInfo, then an ad tag URL with a country code. The override lookup
     * always asks for a non-audio preroll, whatever the request is.
     */
    private fun createAdSessionInitializer(adRequestInfo: AdRequestInfo): Single<AdSessionInitializer> {
        val overrideXMLVast = adOverrideProvider.getRawVastStringFromAdOverride(
            isPreroll = true,
            isAudioAd = false
        )
        return if (overrideXMLVast != null) {
            // Override VAST xml from the debug settings menu
            Single.just(AdSessionInitializer.VastXml(overrideXMLVast))
        } else if (
            adRequestInfo is AdRequestInfo.MultiAdFormatRequestInfo
        ) {
            Single.just(AdSessionInitializer.VastObject(adRequestInfo.vast))
        } else {
            // Only this branch does real work; a failure in building the URL reaches the error
            // handler in requestAds.
            vaesAdTagUrlBuilder
                .buildAdTagUrlUrl(adRequestInfo = adRequestInfo)
                .map { requestBuilder ->
                    AdSessionInitializer.Url(
                        adTagUrl = requestBuilder.buildAdTagURL(),
                        countryCode = requestBuilder.getCountryCode()
                    )
                }
        }
    }

    /**
     * Every call initializes the SDK and replaces any earlier request. Because of switchMap, each
     * emission of the obstructing-views flowable yields a new pair and one more fetchAndPlayAdPod
     * call with the latest initializer.
     */
    override fun requestAds(adRequestInfo: AdRequestInfo, adPlayerFrame: ViewGroup) {
        Logger.d(LogTag.ADS_INFO, "requesting client side video ads")
        amazonVideoAds.initialize()

        // Disposing first means only the newest request can go on to fetch ads.
        adRequestDis?.dispose()

        // The obstructing views are looked up once per request, inside the given player frame.
        val obstructingViewsFlowable = traverser.findObstructingViews(adPlayerFrame)

        adRequestDis = createAdSessionInitializer(adRequestInfo = adRequestInfo)
            .toFlowable()
            .switchMap { adTagUrl ->
                obstructingViewsFlowable.map { views -> adTagUrl to views }
            }
            .async()
            .subscribe(
                { (adTagUrl, obstructingViews) ->
                    val obstructions = obstructingViews.map { Obstruction(it, Obstruction.Purpose.NOT_VISIBLE) }.toSet()
                    // Each emission creates fresh listeners bound to this adRequestInfo, so their
                    // events report this request.
                    val adsReadyHandler = getAdsReadyHandler(adRequestInfo, obstructions)
                    val errorListener = getErrorListener(adRequestInfo)
                    val trackingEventListener = getTrackingEventListener(adRequestInfo)

                    // The viewability type starts out without ad metadata; the LOADING tracking
                    // event replaces it with one that includes metadata.
                    clientViewabilityTracker.videoAdType = ClientViewabilityTracker.VideoAdType.Client(adRequestInfo)

                    // The snapshot position is converted to the SDK's position type before the pod
                    // is fetched.
                    amazonVideoAds.fetchAndPlayAdPod(
                        adTagUrl,
                        adPlayerFrame,
                        adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.position.toVideoAdsSdkPosition(),
                        adsReadyHandler,
                        errorListener,
                        trackingEventListener
                    )
                },
                { error ->
                    crashReporterUtil.throwDebugAndLogProd(
                        throwable = error,
                        logMessageId = R.string.vaes_ad_request_error
                    )
                    // Any upstream failure, whether in the initializer or in finding obstructions,
                    // is reported as a request error with fixed code "-2" and type "-1", and the
                    // message is put into the description.
                    adEventDispatcher.pushEvent(
                        AdEvent.AdErrorEvent.AdRequestError(
                            adRequestInfo = adRequestInfo,
                            code = "-2",
                            type = "-1",
                            description = "create ad tag failure - ${error.message}"
                        )
                    )
                })
    }

    /**
     * Links the SDK's ready callback to the pipeline: the Ready state is the only way playback is
     * started.
     */
    private fun getAdsReadyHandler(
        adRequestInfo: AdRequestInfo,
        obstructingViews: Set<Obstruction>
    ): AdsReadyHandler {
        return object : AdsReadyHandler {
            override fun onAdsReady(adsManager: AdsManager) {
                // Storing the manager on the presenter lets click events and onDestroy reach it.
                this@ClientVideoAdPresenter.adsManager = adsManager
                // The response event is dispatched before the Ready state, so listeners learn of
                // the response before any playback decision is made.
                adEventDispatcher.pushEvent(AdEvent.AdFetchEvent.VideoAdRequestResponse(adRequestInfo))
                adsReadySubject.pushEvent(
                    AdsReadyState.Ready(
                        adRequestInfo = adRequestInfo,
                        adsManager = adsManager,
                        obstructingViews = obstructingViews
                    )
                )
            }

            /**
             * No state is pushed here, so the pipeline stays in its current state.
             */
            override fun onAdsNotAvailable() {
                adEventDispatcher.pushEvent(
                    AdEvent.AdErrorEvent.AdsNotAvailable(adRequestInfo)
                )
            }
        }
    }

    /**
     * Non-fatal SDK errors are only logged. Fatal ones are split by the VAST code: a VAST code of
     * 100 gives AdRequestError and 303 gives VideoAdError, while the reported code is
     * adError.errorCode and not the VAST code.
     */
    private fun getErrorListener(adRequestInfo: AdRequestInfo): OnErrorListener {
        return OnErrorListener { adError, message ->
            if (adError.isFatal) {
                // VAST error codes up to 299 are reported as request errors
                if (adError.toVASTError().errorCode <= 299) {
                    adEventDispatcher.pushEvent(
                        AdEvent.AdErrorEvent.AdRequestError(
                            adRequestInfo = adRequestInfo,
                            code = adError.errorCode.toString(),
                            type = adError.errorType.toString(),
                            description = message
                        )
                    )
                } else {
                    adEventDispatcher.pushEvent(
                        AdEvent.AdErrorEvent.VideoAdError(
                            adRequestInfo = adRequestInfo,
                            adErrorCode = adError.errorCode.toString(),
                            adErrorType = adError.errorType.toString(),
                            errorMessage = message
                        )
                    )
                }
            }
            // Every error is logged, whether fatal or not.
            Logger.e(
                LogTag.ADS_INFO, "VAES sdk error: " +
                        "errorCode: ${adError.errorCode}, " +
                        "errorName: ${adError.errorName}, " +
                        "details: ${adError.errorDetails} "
            )
        }
    }

    private fun getTrackingEventListener(adRequestInfo: AdRequestInfo): OnTrackingEventListener {
        return object : OnTrackingEventListener {
            override fun onTrackingEvent(event: TrackingEvents.Event, adInfo: AdInfo?) {
                // Only IllegalArgumentException is swallowed. Any other exception thrown while
                // tracking reaches the SDK listener caller. An event fired before any ad is set
                // has no ad to build metadata from and is skipped.
                try {
                    // The elvis return leaves onTrackingEvent before trackEvents runs, so no
                    // metadata is built.
                    trackEvents(
                        event = event,
                        adInfo = adInfo ?: return,
                        adRequestInfo = adRequestInfo
                    )
                } catch (e: IllegalArgumentException) {
                    // Events that can't be tracked are ignored
                }
            }
        }
    }

    /**
     * Maps SDK tracking events to client-side AdEvents and builds fresh metadata for each event;
     * any event not listed here is ignored.
     */
    private fun trackEvents(
        event: TrackingEvents.Event,
        adInfo: AdInfo,
        adRequestInfo: AdRequestInfo,
    ) {
        when (event) {
            // The viewability tracker is given the metadata before the loading event goes out, so
            // listeners reacting to AdLoading find it already set.
            TrackingEvents.Event.LOADING -> {
                val adMetadata = adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                clientViewabilityTracker.videoAdType = ClientViewabilityTracker.VideoAdType.Client(adRequestInfo, adMetadata)
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdLoading(adMetadata))
            }
            TrackingEvents.Event.START -> adEventDispatcher.pushEvent(
                AdEvent.ClientSide.AdPlaybackStarted(
                    adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                )
            )
            TrackingEvents.Event.RESUME -> adEventDispatcher.pushEvent(
                AdEvent.ClientSide.AdResume(
                    adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                )
            )
            TrackingEvents.Event.PAUSE -> adEventDispatcher.pushEvent(
                AdEvent.ClientSide.AdPause(
                    adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                )
            )
            // The SDK's impression, not its START event, marks the Start completion rate.
            TrackingEvents.Event.IMPRESSION -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdCompletionRate(
                        CompletionRate.Start,
                        adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                    )
                )
            }
            TrackingEvents.Event.FIRST_QUARTILE -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdCompletionRate(
                        CompletionRate.FirstQuartile,
                        adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                    )
                )
            }
            TrackingEvents.Event.MIDPOINT -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdCompletionRate(
                        CompletionRate.Midpoint,
                        adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                    )
                )
            }
            TrackingEvents.Event.THIRD_QUARTILE -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdCompletionRate(
                        CompletionRate.ThirdQuartile,
                        adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                    )
                )
            }
            // Builds the metadata once for both events and sends the playback-completed event
            // before the Finish completion rate.
            TrackingEvents.Event.COMPLETE -> {
                val metadata = adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdPlaybackCompleted(metadata))
                adEventDispatcher.pushEvent(AdEvent.ClientSide.AdCompletionRate(CompletionRate.Finish, metadata))
            }
            TrackingEvents.Event.BUFFERING_START -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdBufferingStart(
                        adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                    )
                )
            }
            TrackingEvents.Event.BUFFERING_END -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdBufferingEnd(
                        adMetadataHelper.createAdMetadata(adInfo, adRequestInfo)
                    )
                )
            }
            // Click-through also carries whether the ad is an app-install ad.
            TrackingEvents.Event.CLICK_THROUGH -> {
                adEventDispatcher.pushEvent(
                    AdEvent.ClientSide.AdClickThrough(
                        adMetadataHelper.createAdMetadata(adInfo, adRequestInfo),
                        isAppInstallAd = adInfo.isAppInstallAd()
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Pauses the SDK directly on going inactive, as well as the pause the pipeline applies when it
     * sees AdsPlaying while inactive.
     */
    override fun onInactive() {
        super.onInactive()
        amazonVideoAds.onPause()
    }

    /**
     * The request is disposed before the player is released, so no new fetch starts against a
     * released player; super runs last.
     */
    override fun onDestroy() {
        adRequestDis?.dispose()
        adsManager?.releasePlayer()
        super.onDestroy()
    }

    companion object
}
