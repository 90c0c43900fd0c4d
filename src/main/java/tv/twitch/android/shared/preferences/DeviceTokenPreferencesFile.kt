/*
 * Keeps the time of the last successful device token registration in its own file, as one long
 * under one key.
 */
package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

class DeviceTokenPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "device_token") {

    /**
     * 0 until a registration succeeds, so the first check always registers.
     */
    fun getDeviceTokenLastRefreshedTimeMillis(): Long {
        return getLong(LAST_REFRESHED_TIME_KEY, 0L)
    }

    fun setDeviceTokenLastRefreshedTimeMillis(timeMillis: Long) {
        // The value persists across launches, and later refresh checks compare against it.
        updateLong(LAST_REFRESHED_TIME_KEY, timeMillis)
    }

    companion object {
        private const val LAST_REFRESHED_TIME_KEY = "device_token_last_refreshed_time_millis"
    }
}
