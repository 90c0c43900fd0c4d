/*
 * Routes the preload ad player's reporting to per-ad ErrorControllers and their EventReporters,
 * the metrics tracker and viewability measurement. initializeEventReporter must run for an ad
 * before its other per-ad calls, because it binds the ad id to one of two ErrorController
 * instances in adIdToErrorControllerMap. removeReporterFromMap frees that binding and clears the
 * tracker. Per-ad methods look the controller up by id. A miss goes to
 * reportNoErrorControllerAvailable, which also emits NoErrorControllerAvailable on the stream from
 * sendEventToPresenter.
 */
package com.amazon.ads.video.player.preload

import android.view.View
import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.EventReporter
import com.amazon.ads.video.OnAdClickListener
import com.amazon.ads.video.R
import com.amazon.ads.video.error.ErrorController
import com.amazon.ads.video.viewability.ViewabilityMeasurement
import io.reactivex.Flowable
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ads.models.sdk.errors.AppError
import tv.twitch.android.shared.ads.models.sdk.errors.PlaybackError
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.shared.ads.tracking.PreloadAdPlayerMetricsTracker

class PreloadAdPlayerSideEffects constructor(
                                                  private val adViewabilityMeasurement: ViewabilityMeasurement,
                                                  private val errorController1: ErrorController,
                                                  private val errorController2: ErrorController,
                                                  private val adClickListener: OnAdClickListener,
                                                  private val crashReporterUtil: CrashReporterUtil,
                                                  private val adPlayerMetricsTracker: PreloadAdPlayerMetricsTracker) {
    companion object {
        const val MAX_ALLOWED_AD_DURATION_MILLIS = 160000
        const val AD_DURATION_ERROR_MARGIN_MILLIS = 2000
    }

    /**
     * Holds the ad id to controller binding. Only errorController1 or errorController2 are ever
     * stored, so at most two ads are bound at a time.
     */
    private val adIdToErrorControllerMap = mutableMapOf<String, ErrorController>()

    /**
     * Carries the NoErrorControllerAvailable event to whoever subscribes through
     * sendEventToPresenter.
     */
    private val preloadPlayerEventDispatcher = EventDispatcher<PreloadClientVideoAdPlayerStateProcessor.Event>()

    fun sendEventToPresenter(): Flowable<PreloadClientVideoAdPlayerStateProcessor.Event> = preloadPlayerEventDispatcher.eventObserver()

    fun initializeEventReporter(adInfo: AdInfo) {
        val adId: String = adInfo.adId
        // A controller counts as free when no ad id maps to it. For example, ad "a" takes
        // controller 1 and ad "b" takes controller 2. Ad "c" then gets none and goes to the
        // failure report. Once removeReporterFromMap("a") runs, controller 1 is free again.
        val errorController1IsAvailable = !adIdToErrorControllerMap.containsValue(this.errorController1)
        val errorController2IsAvailable = !adIdToErrorControllerMap.containsValue(this.errorController2)
        val availableErrorController: ErrorController? = when{
            errorController1IsAvailable -> {
                // If this ad id already held controller 1, it is now rebound to controller 2
                // because put overwrites the old value, and controller 1 becomes free.
                adIdToErrorControllerMap.put(adId, this.errorController1)
                this.errorController1
            }
            errorController2IsAvailable -> {
                adIdToErrorControllerMap.put(adId, this.errorController2)
                this.errorController2
            }
            else -> null
        }
        val eventReporter = availableErrorController?.eventReporter

        // A null reporter here means neither controller was free.
        if(eventReporter == null) {
            reportNoErrorControllerAvailable()
        } else {
            availableErrorController.eventReporter.initialize(adInfo)
        }
    }

    fun removeReporterFromMap(adId: String) {
        adIdToErrorControllerMap.remove(adId)
        adPlayerMetricsTracker.clearTracker(adId)
    }

    fun reportAdPodEmpty() {
        // This call and reportNoPlayerAvailable go straight to errorController1 with no AdInfo.
        // They skip the map, so they work even when no ad is bound.
        errorController1.notifyAndRecordError(null, PlaybackError.ERROR_EMPTY_AD_POD, "attempted to play an ad pod with 0 ads")
    }

    fun reportNoPlayerAvailable() {
        errorController1.notifyAndRecordError(null, PlaybackError.ERROR_MEDIA_PLAYER_ILLEGAL_STATE, "No available preload player")
    }

    /**
     * Used by every per-ad report. A null or unbound id finds no entry, which logs a non-fatal and
     * sends the presenter event, and the caller's report is then skipped through the safe call.
     */
    private fun getErrorController(adId: String?): ErrorController? =
        adIdToErrorControllerMap[adId].also { errorController ->
            if (errorController == null) {
                reportNoErrorControllerAvailable()
            }
        }

    private fun getEventReporter(adId: String): EventReporter? {
        val errorController: ErrorController? = getErrorController(adId)
        return errorController?.eventReporter
    }

    fun reportLoading(
        adId: String,
        adBreakLength: Int?,
        isInitialLoad: Boolean
    ) {
        getEventReporter(adId)?.reportLoading()
        // The metrics tracker is updated whether or not an event reporter was found.
        adPlayerMetricsTracker.startLoading(adId, adBreakLength, isInitialLoad)
    }

    fun reportStart(adId: String) {
        getEventReporter(adId)?.reportStart()
        adPlayerMetricsTracker.finishLoading(adId)
    }

    fun reportComplete(adId: String) {
        getEventReporter(adId)?.reportComplete()
    }

    fun startAdViewabilityAdSession(
        view: View,
        adInfo: AdInfo
    ) {
        adViewabilityMeasurement.startAdSession(view, adInfo.adViewabilityModel)
    }

    fun reportBufferingStart(adId: String) {
        getEventReporter(adId)?.reportBufferingStart()
        adPlayerMetricsTracker.startBuffering(adId)
    }

    fun reportBufferingEnd(adId: String) {
        getEventReporter(adId)?.reportBufferingEnd()
        // Buffering end is sent to the tracker through finishLoading, the same call that
        // reportStart uses.
        adPlayerMetricsTracker.finishLoading(adId)
    }

    fun updateSecondsPlayed(secondsPlayed: Int, adId: String) {
        // EventReporter takes a Long, so the Int seconds are widened here.
        getEventReporter(adId)?.updateSecondsPlayed(secondsPlayed.toLong())
    }

    fun reportClickThrough(adId: String) {
        getEventReporter(adId)?.reportClickThrough()
    }

    fun reportPause(adId: String) {
        getEventReporter(adId)?.reportPause()
    }

    fun reportResume(adId: String) {
        getEventReporter(adId)?.reportResume()
    }

    fun recordInvalidClickThroughError(adInfo: AdInfo) {
        getErrorController(adInfo.adId)?.notifyAndRecordError(
            adInfo,
            AppError.ERROR_INVALID_CLICK_THROUGH,
            "reportClickThrough: Click-Through URL is blank. Skipping..."
        )
    }

    fun recordPlayerError(adInfo: AdInfo, exception: Exception) {
        getErrorController(adInfo.adId)?.notifyAndRecordError(
            adInfo,
            VASTError.LINEAR_AD_UNPLAYABLE,
            exception.message ?: "player error"
        )
    }

    fun recordLoadTimeoutError(adInfo: AdInfo) {
        // For both timeouts, the error is recorded first. Then the tracker's timeout is called for
        // the same ad id, even if no controller was bound.
        getErrorController(adInfo.adId)?.notifyAndRecordError(adInfo, VASTError.MEDIA_FILE_LOAD_TIMEOUT, "load timeout error")
        adPlayerMetricsTracker.timeout(adInfo.adId)
    }

    fun recordBufferTimeoutError(adInfo: AdInfo) {
        getErrorController(adInfo.adId)
            ?.notifyAndRecordError(adInfo, PlaybackError.ERROR_VIDEO_BUFFERING_TIMEOUT, "buffer timeout error")
        adPlayerMetricsTracker.timeout(adInfo.adId)
    }

    fun recordAdBreakTimeoutError(
        info: AdInfo?,
        timeoutInMillis: Long
    ) {
        // With a null info, string concatenation puts the text "null" into the message, and the
        // lookup on the null id fails.
        val message = "The Ad Break timeout of (" + timeoutInMillis + " ms) interrupted Ad number (" +
                info?.adPosition + '/' + info?.adPosition + ')'

        getErrorController(info?.adId)?.notifyAndRecordError(info, PlaybackError.ERROR_AD_BREAK_TIMEOUT, message)
    }

    fun recordUnexpectedAdSizeError(
        info: AdInfo?,
        requestedBitRate: Int,
        mediaFileSize: Int?
    ) {
        val lowestBitRate: Int? = mediaFileSize
        val message = "Invalid BitRate specified by application (too low). Requested BitRate [" +
                requestedBitRate + "]. Lowest BitRate found in VAST [" + lowestBitRate + "]"

        getErrorController(info?.adId)?.notifyAndRecordError(info, VASTError.UNEXPECTED_AD_SIZE, message)
    }

    fun recordUnexpectedAdDurationError(adInfo: AdInfo, mediaFileDurationInMillis: Int, expectedDuration: Int) {
        val message = "Bogus Ad duration measured by the MediaPlayer [" + mediaFileDurationInMillis +
                "]. Skipping this ad..."

        getErrorController(adInfo.adId)?.notifyAndRecordError(adInfo, VASTError.UNEXPECTED_AD_DURATION, message)
    }

    fun recordAdDurationErrorMargin(adInfo: AdInfo, mediaFileDuration: Int, expectedDuration: Int, durationErrorMargin: Int) {
        // The range is expected plus or minus the margin. For example, expected 30000 with margin
        // 2000 gives "Valid Range is [28000,32000]".
        val message = "Invalid value for Measured MediaFile duration (" + mediaFileDuration + "). " +
                "Valid Range is [" + (expectedDuration - durationErrorMargin) + "," +
                (expectedDuration + durationErrorMargin) + "]."

        getErrorController(adInfo.adId)?.notifyAndRecordError(adInfo, VASTError.UNEXPECTED_AD_DURATION, message)
    }

    fun onAdClicked() {
        adClickListener.onAdClick()
    }

    /**
     * Reports a missing controller in three ways: a non-fatal crash log, an error recorded on
     * errorController1, and an event pushed to the presenter stream.
     */
    private fun reportNoErrorControllerAvailable() {
        crashReporterUtil.logNonFatalException(
            IllegalStateException("no error controller is available for ad"),
            R.string.no_error_controller_exception
        )
        errorController1.notifyAndRecordError(null, PlaybackError.ERROR_MEDIA_PLAYER_ILLEGAL_STATE, "No available error controller")
        preloadPlayerEventDispatcher.pushEvent(PreloadClientVideoAdPlayerStateProcessor.Event.NoErrorControllerAvailable)
    }

    fun reportDestroy() {
        adPlayerMetricsTracker.theatreExit()
    }
}
