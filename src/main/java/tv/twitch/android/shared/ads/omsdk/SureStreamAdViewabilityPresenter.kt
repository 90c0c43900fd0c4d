/*
 * Drives open-measurement viewability tracking for SureStream ads from the shared ad event stream.
 * The host calls initialize with the ad's view. That call clears earlier subscriptions, registers
 * friendly obstructions and starts listening for SureStream events. A Start completion rate
 * decodes the ad's verifications; on success it prepares and starts a measurement session on that
 * view, and on failure it logs the errors. Later quartile, pause, resume, buffering and click
 * events are forwarded to the same measurement object, which onDestroy tears down.
 */
package tv.twitch.android.shared.ads.omsdk

import android.view.View
import com.amazon.ads.video.viewability.ClientViewabilityTracker
import com.amazon.ads.video.viewability.ViewabilityMeasurement
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event
import tv.twitch.android.shared.ads.tracking.Traverser
import tv.twitch.android.shared.ads.vaes.toVideoAdsSdkPosition
import tv.twitch.android.shared.ads.verification.AdVerificationParser
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.async

class SureStreamAdViewabilityPresenter @Inject constructor(
    private val adViewabilityMeasurement: ViewabilityMeasurement,
    private val obstructingViewsSupplier: ObstructingViewsSupplier,
    private val traverser: Traverser,
    private val adVerificationParser: AdVerificationParser,
    private val adVerificationBridge: SureStreamAdVerificationsBridge,
    @param:Named private val adEvents: Flowable<AdEvent>,
    private val crashReporterUtil: CrashReporterUtil,
    private val clientViewabilityTracker: ClientViewabilityTracker
) : BasePresenter() {

    /**
     * Emits Unit each time onConfigurationChanged runs.
     */
    private val configurationChangedSubject =
        EventDispatcher<Unit>()

    fun initialize(adView: View) {
        // Disposing first means calling initialize again, say for a new ad view, leaves only one
        // set of subscriptions and does not duplicate event handling.
        disposeAll()

        // Obstructions found by traversing adView are tagged NOT_VISIBLE and appended after the
        // supplier's own obstructing views; both sets are registered in one call.
        directSubscribe(traverser.findObstructingViews(adView).async()) { obstructingViews ->
            adViewabilityMeasurement.addFriendlyObstructions(
                obstructingViewsSupplier.allObstructingViews.toMutableList() +
                        obstructingViews.map {
                            Obstruction(it, Obstruction.Purpose.NOT_VISIBLE)
                        })
        }

        // Only SureStream events reach this handler, and SureStream subtypes not listed below are
        // ignored.
        directSubscribe(adEvents.ofType(AdEvent.SureStream::class.java)) { event ->
            when (event) {
                is AdEvent.SureStream.AdCompletionRate -> adCompletionRate(event.completionRate, event.sureStreamAdMetadata, adView)
                is AdEvent.SureStream.AdResume -> adResume(event.sureStreamAdMetadata)
                is AdEvent.SureStream.AdPause -> adPause(event.sureStreamAdMetadata)
                is AdEvent.SureStream.AdBufferingStart -> adBufferingStart(event.sureStreamAdMetadata)
                is AdEvent.SureStream.AdBufferingEnd -> adBufferingEnd(event.sureStreamAdMetadata)
                is AdEvent.SureStream.VideoAdClick -> reportVideoAdClick()
                else -> { }
            }
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        configurationChangedSubject.pushEvent(Unit)
    }

    private fun adCompletionRate(
        completionRate: CompletionRate,
        sureStreamAdMetadata: SureStreamAdMetadata,
        adView: View
    ) {
        // Start is the only rate that sets up a measurement session; every other rate only reports
        // a progress event.
        when (completionRate) {
            CompletionRate.Start -> {
                val verificationsParseResult = adVerificationParser.decodeVerification(sureStreamAdMetadata)
                // The tracker's ad type is set before the decode result is checked, so it is set
                // even when verifications fail to decode.
                clientViewabilityTracker.videoAdType = ClientViewabilityTracker.VideoAdType.SureStream(sureStreamAdMetadata)
                // A session is prepared and started only when decoding produced an item; a null
                // item means no OM session exists for this ad.
                if (verificationsParseResult.item != null) {
                    // prepare must run before startAdSession, because it supplies the ad break
                    // position and the converted VAST the session is built from.
                    adViewabilityMeasurement.prepare(
                        sureStreamAdMetadata.adBreakPosition.toVideoAdsSdkPosition(),
                        adVerificationBridge.convertAdVerificationsToVast(
                            sureStreamAdMetadata.id,
                            verificationsParseResult.item
                        )
                    )
                    adViewabilityMeasurement.startAdSession(
                        adView,
                        sureStreamAdMetadata.adViewabilityModel
                    )
                } else {
                    // Every decode error is logged on its own; with two errors, two non-fatals are
                    // reported before the summary below.
                    verificationsParseResult.errors.forEach {
                        crashReporterUtil.logTaggedNonFatalException(
                            LogTag.ADS,
                            it,
                            R.string.unable_to_start_surestream_om
                        )
                    }
                    // One extra non-fatal always follows and carries the raw adVerifications
                    // value, so the failing input is logged even when the error list is empty.
                    crashReporterUtil.logTaggedNonFatalException(
                        LogTag.ADS,
                        IllegalArgumentException(sureStreamAdMetadata.adVerifications),
                        R.string.unable_to_start_surestream_om
                    )
                }
                // START and then IMPRESSION are sent whether or not the session started, and
                // always in that order.
                adViewabilityMeasurement.onViewabilityTrackingModelEvent(
                    Event.START,
                    sureStreamAdMetadata.adViewabilityModel
                )
                adViewabilityMeasurement.onViewabilityTrackingModelEvent(
                    Event.IMPRESSION,
                    sureStreamAdMetadata.adViewabilityModel
                )
            }
            else -> {
                // Handle and report all the other events
                when (completionRate) {
                    // Each quartile maps to its matching tracking event, and Finish maps to
                    // COMPLETE; any other rate sends nothing.
                    CompletionRate.FirstQuartile ->
                        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
                            Event.FIRST_QUARTILE,
                            sureStreamAdMetadata.adViewabilityModel
                        )
                    CompletionRate.Midpoint ->
                        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
                            Event.MIDPOINT,
                            sureStreamAdMetadata.adViewabilityModel
                        )
                    CompletionRate.ThirdQuartile ->
                        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
                            Event.THIRD_QUARTILE,
                            sureStreamAdMetadata.adViewabilityModel
                        )
                    CompletionRate.Finish ->
                        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
                            Event.COMPLETE,
                            sureStreamAdMetadata.adViewabilityModel
                        )
                    else -> {}
                }
            }
        }
    }

    /**
     * Pause, resume and buffering handlers each forward one fixed event with the ad's viewability
     * model.
     */
    private fun adResume(sureStreamAdMetadata: SureStreamAdMetadata) {
        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
            Event.RESUME,
            sureStreamAdMetadata.adViewabilityModel
        )
    }

    private fun adPause(sureStreamAdMetadata: SureStreamAdMetadata) {
        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
            Event.PAUSE,
            sureStreamAdMetadata.adViewabilityModel
        )
    }

    private fun adBufferingStart(sureStreamAdMetadata: SureStreamAdMetadata) {
        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
            Event.BUFFERING_START,
            sureStreamAdMetadata.adViewabilityModel
        )
    }

    private fun adBufferingEnd(sureStreamAdMetadata: SureStreamAdMetadata) {
        adViewabilityMeasurement.onViewabilityTrackingModelEvent(
            Event.BUFFERING_END,
            sureStreamAdMetadata.adViewabilityModel
        )
    }

    private fun reportVideoAdClick() {
        // The click is reported without ad metadata, so it applies to whatever session the
        // measurement object currently holds.
        adViewabilityMeasurement.reportClickThrough()
    }

    override fun onDestroy() {
        // The measurement session is destroyed before the base presenter's own cleanup runs.
        adViewabilityMeasurement.destroy()
        super.onDestroy()
    }
}
