/*
 * Builds the browse games list as one sectioned adapter: a horizontal carousel of top mobile
 * games, followed by a content section holding all other games. bindGames sends each collection
 * from a response to its target. Top mobile games replace the carousel's items, while the main
 * list gets new games added to its section. After each bind, the main list's header is shown only
 * while the carousel has items. The binder also tells the grid which positions span the full
 * width, and it passes item events from the shared dispatcher to observers.
 */
package tv.twitch.android.shared.games.list

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewAdapter
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.HorizontalListRecyclerItem
import tv.twitch.android.core.adapters.R
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.cards.game.BrowseGamesRecyclerItem
import tv.twitch.android.shared.ui.cards.game.CompactGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.GamesListItemEvent
import tv.twitch.android.shared.ui.cards.game.LiveGameRecyclerItem
import tv.twitch.android.shared.ui.cards.game.LiveGameViewModel
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate

// creates top mobile games carousel and list of games
class GamesListWithTopCarouselAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val adapter: TwitchSectionAdapter,
    private val mobileGamesAdapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<GamesListItemEvent>,
    private val experience: Experience,
) : IGamesListAdapterBinder, IsHeaderDelegate {
    /**
     * Stays false until bindGames maps at least one game into the main list. After that it holds
     * the tablet check from the last game mapped.
     */
    private var showingTabletUI = false

    /**
     * Both sections are created once, here. The carousel is added before the main-list section.
     * Every later bind fills these sections by key and does not create them.
     */
    init {
        adapter.addHorizontalSection(
            activity.getString(StringsR.string.browse_top_mobile_games_title),
            HorizontalListRecyclerItem(!experience.shouldShowTabletUI(activity))
                .apply { this.adapter = mobileGamesAdapter }
        )

        // The header text is the "all games" title. bindGames later switches its display mode
        // depending on whether the carousel has items.
        adapter.addContentSection(
            sectionKey = ListGamesKey,
            headerConfig = HeaderConfig(displayConfig = SectionHeaderDisplayConfig.IF_CONTENT, headerText =
                activity.getString(StringsR.string.browse_all_games_title))
        )
    }

    override fun bindGames(collections: List<GamesListCollectionResponse>) {
        collections.forEach { collection ->
            when (collection) {
                is GamesListCollectionResponse.TopMobileGames -> {
                    // Replaces the whole carousel with the new games, so a later response carrying
                    // top mobile games overwrites the earlier ones.
                    mobileGamesAdapter.setAdapterItems(collection.games.map {
                        LiveGameRecyclerItem(LiveGameViewModel(it), null, experience, true, eventDispatcher)
                    })
                }
                is GamesListCollectionResponse.GamesList -> {
                    // Adds to the existing section rather than replacing it, so each page of
                    // results extends the list. clearAll is the only way to empty it.
                    adapter.addItemsToSectionWithKey(
                        ListGamesKey,
                        collection.games.map { model ->
                            showingTabletUI = experience.shouldShowTabletUI(activity)
                            if (showingTabletUI) {
                                BrowseGamesRecyclerItem(
                                    model,
                                    null,
                                    eventDispatcher
                                )
                            } else {
                                CompactGameRecyclerItem(
                                    activity,
                                    model,
                                    null,
                                    eventDispatcher
                                )
                            }
                        }
                    )
                }
            }
        }

        // Runs after every bind, including one with an empty collection list. For example, with an
        // empty carousel the header mode becomes NEVER_SHOW. Once the carousel has games, it
        // becomes IF_CONTENT again.
        adapter.getSectionWithKey(ListGamesKey)?.let {
            it.setHeaderMode(if (mobileGamesAdapter.isEmpty()) {
                SectionHeaderDisplayConfig.NEVER_SHOW
            } else {
                SectionHeaderDisplayConfig.IF_CONTENT
            })
        }
    }

    override fun getAdapter(): AbstractTwitchRecyclerViewAdapter {
        return adapter
    }

    override fun isShowingTabletUI(): Boolean {
        return showingTabletUI
    }

    override fun itemEventObserver(): Flowable<GamesListItemEvent> {
        return eventDispatcher.eventObserver()
    }

    /**
     * True only when the carousel has no items and the main-list section has no content.
     */
    override fun isEmpty(): Boolean {
        return mobileGamesAdapter.isEmpty() && !adapter.doAnySectionsHaveContent(listOf(ListGamesKey))
    }

    /**
     * Empties the carousel and every content section. The sections themselves stay, so the next
     * bindGames can fill them again.
     */
    override fun clearAll() {
        mobileGamesAdapter.clear()
        adapter.clearAllContentSections()
    }

    override fun isHeaderAtIndex(index: Int): Boolean {
        return isItemAtPositionFullWidth(index)
    }

    /**
     * On a phone every position spans the full width. On a tablet only section headers and the
     * carousel row do, and game cards share a row.
     */
    private fun isItemAtPositionFullWidth(position: Int): Boolean {
        val isHorizontalList = adapter.getItemViewType(position) == R.layout.horizontal_list_recycler_item
        return !experience.shouldShowTabletUI(activity) || adapter.isHeaderPosition(position) || isHorizontalList
    }

    companion object {
        private const val ListGamesKey = "ListGamesKey"
    }
}
