/*
 * Wraps the user's typed feedback as an always-enabled bug report section with a localized title
 * and no attachment.
 */
package tv.twitch.android.feature.share.bug.report.providers

import android.content.Context
import android.content.res.Resources
import java.io.File
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.strings.R
import tv.twitch.android.util.DebugInfoProvider

class FeedbackProvider(private val providedFeedback: String) : DebugInfoProvider {
    override fun isEnabled(): Boolean {
        return true
    }

    override fun debugInfoTitleText(): String {
        return resources.getString(R.string.feedback)
    }

    override fun debugInfoFile(context: Context): File? {
        return null
    }

    override fun debugInfoBodyText(context: Context): String {
        // The feedback is padded with a newline on each side to separate it from the surrounding
        // report text.
        return "\n$providedFeedback\n"
    }

    /**
     * Resources come from the global application context, so the title does not need the context
     * passed to the other methods.
     */
    private val resources: Resources
        get() = ApplicationContext.instance.context.resources
}
