/*
 * Configures WebView instances and writes cookies through the injected CookieManager.
 * addAuthCookie stores the logged-in user's token for a URL as two cookies, one marked
 * SameSite=None and a compat copy without SameSite. Both cookie methods turn on cookies and
 * third-party cookies for the given view before writing.
 */
package tv.twitch.android.core.activities.webview

import android.webkit.CookieManager
import android.webkit.WebView
import javax.inject.Inject
import okhttp3.Cookie
import tv.twitch.android.app.core.WebSettingsUtil
import tv.twitch.android.core.user.TwitchAccountManager

class WebViewHelper @Inject constructor(private val accountManager: TwitchAccountManager, private val cookieManager: CookieManager) {

    companion object {
        private const val COOKIE_TOKEN_NAME = "auth-token"
        private const val SECURE_ENTRY = " Secure;"
        private const val THIRD_PARTY_COOKIE_ENTRY = " SameSite=None;"
    }

    fun setWebContentsDebuggingEnabled() {
        WebView.setWebContentsDebuggingEnabled(true)
    }

    /**
     * NullPointerException is declared here because the presenter catches it and turns it into the
     * Error state.
     */
    @Throws(NullPointerException::class)
    fun setDefaultSettings(webview: WebView) {
        val settings = webview.settings
        WebSettingsUtil.securityHarden(settings)
        // These four flags are set after hardening, so they hold even if hardening set the same
        // flags differently.
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
    }

    fun addAuthCookie(webview: WebView, url: String) {
        // With no logged-in user, nothing is written and cookie acceptance is left unchanged.
        if (accountManager.isLoggedIn) {
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webview, true)

            setAuthCookie(cookieManager, url, COOKIE_TOKEN_NAME, accountManager.authToken, true)
        }
    }

    /**
     * Cookies are added to a webview alongside a URL.
     */
    fun addCookiesToWebView(webview: WebView, url: String, cookies: List<Cookie>) {
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webview, true)

        cookies.forEach {
            cookieManager.setCookie(url, it.toString())
        }
    }

    private fun setAuthCookie(manager: CookieManager, url: String, name: String, value: String, secure: Boolean) {
        // For example, a token abc with secure true yields "auth-token=abc; Secure; SameSite=None;
        // Max-Age=33696000" and then "auth-token_samesite_compat=abc; Secure;" followed by an
        // Expires attribute.
        val secureAttr = if (secure) SECURE_ENTRY else ""
        // Set 3rd-party compatible cookie
        manager.setCookie(url, "$name=$value;$secureAttr$THIRD_PARTY_COOKIE_ENTRY Max-Age=33696000")

        // Set fallback cookie without a SameSite attribute.
        manager.setCookie(url, "${name}_samesite_compat=$value;$secureAttr Expires=31 Dec 2999 23:59:59 GMT")
    }
}
