package tv.twitch.android.feature.theatre.ads

import android.os.Bundle

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AudioAdsContext

/**
 * Keeps the audio ad related data (the ads context and the last commercial id) from the time the audio ad
 * gets sent to background, updating [audioAdsContext] and [lastCommercialId] accordingly, so it can be
 * handed over as a [Bundle].
 */
class AudioAdBackgroundContextProvider @Inject constructor(

    @param:Named private val adsEventFlowable: Flowable<AdEvent>,
    private val adSessionContextProvider: AdSessionContextProvider
) :
    BasePresenter() {

    /**
     * Set only by SendToBackground events, and cleared each time the bundle is built, so a given
     * context is handed over at most once.
     */
    private var audioAdsContext: AudioAdsContext? = null
    /**
     * Unlike the ads context, this is never cleared by building the bundle, so the latest id is
     * sent every time.
     */
    private var lastCommercialId: String? = null

    init {
        directSubscribe(adSessionContextProvider.activeAdSessionContext
            .map { it.adSessionContext.commercialId }
            .distinctUntilChanged(),
            onNext = { commercialId ->
                lastCommercialId = commercialId
            })
    }

    fun getAudioAdsRelatedBundle(): Bundle {
        return Bundle().apply {
            putParcelable("parcelableAudioAdsContext", audioAdsContext)
            // LastCommercialIdProvider reads an intent extra under this same key.
            putString("lastCommercialId", lastCommercialId)
        }.also {
            audioAdsContext = null
        }
    }

    /**
     * Not called from init. Until a caller invokes it, audioAdsContext stays null and the bundle
     * carries no ads context.
     */
    fun listenForContextUpdates() {
        directSubscribe(adsEventFlowable.ofType(AdEvent.AudioAd.SendToBackground::class.java),
            onNext = { sendToBackground ->
                audioAdsContext = sendToBackground.audioAdsContext
            })
    }
}
