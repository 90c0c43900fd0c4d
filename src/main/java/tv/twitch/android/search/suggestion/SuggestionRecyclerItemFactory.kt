/*
 * Wraps each SuggestedContentRecyclerModel variant in its matching row item, passing the injected
 * Context and the dispatcher that the row reports taps to. There is one method per row type; each
 * returns a new item on every call, and the factory keeps no state of its own.
 */
package tv.twitch.android.search.suggestion

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.search.ui.suggestion.DirectToChannelEvent
import tv.twitch.android.search.ui.suggestion.DirectToChannelRecyclerItem
import tv.twitch.android.search.ui.suggestion.SuggestedCategoryEvent
import tv.twitch.android.search.ui.suggestion.SuggestedCategoryRecyclerItem
import tv.twitch.android.search.ui.suggestion.SuggestedChannelEvent
import tv.twitch.android.search.ui.suggestion.SuggestedChannelRecyclerItem
import tv.twitch.android.search.ui.suggestion.SuggestedPastQueryEvent
import tv.twitch.android.search.ui.suggestion.SuggestedPastQueryRecyclerItem
import tv.twitch.android.search.ui.suggestion.SuggestedSearchEvent
import tv.twitch.android.search.ui.suggestion.SuggestedSearchRecyclerItem

/**
 * Builds the suggestion list's rows, each reporting its clicks to the given dispatcher.
 */
class SuggestionRecyclerItemFactory @Inject constructor(private val context: Context) {

    /**
     * Query rows report SuggestedSearchEvent, which the presenter maps to SuggestionType.Query.
     */
    fun createSuggestedQueryRecyclerItem(
        model: SuggestedContentRecyclerModel.Query,
        eventDispatcher: EventDispatcher<SuggestedSearchEvent>
    ) = SuggestedSearchRecyclerItem(context, model, eventDispatcher)

    /**
     * Past-query rows share one dispatcher for both clicks and delete taps.
     */
    fun createSuggestedPastQueryRecyclerItem(
        model: SuggestedContentRecyclerModel.PastQuery,
        eventDispatcher: EventDispatcher<SuggestedPastQueryEvent>
    ) = SuggestedPastQueryRecyclerItem(context, model, eventDispatcher)

    fun createSuggestedCategoryRecyclerItem(
        model: SuggestedContentRecyclerModel.Category,
        eventDispatcher: EventDispatcher<SuggestedCategoryEvent>
    ) = SuggestedCategoryRecyclerItem(context, model, eventDispatcher)

    fun createSuggestedChannelRecyclerItem(
        model: SuggestedContentRecyclerModel.Channel,
        eventDispatcher: EventDispatcher<SuggestedChannelEvent>
    ) = SuggestedChannelRecyclerItem(context, model, eventDispatcher)

    /**
     * The go-to-channel row reports DirectToChannelEvent and is built from the typed text rather
     * than from a server suggestion.
     */
    fun createDirectToChannelRecyclerItem(
        model: SuggestedContentRecyclerModel.DirectToChannel,
        eventDispatcher: EventDispatcher<DirectToChannelEvent>
    ) = DirectToChannelRecyclerItem(context, model, eventDispatcher)
}
