/*
 * Contract for showing a given view delegate and hiding it again.
 */
package tv.twitch.android.shared.chat.viewerlist

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

interface ViewerListDisplayManager {
    fun show(viewDelegate: BaseViewDelegate)
    fun hide()
}
