/*
 * Keeps one cookie's value, domain and expiry in a shared-preferences file and rebuilds it on read
 * under the name in SPARE_KEY_COOKIE_NAME, whatever name it was stored with. Reads return null
 * once the stored expiry has passed or when either string is missing.
 */
package tv.twitch.android.network

import android.content.Context
import javax.inject.Inject
import okhttp3.Cookie
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.util.NullableUtils

class SpareKeyCookieStore @Inject constructor(
    context: Context
) : SharedPreferencesFile(context, "sharedKeyCookieFile") {
    /**
     * No-argument form that takes the application-wide context.
     */
    constructor() : this(ApplicationContext.instance.context)

    fun setSpareKeyCookie(cookie: Cookie?) {
        updateString("cookieValue", cookie?.value)
        updateString("cookieDomain", cookie?.domain)
        // A null cookie stores -1 as its expiry, which the getter treats as already expired.
        updateLong("cookieExpiration", cookie?.expiresAt ?: -1L)
    }

    fun getSpareKeyCookie(): Cookie? {
        val cookieExpiration = getLong("cookieExpiration", -1L)
        // Compares epoch milliseconds; the -1 default for a missing entry is always in the past.
        if (System.currentTimeMillis() > cookieExpiration) return null

        return NullableUtils.ifNotNull(getString("cookieValue"), getString("cookieDomain")) { value, domain ->
            Cookie.Builder()
                .name(SPARE_KEY_COOKIE_NAME)
                .value(value)
                .domain(domain)
                .expiresAt(cookieExpiration)
                .build()
        }
    }

    companion object {
        private const val SPARE_KEY_COOKIE_NAME = "spare_key"
    }
}
