package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * Which activity feed categories the creator wants shown, one flag per category id. A category
 * never toggled is shown.
 */
class ActivityFeedPreferences @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "activity_feed") {

    fun isFilterCategoryEnabled(filterCategoryId: String): Boolean {
        return getBoolean(keyFor(filterCategoryId), true)
    }

    fun setFilterCategoryEnabled(filterCategoryId: String, isEnabled: Boolean) {
        updateBoolean(keyFor(filterCategoryId), isEnabled)
    }

    /**
     * Every category reads as shown again afterwards.
     */
    fun clearActivityFeedPreferences() {
        clear()
    }

    private fun keyFor(filterCategoryId: String) = "filter_category_$filterCategoryId"
}
