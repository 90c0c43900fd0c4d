/*
 * Describes an icon that is either loaded from a URL or taken from a local drawable resource.
 */
package tv.twitch.android.shared.community.points.tray

import androidx.annotation.DrawableRes

sealed class Icon {
    data class UserGeneratedIcon(val url: String) : Icon()
    data class LocalIcon(@DrawableRes val iconResId: Int) : Icon()
}
