/*
 * Coordinates ad handling for background audio. It registers the allocation presenter and the
 * player ad event updater for lifecycle events. It then wires them up in one call from player
 * metadata, an ads player presenter and optional earlier ad state. Notification actions pass
 * straight through to the allocation presenter.
 */
package tv.twitch.android.feature.background.audio.ads

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.ads.PlayerAdEventUpdater
import tv.twitch.android.shared.ads.models.AudioAdsContext

class BackgroundAudioAdsCoordinatorPresenter @Inject constructor(
    private val backgroundAdsAllocationPresenter: BackgroundAdsAllocationPresenter,
    private val playerAdEventUpdater: PlayerAdEventUpdater,
    private val adSessionContextProvider: AdSessionContextProvider,
) : BasePresenter() {

    init {
        registerSubPresentersForLifecycleEvents(
            backgroundAdsAllocationPresenter,
            playerAdEventUpdater
        )
    }

    /**
     * The ads player presenter is attached and the metadata bound before allocation starts. The
     * commercial id is set and audio ads resumed only when the matching argument is non-null; for
     * example, a null audioAdsContext skips resuming.
     */
    fun bindPlayerAdEvents(
        playerMetadataEvents: Flowable<PlayerEvent>,
        audioAdsContext: AudioAdsContext?,
        lastCommercialId: String?,
        adsPlayerPresenter: AdsPlayerPresenter,
    ) {
        adSessionContextProvider.attachAdsPlayerPresenter(adsPlayerPresenter)
        playerAdEventUpdater.bindPlayerMetadataObserver(playerMetadataEvents)
        backgroundAdsAllocationPresenter.bindMultiAdFormatAllocation()
        lastCommercialId?.let { backgroundAdsAllocationPresenter.updateLastCommercialId(it) }
        audioAdsContext?.let { backgroundAdsAllocationPresenter.continueAudioAds(it) }
    }

    fun handleNotificationAction(action: String?) {
        backgroundAdsAllocationPresenter.handleNotificationAction(action)
    }
}
