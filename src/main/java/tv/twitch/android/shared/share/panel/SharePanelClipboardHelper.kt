/*
 * Copies the URL of shared content to the clipboard, then confirms the copy to the user with a
 * toast.
 */
package tv.twitch.android.shared.share.panel

import javax.inject.Inject
import tv.twitch.android.app.core.CopyToClipboardHelper
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ShareTextData
import tv.twitch.android.util.ToastUtil

class SharePanelClipboardHelper @Inject constructor(
    private val copyToClipboardHelper: CopyToClipboardHelper,
    private val toastUtil: ToastUtil
) {
    fun copyUrlToClipboard(shareTextData: ShareTextData) {
        // Only the url is copied; any other text in ShareTextData is left out.
        copyToClipboardHelper.copyTextToClipboard(shareTextData.url)
        toastUtil.showToast(R.string.copied_to_clipboard_toast)
    }
}
