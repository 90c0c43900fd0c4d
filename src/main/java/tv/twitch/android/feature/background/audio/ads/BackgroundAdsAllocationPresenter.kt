/*
 * Sets up ad allocation for background playback and forwards audio-ad calls to the
 * AudioAdsBackgroundPresenter. At construction it registers the edge allocation and audio ads
 * presenters for lifecycle events. It also starts broadcasting each new commercial id from the
 * active ad session over LocalBroadcastManager. Callers then bind allocation, pass in a last
 * commercial id or an audio ads context, and route notification actions through it.
 */
package tv.twitch.android.feature.background.audio.ads

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.theatre.ads.AdEdgeAllocationPresenter
import tv.twitch.android.models.ads.PbypMidrollRequest
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.models.AudioAdsContext
import tv.twitch.android.shared.ads.tracking.AdTracker

class BackgroundAdsAllocationPresenter @Inject constructor(
    private val adEdgeAllocationPresenter: AdEdgeAllocationPresenter,
    internal val adTracker: AdTracker,
    internal val audioAdsBackgroundPresenter: AudioAdsBackgroundPresenter,
    private val adSessionContextProvider: AdSessionContextProvider,
    private val localBroadcastManager: LocalBroadcastManager,
) : BasePresenter() {

    init {
        registerSubPresentersForLifecycleEvents(adEdgeAllocationPresenter, audioAdsBackgroundPresenter)
        showAdFormats()
        sendLastCommercialIdToForeground()
    }

    private fun showAdFormats() {
    }

    private fun sendLastCommercialIdToForeground() {
        // Because of distinctUntilChanged, ids A, A, B from successive session contexts produce
        // two broadcasts, A and then B.
        val latestCommercialIdObserver =
            adSessionContextProvider.activeAdSessionContext
                .map {
                    it.adSessionContext.commercialId
                }
                .distinctUntilChanged()

        directSubscribe(latestCommercialIdObserver) { last ->
            val intent = Intent("tv.twitch.android.media.action.sendLastCommercialId").also { intent ->
                intent.putExtra("lastCommercialId", last)
            }
            localBroadcastManager.sendBroadcast(intent)
        }
    }

    fun bindMultiAdFormatAllocation() {
        // An empty midroll request stream is passed, so no PbypMidrollRequest values come from
        // this presenter.
        adEdgeAllocationPresenter.bindMultiAdFormatAllocation(Flowable.empty<PbypMidrollRequest>())
    }

    fun continueAudioAds(audioAdsContext: AudioAdsContext) {
        audioAdsBackgroundPresenter.continueAudioAds(audioAdsContext)
    }

    fun updateLastCommercialId(commercialId: String) {
        adEdgeAllocationPresenter.setLastCommercialId(commercialId)
    }

    fun handleNotificationAction(action: String?) {
        audioAdsBackgroundPresenter.handleNotificationAction(action)
    }
}
