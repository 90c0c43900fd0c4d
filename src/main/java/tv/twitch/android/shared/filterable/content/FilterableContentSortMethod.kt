package tv.twitch.android.shared.filterable.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One way of ordering a filterable list: its icon, name and description in the sort picker, and
 * the sort type sent with tracking.
 */
interface FilterableContentSortMethod {
    @DrawableRes
    fun getIconResId(): Int

    @StringRes
    fun getDisplayNameResId(): Int

    @StringRes
    fun getDescriptionResId(): Int

    fun getTrackingSortType(): String
}
