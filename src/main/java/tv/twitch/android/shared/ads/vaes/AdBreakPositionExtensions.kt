package tv.twitch.android.shared.ads.vaes

import com.amazon.ads.video.RequestBuilder
import tv.twitch.android.models.ads.AdBreakPosition

/** The video ads SDK's name for an ad break's position. */
fun AdBreakPosition.toVideoAdsSdkPosition(): RequestBuilder.AdBreakPosition = when (this) {
    AdBreakPosition.Preroll -> RequestBuilder.AdBreakPosition.preroll
    AdBreakPosition.Midroll -> RequestBuilder.AdBreakPosition.midroll
    AdBreakPosition.Postroll -> RequestBuilder.AdBreakPosition.postroll
}
