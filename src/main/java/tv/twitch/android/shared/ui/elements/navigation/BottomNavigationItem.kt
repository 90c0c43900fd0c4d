/*
 * Pairs a bottom navigation destination with title, icon and color resources, defaulting the
 * color, and converts them into the AHBottomNavigation library's item type, which receives only
 * the three resource ids.
 */
package tv.twitch.android.shared.ui.elements.navigation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import tv.twitch.android.core.resources.R

data class BottomNavigationItem(
    val destination: BottomNavigationDestination,
    @param:StringRes val titleRes: Int,
    @param:DrawableRes val drawableRes: Int,
    @param:ColorRes val itemColor: Int = R.color.twitch_purple_7
) {
    fun toAHBottomNavigationItem() = AHBottomNavigationItem(titleRes, drawableRes, itemColor)
}
