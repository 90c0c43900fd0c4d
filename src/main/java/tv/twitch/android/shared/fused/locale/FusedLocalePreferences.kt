package tv.twitch.android.shared.fused.locale

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * Keeps the country code of the user's IP address as last fetched.
 */
class FusedLocalePreferences @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "FusedLocalePreferences") {

    /** ISO 3166 alpha-2 country code, or null before the first fetch. */
    var ipCountryCode: String?
        get() = getString(IP_COUNTRY_CODE_KEY, null)
        set(value) = updateString(IP_COUNTRY_CODE_KEY, value)

    private companion object {
        const val IP_COUNTRY_CODE_KEY = "ipCountryCode"
    }
}
