package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.IntDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * Counts the minutes of video watched and offers the rating banner once enough have been watched,
 * until the banner is hidden for good.
 */
class RatingBannerPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "rating_banner") {

    private var minutesWatched by IntDelegate(MINUTES_WATCHED_KEY, 0)
    private var isBannerHidden by BooleanDelegate(BANNER_HIDDEN_KEY, false)

    val shouldDisplayBanner: Boolean
        get() = !isBannerHidden && minutesWatched >= MINUTES_WATCHED_BEFORE_BANNER

    /**
     * Stops counting once the threshold is reached, so the stored count stays small.
     */
    fun logMinuteWatched() {
        if (minutesWatched < MINUTES_WATCHED_BEFORE_BANNER) {
            minutesWatched += 1
        }
    }

    fun permanentlyHideBanner() {
        isBannerHidden = true
    }

    companion object {
        private const val MINUTES_WATCHED_KEY = "minutes_watched"
        private const val BANNER_HIDDEN_KEY = "banner_permanently_hidden"
        const val MINUTES_WATCHED_BEFORE_BANNER = 60
    }
}
