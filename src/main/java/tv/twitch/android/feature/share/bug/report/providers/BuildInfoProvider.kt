/*
 * Builds a plain-text block of build and device details for a bug report. The body always lists
 * app version, video player implementation, device model and brand, OS release and API level, and
 * the API language code. Debug configurations add package name, git branch and hash, a commit
 * link, build date and screen size in dp. No file is attached.
 */
package tv.twitch.android.feature.share.bug.report.providers

import android.content.Context
import android.os.Build
import java.io.File
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment
import tv.twitch.android.util.DebugInfoProvider

class BuildInfoProvider @Inject constructor(
        private val buildConfigUtil: BuildConfigUtil,
        private val buildVersionProvider: IBuildConfig,
        private val playerSelectionExperiment: PlayerSelectionExperiment
) : DebugInfoProvider {
    /**
     * The commit hash from the git info is appended directly to this base to form the commit link.
     */
    private val GITHUB_COMMIT_BASE_LINK = "https://git.example/team/app/commit/"

    override fun isEnabled(): Boolean {
        return true
    }

    override fun debugInfoTitleText(): String {
        return "Build Info"
    }

    override fun debugInfoBodyText(context: Context): String {
        val debugInfo = StringBuilder().apply {
            //general build info
            append("App Version: ${buildVersionProvider.getVersionName()} (${buildVersionProvider.getVersionCode()})\n")
            append("Video Player: ${playerSelectionExperiment.playerImplementation.name}\n")
            append("Device: ${Build.MODEL}, ${Build.BRAND}\n")
            append("Android OS: ${Build.VERSION.RELEASE} (API Level = ${Build.VERSION.SDK_INT})\n")
            append("Locale: ${LocaleUtil.create().getApiLanguageCodeFromLocale()}\n")

            //debug build specific info
            if (buildConfigUtil.isDebugConfigEnabled()) {
                append("Package Name: ${context.packageName}\n")
                append("Git Branch_Hash: ${buildConfigUtil.getGitInfo()}\n")
                // The git info is split on underscores and the last piece is used as the hash; for
                // "main_abc123" the link ends in "abc123".
                append("GitHub Link: $GITHUB_COMMIT_BASE_LINK${buildConfigUtil.getGitInfo().split("_").lastOrNull()}\n")
                append("Build Date: ${DateUtil.localizedDate(context, buildConfigUtil.getBuildDate())}\n")
                // This last line has no trailing newline, unlike the earlier ones.
                append("Resolution: ${displayDensityDebugString(context)}")
            }
        }

        return debugInfo.toString()
    }

    private fun displayDensityDebugString(context: Context): String {
        val displayMetrics = context.resources.displayMetrics
        // Dividing pixels by density gives dp; a 1080 px wide screen at density 3.0 reports w =
        // 360.0.
        val dpHeight = displayMetrics.heightPixels / displayMetrics.density
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        return "w = $dpWidth, h = $dpHeight"
    }

    override fun debugInfoFile(context: Context): File? {
        return null
    }
}
