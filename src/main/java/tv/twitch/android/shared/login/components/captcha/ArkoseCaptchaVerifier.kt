/*
 * Shows an Arkose captcha in a dialog and yields its token as a Single. verify picks a key by
 * captcha type and builds a WebView that loads a bundled page, calls the page's
 * loadArkoseChallenge once loading finishes, and exposes an ArkoseJavascriptInterface that the
 * page reports back through. The result races that interface's token against a cancellation error
 * from the dialog.
 */
package tv.twitch.android.shared.login.components.captcha

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.CancellationException

import javax.inject.Inject

import tv.twitch.android.app.core.WebSettingsUtil
import tv.twitch.android.shared.login.components.models.ArkoseModel

class ArkoseCaptchaVerifier @Inject constructor(private val activity: FragmentActivity) {

    fun verify(type: ArkoseCaptchaType = ArkoseCaptchaType.Default): Single<ArkoseModel> {

        // Each captcha type maps to its own key string, which is handed to the page's challenge
        // loader.
        val publicKey = when (type) {
            ArkoseCaptchaType.Login -> "ARKOSE_LOGIN_PUBLIC_KEY"
            ArkoseCaptchaType.Signup -> "ARKOSE_SIGNUP_PUBLIC_KEY"
            ArkoseCaptchaType.Default -> "ARKOSE_DEFAULT_PUBLIC_KEY"
        }

        val infc = ArkoseJavascriptInterface()
        val wv = createCaptchaWebView(publicKey, infc)

        // Fails with CancellationException when the user cancels the dialog, for example with
        // Back.
        val cancelled = SingleSubject.create<ArkoseModel>()
        val dialog = AlertDialog.Builder(activity)
                .setView(wv)
                .setOnCancelListener { cancelled.onError(CancellationException("Captcha cancelled")) }
                .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog appears as soon as verify is called, before anything subscribes to the
        // result.
        dialog.show()

        // ambWith lets whichever comes first, the token or the cancellation, decide the result;
        // doFinally closes the dialog on success, error or dispose.
        return infc.watchCaptchaToken().ambWith(cancelled).doFinally { dialog.dismiss() }
    }

    private fun createCaptchaWebView(
            publicKey: String,
            infc: ArkoseJavascriptInterface): WebView {
        @SuppressLint("SetJavaScriptEnabled")
        val web = WebView(activity)

        WebSettingsUtil.securityHarden(web.settings)
        web.settings.loadsImagesAutomatically = true
        web.settings.javaScriptEnabled = true
        web.setBackgroundColor(Color.TRANSPARENT)
        web.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Load the challenge only once, when progress hits 100
                if (newProgress == 100 && !hasLoadChallenge) {
                    // The flag is set before evaluating, so later progress reports of 100 do not
                    // load the challenge again.
                    hasLoadChallenge = true
                    view.evaluateJavascript("javascript:loadArkoseChallenge('${publicKey}');", null)
                }
            }

            private var hasLoadChallenge = false
        }
        web.addJavascriptInterface(infc, "arkose_captcha")
        val uri = Uri.parse("file:///android_asset/arkose_captcha_index_v2.html")
        web.loadUrl(uri.toString())
        return web
    }

    companion object
}
