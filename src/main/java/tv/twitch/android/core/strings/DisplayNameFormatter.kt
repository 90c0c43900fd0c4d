/*
 * Picks how a user's name is shown. A display name whose characters all have codes 0 to 127 is
 * used alone, and any other non-empty one is joined with the login through the
 * displayname_and_username format string. The StringResource variant defers lookup until a Context
 * is given, while the Context variants resolve it at once.
 */
package tv.twitch.android.core.strings

import android.content.Context
import tv.twitch.android.util.R

/**
 * Formats display names for display. Display names made only of ASCII (0-127) characters are shown as given,
 * other display names are shown together with the login.
 */
object DisplayNameFormatter {

    @JvmStatic
    fun internationalizedDisplayName(displayName: String?, login: String?): StringResource {
        // The format is chosen only when both names are non-empty. Otherwise the fallback prefers
        // login, then displayName, so an empty but non-null login wins over a non-empty
        // displayName.
        return if (!displayName.isNullOrEmpty() && !login.isNullOrEmpty()) {
            when (isAscii0To127(displayName)) {
                true -> StringResource.fromString(displayName)
                false -> {
                    StringResource.fromStringId(
                        R.string.displayname_and_username,
                        displayName,
                        login
                    )
                }
            }
        } else StringResource.fromString(login ?: displayName ?: "")
    }

    fun nullableInternationalizedDisplayName(
            context: Context,
            displayName: String?,
            login: String?
    ): String? {
        return if (displayName.isNullOrEmpty()) {
            if (login.isNullOrEmpty()) {
                null
            } else {
                login
            }
        } else if (isAscii0To127(displayName)) {
            displayName
        } else {
            context.resources.getString(R.string.displayname_and_username, displayName, login)
        }
    }

    @JvmStatic
    fun internationalizedDisplayName(
        context: Context,
        displayName: String?,
        login: String?
    ): String {
        // The nullable variant returns null when both names are null or empty, and this turns that
        // into an empty string.
        return nullableInternationalizedDisplayName(context, displayName, login).orEmpty()
    }

    private fun isAscii0To127(s: String): Boolean {
        for (char in s) {
            // For example, "é" has code 233, so any name containing it gets the login appended.
            if (char.code > 127) {
                return false
            }
        }

        return true
    }
}
