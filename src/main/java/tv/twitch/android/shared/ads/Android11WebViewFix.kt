package tv.twitch.android.shared.ads

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

/**
 * From Android 9 a WebView data directory may be used by one process only, and Android 11 enforces
 * it: a second process of the app (an ad or player service) that opens a WebView with the shared
 * directory crashes. Each process other than the main one gets a directory of its own by setting
 * the data directory suffix to its process name, before any WebView is created in it.
 */
object Android11WebViewFix {
    fun maybeSetWebViewDataDirectory(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        val processName = Application.getProcessName() ?: return
        if (processName != context.packageName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }
}
