package tv.twitch.android.shared.display.ads.theatre

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.provider.experiments.helpers.DisplayAdsExperimentHelper
import tv.twitch.android.shared.ads.models.display.DisplayAdResponse

/**
 * Debug builds: when the ads debug setting "show stream display ads" is on, a placeholder display
 * ad is shown as soon as the player is bound, so the layout can be checked without a real ad.
 */
class StreamDisplayAdsDebugPresenter @Inject constructor(
    @Named("DebugPrefs") private val debugPreferences: SharedPreferences,
    private val displayAdsExperimentHelper: DisplayAdsExperimentHelper
) : BasePresenter() {

    fun bindPlayerEvents(streamDisplayAdsPresenter: StreamDisplayAdsPresenter) {
        if (!displayAdsExperimentHelper.areDisplayAdsEnabled() ||
            !debugPreferences.getBoolean(SHOW_SDA_KEY, false)
        ) {
            return
        }
        streamDisplayAdsPresenter.showDisplayAd(
            MultiAdFormat.LeftThird,
            DEBUG_AD_SESSION_ID,
            DEBUG_AD_DURATION_SECONDS,
            DisplayAdResponse(DEBUG_AD_HTML, null, DEBUG_AD_WIDTH_PX, DEBUG_AD_HEIGHT_PX)
        )
    }

    companion object {
        /** The key the ads debug settings write the switch to. */
        private const val SHOW_SDA_KEY = "show_stream_display_ads"
        private const val DEBUG_AD_SESSION_ID = "debug-stream-display-ad"
        private const val DEBUG_AD_DURATION_SECONDS = 30
        private const val DEBUG_AD_WIDTH_PX = 160
        private const val DEBUG_AD_HEIGHT_PX = 600
        private const val DEBUG_AD_HTML =
            "<html><body style=\"margin:0;background:#9147FF\"></body></html>"
    }
}
