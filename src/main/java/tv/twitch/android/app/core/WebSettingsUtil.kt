package tv.twitch.android.app.core

import android.webkit.WebSettings

/**
 * Settings every WebView of the app gets: no file or content access from pages.
 */
object WebSettingsUtil {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun securityHarden(settings: WebSettings) {
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }
}
