/*
 * Groups the side effects of ad playback into one class: event reporting, starting a viewability
 * session, metrics tracking, click forwarding and error recording. Each method forwards to one or
 * two of the five injected collaborators and holds no state of its own. Paired calls keep a fixed
 * order: loading is reported before the metrics tracker starts timing, and the tracker finishes
 * loading before start is reported. Error methods build a message and pass it with a code from
 * AppError, VASTError or PlaybackError to ErrorController.notifyAndRecordError; the load and
 * buffer timeout errors also tell the metrics tracker.
 */
package com.amazon.ads.video.player

import android.net.Uri
import android.view.View

import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.EventReporter
import com.amazon.ads.video.OnAdClickListener
import com.amazon.ads.video.error.ErrorController
import com.amazon.ads.video.viewability.ViewabilityMeasurement

import tv.twitch.android.shared.ads.models.sdk.errors.AppError
import tv.twitch.android.shared.ads.models.sdk.errors.PlaybackError
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.shared.ads.tracking.AdPlayerMetricsTracker
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class AdPlayerSideEffects internal constructor(
    private val adViewabilityMeasurement: ViewabilityMeasurement,
    private val eventReporter: EventReporter,
    private val errorController: ErrorController,
    private val adClickListener: OnAdClickListener,
    private val adPlayerMetricsTracker: AdPlayerMetricsTracker
) {

    /**
     * The ad id and its position in the pod are handed to the metrics tracker so the loading
     * interval it starts is tied to that ad.
     */
    fun recordAndAnalyzeLoading(adId: String, adOrderInAdPod: Int) {
        reportLoading()
        adPlayerMetricsTracker.startLoading(adId, adOrderInAdPod)
    }

    /**
     * Loading is closed on the tracker before the start event goes out, so the measured load time
     * does not include the start report.
     */
    fun recordAndAnalyzeStart() {
        adPlayerMetricsTracker.finishLoading()
        reportStart()
    }

    fun recordAndAnalyzePlaybackComplete() {
        reportComplete()
    }

    fun startAdViewabilityAdSession(view: View, adInfo: AdInfo) {
        adViewabilityMeasurement.startAdSession(view, adInfo.adViewabilityModel)
    }

    fun initializeEventReporter(adInfo: AdInfo) {
        eventReporter.initialize(adInfo)
    }

    fun reportBufferingStart() {
        eventReporter.reportBufferingStart()
        adPlayerMetricsTracker.startBuffering()
    }

    /**
     * The tracker interval opened by startBuffering is closed with finishLoading, the same call
     * used when playback starts.
     */
    fun reportBufferingEnd() {
        eventReporter.reportBufferingEnd()
        adPlayerMetricsTracker.finishLoading()
    }

    /**
     * The Int seconds value is widened to Long for the event reporter, so no value is lost.
     */
    fun updateSecondsPlayed(time: Int) {
        eventReporter.updateSecondsPlayed(time.toLong())
    }

    fun reportClickThrough() {
        eventReporter.reportClickThrough()
    }

    fun reportPause() {
        eventReporter.reportPause()
    }

    fun reportResume() {
        eventReporter.reportResume()
    }

    /**
     * adInfo may be null here, so the error can be recorded even when no ad is attached.
     */
    fun recordIllegalStateReportClickError(adInfo: AdInfo?) {
        errorController.notifyAndRecordError(
            adInfo,
            AppError.ERROR_ILLEGAL_STATE_REPORT_CLICK,
            "reportClickThrough: Illegal State. Ad is not playing. Skipping..."
        )
    }

    fun recordInvalidClickThroughError(adInfo: AdInfo) {
        errorController.notifyAndRecordError(
            adInfo,
            AppError.ERROR_INVALID_CLICK_THROUGH,
            "reportClickThrough: Click-Through URL is blank. Skipping..."
        )
    }

    /**
     * Kotlin string templates print a null exception message as "null", so the URI is always in
     * the message even when the exception has no text.
     */
    fun recordFileNotFoundInUriError(adInfo: AdInfo?, exception: Exception, uri: Uri) {
        val message = "Unable to load URI : $uri. ${exception.message}"
        errorController.notifyAndRecordError(adInfo, VASTError.MEDIA_FILE_NOT_FOUND_IN_URI, message)
    }

    /**
     * When the exception carries no message, the error code's own details are sent instead, so the
     * message is never null.
     */
    fun recordPlayerError(adInfo: AdInfo, exception: Exception) {
        errorController.notifyAndRecordError(
            adInfo,
            VASTError.LINEAR_AD_UNPLAYABLE,
            exception.message ?: VASTError.LINEAR_AD_UNPLAYABLE.getErrorDetails()
        )
    }

    fun recordLoadTimeoutError(adInfo: AdInfo) {
        errorController.notifyAndRecordError(
            adInfo,
            VASTError.MEDIA_FILE_LOAD_TIMEOUT,
            VASTError.MEDIA_FILE_LOAD_TIMEOUT.getErrorDetails()
        )
        // The metrics timeout is recorded only after the error has been passed to the error
        // controller.
        adPlayerMetricsTracker.timeout()
    }

    fun recordBufferTimeoutError(adInfo: AdInfo) {
        errorController.notifyAndRecordError(
            adInfo,
            PlaybackError.ERROR_VIDEO_BUFFERING_TIMEOUT,
            PlaybackError.ERROR_VIDEO_BUFFERING_TIMEOUT.getErrorDetails()
        )
        adPlayerMetricsTracker.timeout()
    }

    /**
     * The message is logged only when it is non-null; the recorded error falls back to the code's
     * details in the same way as recordPlayerError.
     */
    fun recordStateTransitionError(adInfo: AdInfo?, exception: Exception) {
        exception.message?.let {
            Logger.e(LogTag.ClientVideoAdPlayer, it)
        }
        errorController.notifyAndRecordError(
            adInfo,
            PlaybackError.ERROR_STATE_TRANSITION,
            exception.message ?: PlaybackError.ERROR_STATE_TRANSITION.getErrorDetails()
        )
    }

    fun recordAdBreakTimeoutError(adInfo: AdInfo?, timeout: Long) {
        // With a 30000 ms timeout the message reads "The Ad Break timeout of (30000 ms) ..."; a
        // null adInfo prints its positions as "null".
        val message =
            "The Ad Break timeout of ($timeout ms) interrupted Ad number (${adInfo?.adPosition}/${adInfo?.adPosition})"
        errorController.notifyAndRecordError(
            adInfo,
            PlaybackError.ERROR_AD_BREAK_TIMEOUT,
            message
        )
    }

    /**
     * A null lowestBitrate is printed as "null" in the message rather than causing a failure.
     */
    fun recordUnexpectedAdSizeError(adInfo: AdInfo?, bitrate: Int, lowestBitrate: Int?) {
        val message =
            "Invalid BitRate specified by application (too low). Requested BitRate [$bitrate]. Lowest BitRate found in VAST [$lowestBitrate]"
        errorController.notifyAndRecordError(
            adInfo,
            VASTError.UNEXPECTED_AD_SIZE,
            message
        )
    }

    fun recordUnexpectedAdDurationError(
        adInfo: AdInfo,
        measuredDurationMillis: Int,
        expectedDurationMillis: Int
    ) {
        val message =
            "Bogus Ad duration measured by the MediaPlayer [$measuredDurationMillis]. Skipping this ad..."
        errorController.notifyAndRecordError(
            adInfo,
            VASTError.UNEXPECTED_AD_DURATION,
            message
        )
    }

    fun recordAdDurationErrorMargin(
        adInfo: AdInfo,
        measuredDurationMillis: Int,
        expectedDurationMillis: Int,
        marginMillis: Int
    ) {
        // The valid range is expected minus and plus the margin; for example, expected 30000 and
        // margin 2000 give "[28000,32000]".
        val message =
            "Invalid value for Measured MediaFile duration ($measuredDurationMillis). " +
                "Valid Range is [${expectedDurationMillis - marginMillis},${expectedDurationMillis + marginMillis}]."
        errorController.notifyAndRecordError(
            adInfo,
            VASTError.UNEXPECTED_AD_DURATION,
            message
        )
    }

    fun onAdClicked() {
        adClickListener.onAdClick()
    }

    private fun reportLoading() {
        eventReporter.reportLoading()
    }

    private fun reportStart() {
        eventReporter.reportStart()
    }

    private fun reportComplete() {
        eventReporter.reportComplete()
    }

    /**
     * No ad exists for an empty pod, so null is passed as the ad info.
     */
    fun reportAdPodEmpty() {
        errorController.notifyAndRecordError(
            null,
            PlaybackError.ERROR_EMPTY_AD_POD,
            "attempted to play an ad pod with 0 ads"
        )
    }

    /**
     * Only the metrics tracker is told about the theatre exit; no event or error is reported here.
     */
    fun reportDestroy() {
        adPlayerMetricsTracker.theatreExit()
    }

    companion object {
        /**
         * A margin of 2000 ms around an expected duration of 15000 ms gives a range of 13000 to
         * 17000 ms.
         */
        const val AD_DURATION_ERROR_MARGIN_MILLIS = 2000 // 2 seconds

        const val MAX_ALLOWED_AD_DURATION_MILLIS = 160000
    }

}
