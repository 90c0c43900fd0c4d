/*
 * Forwards to PopupWindowCompat to show the popup below the anchor view, shifted by the given
 * offsets and aligned by gravity.
 */
package tv.twitch.android.shared.ui.elements.popup

import android.view.View
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat

object PopupWindowCompatWrapper {
    fun showAsDropDown(
        popup: PopupWindow,
        anchor: View,
        xOffSet: Int,
        yOffSet: Int,
        gravity: Int
    ) {
        PopupWindowCompat.showAsDropDown(popup, anchor, xOffSet, yOffSet, gravity)
    }
}
