/*
 * Reports audio-ad errors in two ways: every error sends VAST error pixels through eventReporter,
 * and fatal errors also go to adTracker as tracking events. The main ad and its companion each
 * have their own entry point and their own tracker call. Lifecycle callbacks are forwarded to
 * eventReporter, and isActive follows the latest onActive or onInactive.
 */
package tv.twitch.android.shared.audio.ads

import javax.inject.Inject
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError
import tv.twitch.android.shared.ads.tracking.AdTracker
import tv.twitch.android.shared.ads.tracking.EventReporterKt
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent

class AudioAdErrorReporter @Inject constructor(
    private val adTracker: AdTracker,
    private val eventReporter: EventReporterKt,
) : LifecycleAware {
    /**
     * Starts false and only becomes true once onActive is called.
     */
    private var isActive: Boolean = false

    override fun isActive(): Boolean {
        return isActive
    }

    override fun onActive() {
        isActive = true
        eventReporter.onActive()
    }

    override fun onInactive() {
        isActive = false
        eventReporter.onInactive()
    }

    /**
     * These three callbacks only forward and leave isActive unchanged.
     */
    override fun onViewDetached() {
        eventReporter.onViewDetached()
    }

    override fun onDestroy() {
        eventReporter.onDestroy()
    }

    override fun onConfigurationChanged() {
        eventReporter.onConfigurationChanged()
    }

    /**
     * The pixels are sent for every error, while the tracking event that follows is sent only for
     * fatal ones.
     */
    fun recordError(
        error: AmazonVideoAdsError,
        errorMessage: String?
    ) {
        sendErrorReportingPixels(error)
        recordSpadeError(error, errorMessage)
    }

    fun recordAudioAdCompanionError(
        error: AmazonVideoAdsError,
        errorMessage: String?
    ) {
        sendErrorReportingPixels(error)
        recordCompanionAdSpadeError(error, errorMessage)
    }

    private fun sendErrorReportingPixels(error: AmazonVideoAdsError) {
        eventReporter.reportError(error.toVASTError())
    }

    /**
     * Unlike the companion version this is public, so it can be called without sending pixels.
     */
    fun recordSpadeError(
        error: AmazonVideoAdsError,
        errorMessage: String?
    ) {
        // A null message falls back to the error's string form, so the tracker always gets some
        // text.
        val formattedErrorMessage = errorMessage ?: error.toString()
        // Non-fatal errors stop here; on the recordError path their only report is the pixels
        // already sent.
        if (error.isFatal) {
            adTracker.trackAdError(
                error.errorCode.toString(),
                error.errorType.toString(),
                formattedErrorMessage,
                AvailabilityComponent.AudioAds
            )
        }
    }

    private fun recordCompanionAdSpadeError(
        error: AmazonVideoAdsError,
        errorMessage: String?
    ) {
        val formattedErrorMessage = errorMessage ?: error.toString()
        if (error.isFatal) {
            // Sends the same fields as recordSpadeError, but through the companion-ad tracker
            // call.
            adTracker.trackCompanionAdError(
                error.errorCode.toString(),
                error.errorType.toString(),
                formattedErrorMessage,
                AvailabilityComponent.AudioAds
            )
        }
    }
}
