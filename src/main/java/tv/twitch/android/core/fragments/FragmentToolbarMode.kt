/*
 * Toolbar mode choices for fragments, with Java-friendly constants and a mapping to the
 * activity-level ToolbarMode.
 */
package tv.twitch.android.core.fragments

import android.view.View
import tv.twitch.android.core.activities.ToolbarMode

sealed class FragmentToolbarMode {
    object TitleOnly : FragmentToolbarMode()
    object BackButtonOnly : FragmentToolbarMode()
    object ProfileButtonOnly : FragmentToolbarMode()
    data class CustomViewOnly(val customView: View) : FragmentToolbarMode()
    data class BackButtonAndCustomView(val customView: View) : FragmentToolbarMode()

    companion object {
        /**
         * DEFAULT and PROFILE_BUTTON_ONLY are the same ProfileButtonOnly object, so choosing
         * either one gives the profile button.
         */
        @JvmField
        val DEFAULT = ProfileButtonOnly
        @JvmField
        val TITLE_ONLY = TitleOnly
        @JvmField
        val BACK_BUTTON_ONLY = BackButtonOnly
        @JvmField
        val PROFILE_BUTTON_ONLY = DEFAULT

        @JvmStatic
        fun toActivityToolbarMode(toolbarMode: FragmentToolbarMode): ToolbarMode = when(toolbarMode) {
            TitleOnly -> ToolbarMode.TITLE_ONLY
            BackButtonOnly -> ToolbarMode.BACK_BUTTON_ONLY
            ProfileButtonOnly -> ToolbarMode.PROFILE_BUTTON_ONLY
            is CustomViewOnly -> ToolbarMode.CustomViewOnly(toolbarMode.customView)
            is BackButtonAndCustomView -> ToolbarMode.BackButtonAndCustomView(toolbarMode.customView)
        }
    }
}
