/*
 * Sealed set of toolbar modes, two of which carry a custom view. The companion's JvmField aliases
 * expose the singleton modes as static fields for Java, and DEFAULT and PROFILE_BUTTON_ONLY are
 * the same ProfileButtonOnly object.
 */
package tv.twitch.android.core.activities

import android.view.View

sealed class ToolbarMode {

    object TitleOnly : ToolbarMode()
    object BackButtonOnly : ToolbarMode()
    object ProfileButtonOnly : ToolbarMode()
    data class CustomViewOnly(val customView: View) : ToolbarMode()
    data class BackButtonAndCustomView(val customView: View) : ToolbarMode()

    companion object {
        @JvmField
        val DEFAULT = ProfileButtonOnly
        @JvmField
        val TITLE_ONLY = TitleOnly
        @JvmField
        val BACK_BUTTON_ONLY = BackButtonOnly
        @JvmField
        val PROFILE_BUTTON_ONLY = DEFAULT
    }

}
