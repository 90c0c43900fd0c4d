/*
 * Creates one ad player for each playAds call and forwards pause, resume, release and
 * click-through calls to it. playAds checks that the three client callbacks are non-null. It wraps
 * each callback so an exception it throws is logged as non-fatal instead of reaching the player,
 * then builds the player through the factory. Next it registers friendly obstructions with
 * viewability measurement, loads the ad pod into the view group and applies the volume. The
 * control methods do nothing until playAds has stored a player, and all of them except
 * reportClickThrough are synchronized on this instance.
 */
package com.amazon.ads.video.player

import android.view.ViewGroup
import com.amazon.ads.video.AdsManager
import com.amazon.ads.video.OnAdClickListener
import com.amazon.ads.video.PauseContentHandler
import com.amazon.ads.video.R
import com.amazon.ads.video.ResumeContentHandler
import com.amazon.ads.video.TrackingEventAndErrorListener
import com.amazon.ads.video.utils.ValidatorUtils
import com.amazon.ads.video.viewability.ViewabilityMeasurement
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.ads.models.sdk.VAST

/**
 * Implements [AdsManager].
 */
class AdsManagerImpl(private val adViewabilityMeasurement: ViewabilityMeasurement,
    private val viewGroup: ViewGroup,
    private val adPod: VAST,
    private val playerFactory: PlayerFactory,
    private val trackingEventAndErrorListener: TrackingEventAndErrorListener): AdsManager {

    /**
     * Written only by playAds, so a second playAds call replaces the reference and the control
     * methods then act on the newer player.
     */
    private var adPlayer: IClientVideoAdPlayer? = null

    @Synchronized
    override fun playAds(pauseContentClientHandler: PauseContentHandler,
        resumeContentClientHandler: ResumeContentHandler,
        adClickClientListener: OnAdClickListener,
        obstructions: List<Obstruction>?,
        volume: Float?) {
        ValidatorUtils.notNull("Pause Content Client Handler", pauseContentClientHandler)
        ValidatorUtils.notNull("Resume Content Client Handler", resumeContentClientHandler)
        ValidatorUtils.notNull("Ad Click Client Listener", adClickClientListener)

        // The pause and resume wrappers catch only RuntimeException, while the click wrapper below
        // catches any Exception, so a checked exception from onAdClick is also logged.
        val wrappedClientPauseContentHandler = PauseContentHandler {
            try {
                pauseContentClientHandler.pauseContent()
            } catch (e: RuntimeException) {
                CrashReporterUtil.logNonFatalException(e, R.string.ads_manager_pause_content)
            }
        }
        val wrappedClientResumeContentHandler = ResumeContentHandler {
            try {
                resumeContentClientHandler.resumeContent()
            } catch (e: RuntimeException) {
                CrashReporterUtil.logNonFatalException(e, R.string.ads_manager_resume_content)
            }
        }
        val wrappedClientAdClickHandler = OnAdClickListener {
            try {
                adClickClientListener.onAdClick()
            } catch (e: Exception) {
                CrashReporterUtil.logNonFatalException(e, R.string.ads_manager_ad_click)
            }
        }
        // The factory receives the wrapped handlers, so a client callback that throws during
        // playback is reported through CrashReporterUtil rather than propagating into the player.
        val player = playerFactory.createAdPlayer(wrappedClientPauseContentHandler,
                wrappedClientResumeContentHandler,
                wrappedClientAdClickHandler,
                trackingEventAndErrorListener,
                adViewabilityMeasurement).also {
            adPlayer = it
        }
        // A null obstruction list is registered as an empty list, and this happens before the pod
        // is loaded.
        adViewabilityMeasurement.addFriendlyObstructions(obstructions.orEmpty())
        player.loadPlayer(viewGroup, adPod)
        player.setVolume(volume)
    }

    @Synchronized
    override fun pause() {
        adPlayer?.pause()
    }

    @Synchronized
    override fun resume() {
        adPlayer?.resume()
    }

    @Synchronized
    override fun releasePlayer() {
        adPlayer?.release()
    }

    override fun reportClickThrough() {
        // Without a stored player nothing is reported. Viewability is notified before the player,
        // so if the viewability call throws, the player's report is skipped and the exception is
        // logged.
        adPlayer?.let { player ->
            try {
                adViewabilityMeasurement.reportClickThrough()
                player.reportClickThrough()
            } catch (e: RuntimeException) {
                CrashReporterUtil.logNonFatalException(e, R.string.ads_manager_report_clickthrough)
            }
        }
    }
}
