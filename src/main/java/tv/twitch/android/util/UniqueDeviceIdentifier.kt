package tv.twitch.android.util

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * A random id made on first use and kept in the app's files, so it stays the same for this
 * install (unless the debug settings override it).
 */
class UniqueDeviceIdentifier @Inject constructor() {

    fun getUniqueID(context: Context): String {
        // The debug settings' device id override (DebugSettingsDialog saves it), while one is set.
        SharedPrefsUtil.getDebugPrefs(context).getString("device_id_override", null)?.takeIf { it.isNotEmpty() }?.let { return it }
        cachedId?.let { return it }
        synchronized(this) {
            cachedId?.let { return it }
            val id = FileUtil.randomUUIDFromFile(context.applicationContext ?: context, ID_FILE_NAME)
                ?: RandomUtil.generateRandomHexadecimal32Characters()
            cachedId = id
            return id
        }
    }

    companion object {
        private const val ID_FILE_NAME = "unique_device_id"

        @Volatile
        private var cachedId: String? = null

        private val sharedInstance = UniqueDeviceIdentifier()

        @JvmStatic
        fun getInstance(): UniqueDeviceIdentifier = sharedInstance
    }
}
