package tv.twitch.android.shared.ads.vaes

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker

/**
 * Reports the video ads component's availability from the client-side ad events: an ad that
 * starts playing makes it available, a video ad error unavailable (with the error's message).
 */
class VideoAdAvailabilityTracker @Inject constructor(
    @Named adEventsFlowable: Flowable<AdEvent>,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter() {

    init {
        adEventsFlowable.directSubscribe { event ->
            when (event) {
                is AdEvent.ClientSide.AdPlaybackStarted ->
                    availabilityTracker.trackAvailability(AvailabilityComponent.VideoAds, Availability.Available)
                is AdEvent.AdErrorEvent.VideoAdError ->
                    availabilityTracker.trackAvailability(
                        AvailabilityComponent.VideoAds,
                        Availability.Unavailable(event.errorMessage)
                    )
                else -> Unit
            }
        }
    }
}
