/*
 * Turns a broadcaster language into a display name: the sign-language and other cases come from
 * string resources, and every other value is read as a locale tag.
 */
package tv.twitch.android.shared.language.picker.util

import android.content.Context
import java.util.Locale
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

fun BroadcasterLanguage.displayName(context: Context): String {
    return when (this) {
        BroadcasterLanguage.AmericanSignLanguage -> {
            context.getString(
                R.string.american_sign_language
            )
        }

        BroadcasterLanguage.Other -> {
            context.getString(R.string.language_other)
        }

        else -> {
            // apiValue is parsed as a BCP 47 tag and named in the device's default locale, so a
            // tag of "de" shows "German" on an English device.
            Locale.forLanguageTag(apiValue).getDisplayLanguage()
        }
    }
}
