/*
 * Turns activity feed filter settings into toggle rows for a TwitchAdapter and exposes the toggle
 * events those rows emit. Each setting becomes a ToggleRowModel labelled with its category's
 * display name and carrying the category as its data model. Each model is then wrapped in a
 * ToggleRowRecyclerItem wired to one shared event dispatcher, so eventObserver streams toggles
 * from every row.
 */
package tv.twitch.android.settings.dashboard

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.activityfeed.ActivityFeedFilterCategory
import tv.twitch.android.shared.activityfeed.ui.displayName
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowRecyclerItem
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowValueToggled

class ActivityFeedSettingsAdapterBinder @Inject constructor(
    private val context: Context,
    val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<ToggleRowValueToggled<ActivityFeedFilterCategory>>
) {

    fun setActivityFeedSettings(activityFeedSettings: List<ActivityFeedSettingsValue>) {
        // The rows follow the order of the input list, and isChecked sets each row's initial
        // toggle state.
        val toggleRows = activityFeedSettings.map {
            ToggleRowModel(
                primaryText = it.filterCategory.displayName.getString(context),
                dataModel = it.filterCategory,
                toggleState = it.isChecked
            )
        }.map { toggleRowModel ->
            ToggleRowRecyclerItem(
                context = context,
                model = toggleRowModel,
                eventDispatcher = eventDispatcher,
                transformToEvent = { it }
            )
        }
        adapter.setAdapterItems(toggleRows)
    }

    fun eventObserver(): Flowable<ToggleRowValueToggled<ActivityFeedFilterCategory>> {
        return eventDispatcher.eventObserver()
    }

}
