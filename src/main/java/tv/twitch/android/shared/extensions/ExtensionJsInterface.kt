/*
 * Bridges calls from an extension's JavaScript into the app by forwarding each annotated method to
 * a JsCallbacks listener. WebView runs these methods off the main thread, so every forwarded call
 * is posted to a main-looper handler and the listener always runs on the UI thread. Calls whose
 * required string is null are dropped before posting, flags arriving as strings are parsed into
 * booleans, and the two Bits balance methods are accepted but ignored.
 */
package tv.twitch.android.shared.extensions

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils

class ExtensionJsInterface(private val listener: JsCallbacks) {
    interface JsCallbacks {
        fun onExtensionLoaded()
        fun onTrackEvent(event: String, props: String)
        fun onIdentityLinked(isUserLoggedIn: Boolean, showLoginButton: Boolean)
        fun onFollowRequestModal(numberOfSeconds: Int, channelId: String)
        fun onIdShareRequestModal()
        fun onUseBitsRequestModal(amount: Int, sku: String)
        fun onShowUseBitsSuccess(amount: Int)
    }

    val name = "Native"

    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onExtensionLoaded() {
        handler.post {
            listener.onExtensionLoaded()
        }
    }

    @JavascriptInterface
    fun onTrackEvent(event: String?, props: String?, arr: Array<String>?) {
        // Logging happens before the null check, so calls with null arguments are still logged
        // even though they never reach the listener.
        Logger.i(LogTag.EXTENSION_JS_INTERFACE, "tracking JS coordinator event $event // $props // $arr")
        handler.post {
            // The listener gets both strings as non-null values only from inside this
            // NullableUtils.ifNotNull block.
            NullableUtils.ifNotNull(event, props) { event, props ->
                listener.onTrackEvent(event, props)
            }
        }
    }

    @JavascriptInterface
    fun onIdentityLinked(isLinked: String, canLink: String) {
        handler.post {
            // toBoolean is true only for "true" in any letter case; any other text, such as "1" or
            // "yes", becomes false.
            listener.onIdentityLinked(isLinked.toBoolean(), canLink.toBoolean())
        }
    }

    @JavascriptInterface
    fun onFollowRequestModal(numberOfSeconds: Int, channelId: String?) {
        // A null channelId drops the call without posting anything.
        channelId?.let {
            handler.post {
                listener.onFollowRequestModal(numberOfSeconds, channelId)
            }
        }
    }

    @JavascriptInterface
    fun onIdShareRequestModal() {
        handler.post {
            listener.onIdShareRequestModal()
        }
    }

    @JavascriptInterface
    fun onUseBitsRequestModal(amount: Int, sku: String?) {
        // A null sku drops the call without posting anything.
        sku?.let {
            handler.post {
                listener.onUseBitsRequestModal(amount, sku)
            }
        }
    }

    /**
     * Calls from JavaScript return here without reaching the listener.
     */
    @JavascriptInterface
    fun onShowBitsBalance() {
        // no-op
    }

    @JavascriptInterface
    fun onUseBitsRequestBitsBalanceUpdated(transactionId: String, balance: Int) {
        // no-op
    }

    @JavascriptInterface
    fun onShowUseBitsSuccess(amount: Int) {
        handler.post {
            listener.onShowUseBitsSuccess(amount)
        }
    }
}
