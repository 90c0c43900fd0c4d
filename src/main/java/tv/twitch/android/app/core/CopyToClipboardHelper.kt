/*
 * Copies text to the system clipboard as a plain-text clip under a label.
 */
package tv.twitch.android.app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import javax.inject.Inject

/**
 * Puts text on the system clipboard.
 */
class CopyToClipboardHelper @Inject constructor(private val context: Context) {
    fun copyTextToClipboard(text: String?, label: String = "") {
        // Does nothing when the clipboard service is unavailable or of another type.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
