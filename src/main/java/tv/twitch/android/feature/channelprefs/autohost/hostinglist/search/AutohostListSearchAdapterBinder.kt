/*
 * Fills a section adapter with either a recommendations list or a search results list, turning
 * each channel view model into a row. Each setter first clears every existing section, so after
 * any call the adapter holds just the one section that call added. All rows share a single event
 * dispatcher, and its stream is what listEventObserver returns, so a caller subscribes once and
 * receives row events from either list.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.search

import android.content.Context
import io.reactivex.Flowable
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListItemEvent
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListRecyclerItem

internal class AutohostListSearchAdapterBinder(
    private val context: Context,
    private val adapter: TwitchSectionAdapter
) {
    /**
     * Shared by every row built in both setters, so events keep flowing on the same stream after
     * the list is swapped.
     */
    private val eventDispatcher = EventDispatcher<AutohostListItemEvent>()

    fun listEventObserver(): Flowable<AutohostListItemEvent> = eventDispatcher.eventObserver()

    fun setRecommendations(items: List<AutohostItemViewModel>) {
        // Clearing first makes each call a full replacement, not an append; an empty input still
        // adds a section, just with no rows.
        adapter.clearSections()

        val list = items.map {
            AutohostListRecyclerItem(it, eventDispatcher)
        }

        adapter.addContentSection(
            sectionKey = "recommendations",
            items = list,
            headerConfig = HeaderConfig(
                displayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
                headerText = context.getString(R.string.recommendations)
            )
        )
    }

    fun setSearchResults(items: List<AutohostItemViewModel>) {
        adapter.clearSections()

        val list = items.map {
            AutohostListRecyclerItem(it, eventDispatcher)
        }

        adapter.addContentSection(
            sectionKey = "search_results",
            items = list,
            headerConfig = HeaderConfig(
                displayConfig = SectionHeaderDisplayConfig.NEVER_SHOW
            )
        )
    }
}
