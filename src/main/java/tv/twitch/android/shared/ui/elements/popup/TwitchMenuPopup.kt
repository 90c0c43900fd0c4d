package tv.twitch.android.shared.ui.elements.popup

import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

/**
 * The popup window that holds an overflow menu, dismissed by a tap outside it.
 */
class TwitchMenuPopup @Inject constructor(activity: FragmentActivity) : PopupWindow(activity) {
    init {
        isFocusable = true
        isOutsideTouchable = true
    }
}
