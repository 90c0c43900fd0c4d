package tv.twitch.android.shared.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * Tells whether this launch is the first one after the app was updated, by comparing the
 * installed version code with the one recorded at the previous check.
 */
class UpgradeChecker @Inject constructor(private val context: Context) {

    private val prefs: SharedPreferences
        get() = SharedPrefsUtil.getUpgradeCheckerPrefs(context)

    /**
     * True once for each newer version; false on the very first launch (nothing recorded yet) and
     * on later launches of the same version. The installed version is recorded every time.
     */
    fun checkForUpgrade(): Boolean {
        val current = installedVersionCode()
        val previous = prefs.getLong(LAST_VERSION_CODE_KEY, NO_VERSION)
        if (previous != current) {
            prefs.edit().putLong(LAST_VERSION_CODE_KEY, current).apply()
        }
        return previous != NO_VERSION && current > previous
    }

    private fun installedVersionCode(): Long {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                info.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            NO_VERSION
        }
    }

    companion object {
        private const val LAST_VERSION_CODE_KEY = "last_version_code"
        private const val NO_VERSION = -1L
    }
}
