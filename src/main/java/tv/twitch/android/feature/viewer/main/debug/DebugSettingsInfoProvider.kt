/*
 * Supplies the title, body and attachment for the debug-settings info. Building the body writes
 * each debug key and its stored boolean to a new temp file in the cache directory, and the
 * attachment getter returns that file. The attachment is null until the body has been built once.
 */
package tv.twitch.android.feature.viewer.main.debug

import android.content.Context
import java.io.File
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.util.DebugInfoProvider

object DebugSettingsInfoProvider: DebugInfoProvider {
    private var debugSettingsFile: File? = null

    override fun debugInfoTitleText(): String {
        return "General Debug Settings Configuration"
    }
    override fun debugInfoBodyText(context: Context): String {
        val sharedPrefs = SharedPrefsUtil.getDebugPrefs(context)
        val debugSettingsDialog = DebugSettingsDialog()
        // Cleared first so that if creating or writing the file fails, the attachment getter
        // returns null instead of an earlier file.
        debugSettingsFile = null
        val settingsFile = File.createTempFile("debug-settings-", ".txt", context.cacheDir)
        debugSettingsDialog.getDebugKeys().forEach {
            // Keys missing from the debug prefs read as false, giving lines such as "some_key ~>
            // false".
            val enabled = sharedPrefs.getBoolean(it, false)
            settingsFile.appendText("$it ~> $enabled\n")
        }
        debugSettingsFile = settingsFile
        return "See attached file: ${debugSettingsFile?.name}"
    }
    override  fun debugInfoFile(context: Context): File? {
        return debugSettingsFile
    }

    override fun isEnabled(): Boolean {
        return BuildConfigUtil.isDebugConfigEnabled() || BuildConfigUtil.isAlpha()
    }
}
