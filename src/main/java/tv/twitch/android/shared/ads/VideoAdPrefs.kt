/*
 * Stores ad completion times in the "videoads" preferences file. It keeps one global time, one
 * time per ad break position and, for prerolls, one time per channel. Each reader returns 0 when
 * no time was stored.
 */
package tv.twitch.android.shared.ads

import android.content.Context
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.preferences.SharedPreferencesFile

class VideoAdPrefs @Inject constructor(context: Context) : SharedPreferencesFile(context, "videoads") {

    fun updateLastAdCompleteTime(adPosition: AdBreakPosition, channelId: Int) {
        val date = Date()
        updateLong(LAST_AD_COMPLETION_TIME_KEY, date.time)
        updateLong(getKeyWithAdPosition(adPosition), date.time)

        // Before this channel's time is written, per-channel preroll entries older than 30 seconds
        // are removed. For example, at time 100000 an entry at 60000 goes (70000 > 60000) and one
        // at 80000 stays.
        if (adPosition == AdBreakPosition.Preroll) {
            val prerollPreferences = preferences.all
                .mapNotNull { entry ->
                    if (entry.key.startsWith("channel_preroll") && entry.value is Long) {
                        // Entries whose value is not a Long are skipped, so the cast cannot fail.
                        entry.key to entry.value as Long
                    } else null
                }
            prerollPreferences.forEach { (key, time) ->
                if (date.time - PREROLL_AD_DURATION_MS > time)
                    remove(key)
            }

            updateLong(getKeyForChannel(channelId), date.time)
        }
    }

    val lastWatchedTime: Long
        get() = getLong(LAST_AD_COMPLETION_TIME_KEY, 0)

    fun getLastWatchedPrerollTime(channelId: Int): Long = getLong(getKeyForChannel(channelId), 0)

    private fun getKeyWithAdPosition(position: AdBreakPosition) = "${LAST_AD_COMPLETION_TIME_KEY}_$position"

    internal fun getKeyForChannel(channelId: Int) = "$PREROLL_KEY_PREFIX$channelId"

    companion object {
        private const val LAST_AD_COMPLETION_TIME_KEY = "lastAdCompletionTime"
        private const val PREROLL_KEY_PREFIX = "channel_preroll_"
        private const val PREROLL_AD_DURATION_MS = 1000 * 30
    }
}
