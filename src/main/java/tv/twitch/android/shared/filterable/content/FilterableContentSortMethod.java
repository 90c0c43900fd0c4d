package tv.twitch.android.shared.filterable.content;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One way of ordering a filterable list: its icon, name and description in the sort picker, and
 * the sort type sent with tracking. A Java interface, so Kotlin implementers override the getters
 * while Kotlin callers may read them as properties (trackingSortType).
 */
public interface FilterableContentSortMethod {
    @DrawableRes
    int getIconResId();

    @StringRes
    int getDisplayNameResId();

    @StringRes
    int getDescriptionResId();

    String getTrackingSortType();
}
