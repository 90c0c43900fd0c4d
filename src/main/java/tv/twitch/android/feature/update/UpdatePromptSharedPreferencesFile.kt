package tv.twitch.android.feature.update

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * Remembers which app version the update prompt last offered, when it was shown, and how many times
 * the user declined to download that version.
 */
class UpdatePromptSharedPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "update_prompt") {

    /** The version code last offered, or null when none has been. */
    val versionCode: Int?
        get() = if (contains(VERSION_CODE_KEY)) getInt(VERSION_CODE_KEY, 0) else null

    /** When the prompt was last shown, in milliseconds since the epoch, or null. */
    val timeMillis: Long?
        get() = if (contains(TIME_MILLIS_KEY)) getLong(TIME_MILLIS_KEY, 0L) else null

    val declineCount: Int
        get() = getInt(DECLINE_COUNT_KEY, 0)

    fun updateTimeMillis(versionCode: Int, timeMillis: Long) {
        preferences.edit()
            .putInt(VERSION_CODE_KEY, versionCode)
            .putLong(TIME_MILLIS_KEY, timeMillis)
            .apply()
    }

    fun updateTimeMillisAndResetDeclineCount(versionCode: Int, timeMillis: Long) {
        preferences.edit()
            .putInt(VERSION_CODE_KEY, versionCode)
            .putLong(TIME_MILLIS_KEY, timeMillis)
            .putInt(DECLINE_COUNT_KEY, 0)
            .apply()
    }

    fun incrementDeclineCount() {
        updateInt(DECLINE_COUNT_KEY, declineCount + 1)
    }

    companion object {
        private const val VERSION_CODE_KEY = "version_code"
        private const val TIME_MILLIS_KEY = "time_millis"
        private const val DECLINE_COUNT_KEY = "decline_count"
    }
}
