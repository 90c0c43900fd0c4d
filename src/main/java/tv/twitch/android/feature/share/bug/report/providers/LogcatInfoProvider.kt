/*
 * Dumps the device log once into a cache temp file for a bug report; debugInfoBodyText stores that
 * file in shared state and names it, and debugInfoFile returns it, so the body text must be built
 * first.
 */
package tv.twitch.android.feature.share.bug.report.providers

import android.content.Context
import java.io.File
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.util.DebugInfoProvider
import tv.twitch.android.util.ToastUtil

/**
 * [DebugInfoProvider] for Logcat information.
 */
object LogcatInfoProvider : DebugInfoProvider {

    private var logcatFile: File? = null

    override fun debugInfoTitleText() = "Logcat Output"

    override fun debugInfoBodyText(context: Context): String {
        // Cleared first so that a throwing createTempFile leaves no earlier report's file
        // attached.
        logcatFile = null
        val tempFile = File.createTempFile("logcat-", ".txt", context.cacheDir)
        try {
            // Copy the results of calling `logcat` to app internal storage.
            Runtime.getRuntime().exec("logcat -d -f " + tempFile.absolutePath).waitFor()
        } catch (e: Exception) {
            ToastUtil.create(context).showToast("Unable to grab Logcat logs!")
        }
        // Set even after a failed dump, so the attached file may be empty.
        logcatFile = tempFile
        return "See attached file: ${logcatFile?.name}"
    }

    override fun debugInfoFile(context: Context): File? {
        return logcatFile
    }

    override fun isEnabled() = BuildConfigUtil.bugReportingEnabled()
}
