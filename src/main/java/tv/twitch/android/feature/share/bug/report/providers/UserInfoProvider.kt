/*
 * Supplies the signed-in account's username, display name and user ID as text for a bug report,
 * with no attachment, and is always enabled.
 */
package tv.twitch.android.feature.share.bug.report.providers

import android.content.Context
import java.io.File
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.util.DebugInfoProvider

/**
 * [DebugInfoProvider] for user/account information.
 */
object UserInfoProvider : DebugInfoProvider {
    override fun debugInfoTitleText() = "User Info"

    override fun debugInfoBodyText(context: Context): String {
        // A new account manager is created on each call, so the values are read when the report is
        // built.
        val accountManager = TwitchAccountManager()
        return "Username: ${accountManager.username}\nDisplay name: ${accountManager.displayName}\nUser ID: ${accountManager.userId}"
    }

    override fun debugInfoFile(context: Context): File? {
        return null
    }

    override fun isEnabled() = true
}
