/*
 * Wraps the WebView that hosts an extension, along with its progress indicator and an overlay
 * container for the confirm-access prompt. The WebView is configured once at construction: remote
 * debugging in debug builds, JavaScript and DOM storage on, mixed content blocked, zoom off, and
 * multiple windows allowed. Callers then set clients and JavaScript interfaces, load HTML, and run
 * scripts, and they must call `destroyWebView` when done. It also shows a short snackbar after a
 * successful Bits spend.
 */
package tv.twitch.android.shared.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import java.util.Locale
import tv.twitch.android.app.core.setupDefaultColors
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.app.core.WebSettingsUtil
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

class ExtensionViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    private val webview: WebView
    private val progressIndicator: ProgressBar
    internal val extensionOverlayContainer: ViewGroup

    /**
     * Created lazily, on the first call to either `showConfirmAccessView` or
     * `hideConfirmAccessView`.
     */
    private val confirmAccessViewDelegate: ExtensionConfirmAccessViewDelegate by lazy {
        ExtensionConfirmAccessViewDelegate.create(
            context,
            extensionOverlayContainer
        )
    }

    init {
        webview = root.findViewById(R.id.extension_webview)
        progressIndicator = root.findViewById(R.id.progress_indicator)
        extensionOverlayContainer = root.findViewById(R.id.extension_overlay_container)

        if (BuildConfigUtil.isDebugConfigEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        webview.settings.apply {
            // Hardening runs first, so the explicit settings below take precedence for any
            // property it also sets.
            WebSettingsUtil.securityHarden(this)

            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setSupportZoom(false)
            setSupportMultipleWindows(true)
        }
    }

    fun loadWebView(host: String, htmlAsString: String) {
        // The host becomes the base URL, so relative URLs and the page's origin resolve against
        // it. Passing a null history URL leaves history with the default entry.
        webview.loadDataWithBaseURL(host, htmlAsString, "text/html", "utf-8", null)
    }

    fun setProgressVisibility(visible: Boolean) {
        progressIndicator.visibilityForBoolean(visible)
    }

    fun addJavascriptInterface(jsInterface: ExtensionJsInterface) {
        // The interface is exposed to page JavaScript under its `name`.
        // `removeJavascriptInterface` must use that same name.
        webview.addJavascriptInterface(jsInterface, jsInterface.name)
    }

    fun removeJavascriptInterface(jsInterface: ExtensionJsInterface) {
        webview.removeJavascriptInterface(jsInterface.name)
    }

    fun destroyWebView() {
        // The WebView must not be used after this call, including by `executeJavascript` or
        // `loadWebView`.
        webview.destroy()
    }

    fun setWebClients(webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
        webview.apply {
            setWebChromeClient(webChromeClient)
            setWebViewClient(webViewClient)
        }
    }

    fun executeJavascript(script: String) {
        // The script's result is discarded because no callback is passed.
        webview.evaluateJavascript(script, null)
    }

    fun showConfirmAccessView(successClickAction: () -> Unit, declineClickAction: () -> Unit) {
        // Detaches the prompt from any current parent before adding it, so repeated calls do not
        // add it twice.
        confirmAccessViewDelegate.removeFromParentAndAddTo(extensionOverlayContainer)
        confirmAccessViewDelegate.bindButtons(successClickAction, declineClickAction)
    }

    fun hideConfirmAccessView() {
        confirmAccessViewDelegate.removeFromParent()
    }

    fun showUseBitsSuccess(bitsCount: Int) {
        // Formats with the default locale's grouping, so 1000 becomes "1,000" in a US English
        // locale.
        val formattedBitsCount = NumberFormat.getInstance(Locale.getDefault()).format(bitsCount)
        val successMessage = context.getString(
            tv.twitch.android.core.strings.R.string.extensions_bits_success,
            formattedBitsCount
        )
        val successSnackBar = Snackbar.make(contentView, successMessage, Snackbar.LENGTH_SHORT)
        successSnackBar.setupDefaultColors()
        successSnackBar.show()
    }

    companion object
}
