package tv.twitch.android.shared.ads.surestream

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Reports each click on a SureStream ad by firing the ad's url from its stream metadata.
 */
class SureStreamAdClickTrackingPresenter @Inject constructor(
    private val sureStreamTrackingApi: SureStreamTrackingApi,
    @Named adEventsFlowable: Flowable<AdEvent>
) : BasePresenter() {

    init {
        adEventsFlowable.ofType(AdEvent.SureStream.VideoAdClick::class.java)
            .directSubscribe { click ->
                // An ad without a url has nothing to report.
                click.sureStreamAdMetadata.url?.let(::fireClickTracking)
            }
    }

    private fun fireClickTracking(url: String) {
        sureStreamTrackingApi.fireTrackingUrl(url).asyncSubscribe({}, {
            Logger.e(LogTag.ADS_INFO, "SureStream ad click tracking failed", it)
        })
    }
}
