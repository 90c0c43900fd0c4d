/*
 * Keeps bookkeeping about the last successful experiment fetch in the "ExperimentHelper"
 * preferences file: when it happened, the app version code it ran under and a savant settings
 * hash. It also reads a flag for skipping remote values. The obsolete hash key is removed each
 * time an instance is built.
 */
package tv.twitch.android.shared.experiments

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

class ExperimentHelperPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, PREFERENCES_FILE_NAME) {

    init {
        // Drop the lastUpdatedHash key if it's present in shared preferences
        remove(LAST_UPDATED_HASH_KEY)
    }

    /**
     * 0 means no fetch has been recorded; a stored value is wall-clock epoch milliseconds.
     */
    val lastSuccessfulFetchTime: Long
        get() = getLong(LAST_UPDATED_TIME_KEY, 0L)

    fun updateLastSuccessfulFetchTime() {
        updateLong(LAST_UPDATED_TIME_KEY, System.currentTimeMillis())
    }

    /**
     * Null when no hash has been stored yet.
     */
    fun getLastSuccessfulSavantSettingsFetchHash(): String? =
        getString(LAST_UPDATED_SAVANT_SETTINGS_HASH_KEY, null)

    fun updateLastSuccessfulSavantSettingsFetchHash(hash: String) {
        updateString(LAST_UPDATED_SAVANT_SETTINGS_HASH_KEY, hash)
    }

    /**
     * Returns -1 when nothing is stored, a value no Android version code equals.
     */
    fun getAppVersionOfLastSuccessfulFetch(): Int {
        return getInt(LAST_UPDATED_APP_VERSION_CODE_KEY, -1)
    }

    fun updateAppVersionOfLastSuccessfulFetch(appVersionCode: Int) {
        updateInt(LAST_UPDATED_APP_VERSION_CODE_KEY, appVersionCode)
    }

    /**
     * Defaults to false, and nothing in this class writes this key.
     */
    fun shouldSkipRemoteValues() = getBoolean(SKIP_REMOTE_VALUES_KEY, false)

    companion object {
        private const val PREFERENCES_FILE_NAME = "ExperimentHelper"
        private const val LAST_UPDATED_TIME_KEY = "lastUpdatedTime"
        private const val LAST_UPDATED_HASH_KEY = "lastUpdatedHash"
        private const val LAST_UPDATED_APP_VERSION_CODE_KEY = "lastUpdatedAppVersionCode"
        private const val LAST_UPDATED_SAVANT_SETTINGS_HASH_KEY = "savantSettingsLastUpdatedHash"
        private const val SKIP_REMOTE_VALUES_KEY = "skipRemoteValues"
    }
}
