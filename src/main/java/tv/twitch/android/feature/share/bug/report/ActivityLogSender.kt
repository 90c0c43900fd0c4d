/*
 * Builds a bug report from the user's feedback plus debug sections and hands it to a mail app as a
 * send-multiple intent. sendActivityLog first deletes stale debug files from the cache directory,
 * then walks a fixed list of providers. Each enabled provider appends a titled section to the
 * message body, and any file it returns is turned into a content URI through FileProvider for
 * attachment. The recipient depends on the build's bug-reporting flag, and the subject includes
 * the account's display name. A failed launch is reported as a toast instead of being thrown.
 */
package tv.twitch.android.feature.share.bug.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.resources.R.string
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.share.bug.report.providers.BuildInfoProvider
import tv.twitch.android.feature.share.bug.report.providers.ExperimentsInfoProvider
import tv.twitch.android.feature.share.bug.report.providers.FeedbackProvider
import tv.twitch.android.feature.share.bug.report.providers.LogcatInfoProvider
import tv.twitch.android.feature.share.bug.report.providers.SpadeInfoProvider
import tv.twitch.android.feature.share.bug.report.providers.UserInfoProvider
import tv.twitch.android.util.DebugInfoProvider
import tv.twitch.android.util.ToastUtil

@Singleton
class ActivityLogSender @Inject constructor(
    private val appContext: Context,
    private val twitchAccountManager: TwitchAccountManager,
    private val buildConfigUtil: BuildConfigUtil,
    private val buildInfoProvider: BuildInfoProvider,
    @Named("DebugSettingsInfoProvider") private val debugSettingsInfoProvider: DebugInfoProvider,
    private val spadeInfoProvider: SpadeInfoProvider,
    private val experimentsInfoProvider: ExperimentsInfoProvider
) {

    companion object {
        /**
         * Example: a provider titled "Build" produces the header line "----- Build -----".
         */
        private const val DELTA_SEPARATOR_MARK: String = "----- "
    }

    /**
     * Everything here runs synchronously on the caller's thread, including provider text and file
     * creation, before the intent is started.
     */
    fun sendActivityLog(providedFeedback: String) {
        // Make sure all old debug files are removed
        cleanUpDebugFiles()

        // The order of this list is the order of sections in the body and of the attachments.
        val infoProviders = mutableListOf<DebugInfoProvider>()
        // Add user-provided feedback first
        infoProviders.add(FeedbackProvider(providedFeedback))
        // Then add standard providers
        infoProviders.add(UserInfoProvider)
        infoProviders.add(buildInfoProvider)
        infoProviders.add(debugSettingsInfoProvider)
        infoProviders.add(experimentsInfoProvider)
        infoProviders.add(spadeInfoProvider)
        // LogcatInfoProvider is added last
        infoProviders.add(LogcatInfoProvider)

        val logFilePaths = ArrayList<Uri>()
        val sb = StringBuilder()
        for (infoProvider in infoProviders) {
            // A disabled provider contributes neither a section nor a file.
            if (infoProvider.isEnabled) {
                sb.append(DELTA_SEPARATOR_MARK + infoProvider.debugInfoTitleText() + " -----")
                    .append("\n")
                sb.append(infoProvider.debugInfoBodyText(appContext))
                // The two newlines leave a blank line before the next section's header.
                sb.append("\n")
                sb.append("\n")

                // A null file means the provider adds only text.
                infoProvider.debugInfoFile(appContext)?.let {
                    // getUriForFile throws unless the authority, package name plus ".provider",
                    // matches a declared FileProvider whose paths cover the file.
                    logFilePaths.add(
                        FileProvider.getUriForFile(
                            appContext,
                            appContext.packageName + ".provider",
                            it
                        )
                    )
                }
            }
        }

        val message = Intent(Intent.ACTION_SEND_MULTIPLE)
        // NEW_TASK is required because the intent is started from the application context, not
        // from an Activity.
        message.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        message.type = "text/plain"

        // Use Gmail as the target app
        message.setPackage("com.google.android.gm")
        // The build flag chooses between the internal and the beta address resource.
        val feedbackEmailAddress = appContext.getString(
            if (buildConfigUtil.bugReportingEnabled())
                string.feedback_email_address_internal
            else
                string.feedback_email_address_beta
        )

        message.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(feedbackEmailAddress)
        )
        message.putExtra(
            Intent.EXTRA_SUBJECT,
            "Twitch Android User Report by ${twitchAccountManager.displayName}"
        )
        message.putExtra(
            Intent.EXTRA_TEXT,
            sb.toString()
        )
        // The extra is set even when no provider produced a file, leaving the list empty.
        message.putParcelableArrayListExtra(
            Intent.EXTRA_STREAM,
            logFilePaths
        )

        // This catches ActivityNotFoundException when the targeted package is not installed. An
        // exception without a message yields an empty toast.
        try {
            appContext.startActivity(message)
        } catch (e: Exception) {
            ToastUtil.create(appContext).showToast(e.localizedMessage ?: "")
        }
    }

    /**
     * Names are matched by substring anywhere in the name, and only plain files directly in the
     * cache directory are considered; subdirectories are not entered.
     */
    private fun cleanUpDebugFiles() {
        // Delete any remaining spade-debug or logcat files
        if (appContext.cacheDir.exists()) {
            appContext.cacheDir.listFiles()?.forEach {
                if (it != null && it.isFile) {
                    val name = it.name
                    if (name.contains("spade-debug-") || name.contains("logcat-")) {
                        it.delete()
                    }
                }
            }
        }
    }
}
