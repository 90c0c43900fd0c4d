/*
 * Builds mobile-web URIs and cookies that identify the app session, user and device to pages
 * loaded in a web view. createBuilder picks the scheme and host, then appends a fixed set of query
 * parameters. generateTachyonCookies builds three secure cookies for the twitch.tv domain. The
 * returned builder is still open, so callers can add a path or more parameters before building.
 */
package tv.twitch.android.shared.webview.mobileweb

import android.content.Context
import android.net.Uri
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Cookie
import org.json.JSONObject
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.analytics.AppSessionIdTracker

class TwitchMobileWebUri @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val appSessionIdTracker: AppSessionIdTracker,
    @Named("DeviceId") private val uniqueDeviceId: String,
    private val buildConfig: BuildConfigUtil
) {

    fun createBuilder(context: Context, location: String, domain: String? = null): Uri.Builder {
        val (scheme, authority) = if (buildConfig.isDebugConfigEnabled && domain != null) {
            "http" to domain
        } else {
            "https" to DEFAULT_DNS
        }
        return Uri.Builder()
            .scheme(scheme)
            .authority(authority)
            .appendDefaultQueryParameters(context, location)
    }

    /**
     * The location passed to createBuilder becomes tt_content; the session id and theme are read
     * when the builder is created, so they reflect that moment.
     */
    private fun Uri.Builder.appendDefaultQueryParameters(context: Context, content: String?) =
        appendQueryParameter(QUERY_IS_EMBED, QUERY_VALUE_IS_EMBED_TRUE)
            .appendQueryParameter(QUERY_URL_TT_MEDIUM, TT_MEDIUM_ANDROID)
            .appendQueryParameter(QUERY_URL_TT_CONTENT, content)
            .appendQueryParameter(
                QUERY_URL_SID, appSessionIdTracker.appSessionId
            )
            .appendQueryParameter(QUERY_URL_THEME, getThemeColorString(context))

    /**
     * Night mode is read from the given context on each call, so a theme change shows up in the
     * next built URI.
     */
    private fun getThemeColorString(context: Context) =
        if (ThemeManager.isNightModeEnabled(context)) {
            THEME_COLOR_DARK
        } else {
            THEME_COLOR_LIGHT
        }

    fun generateTachyonCookies(): List<Cookie> {
        return listOf(
            generateDefaultCookie(
                COOKIE_KEY_LANGUAGE, LocaleUtil.create().getUserLanguageCode()
            ),
            generateDefaultCookie(
                COOKIE_KEY_TACHYON_USER, getTachyonUser()
            ),
            generateDefaultCookie(
                COOKIE_KEY_UNIQUE_ID, uniqueDeviceId
            )
        )
    }

    /**
     * Every cookie shares the twitch.tv domain, root path and secure flag; only name and value
     * vary.
     */
    private fun generateDefaultCookie(name: String, value: String) =
        Cookie.Builder()
            .domain("twitch.tv")
            .name(name)
            .path("/")
            .value(value)
            .secure()
            .build()

    /**
     * Yields JSON with id, login and a fixed version "1", read from the account manager each time
     * cookies are generated.
     */
    private fun getTachyonUser(): String {
        val json = JSONObject()
        json.put(JSON_KEY_ID, twitchAccountManager.userId)
        json.put(JSON_KEY_LOGIN, twitchAccountManager.username)
        json.put(JSON_KEY_VERSION, ONLY_TACHYON_USER_JSON_VERSION)
        return json.toString()
    }

    companion object {
        internal const val DEFAULT_DNS = "m.twitch.tv"

        internal const val QUERY_IS_EMBED = "is-embed"
        internal const val QUERY_VALUE_IS_EMBED_TRUE = "true"
        internal const val QUERY_URL_TT_CONTENT = "tt_content"
        internal const val QUERY_URL_TT_MEDIUM = "tt_medium"
        internal const val QUERY_URL_THEME = "theme"
        internal const val QUERY_URL_SID = "sid"
        internal const val TT_MEDIUM_ANDROID = "webview-android"

        internal const val THEME_COLOR_DARK = "dark"
        internal const val THEME_COLOR_LIGHT = "light"
        internal const val COOKIE_KEY_LANGUAGE = "language"
        internal const val COOKIE_KEY_TACHYON_USER = "tachyon-user"
        internal const val JSON_KEY_ID = "id"
        internal const val JSON_KEY_LOGIN = "login"
        internal const val JSON_KEY_VERSION = "version"
        internal const val ONLY_TACHYON_USER_JSON_VERSION = "1"
        internal const val COOKIE_KEY_UNIQUE_ID = "unique_id"
    }
}
