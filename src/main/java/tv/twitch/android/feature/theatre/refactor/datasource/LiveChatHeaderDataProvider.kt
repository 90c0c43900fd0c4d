/*
 * Derives the chat header mode from each watch party coordinator state, giving WATCH_PARTY while a
 * watch party is active and DEFAULT otherwise, with one mode per upstream emission.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState

@JvmSuppressWildcards
class LiveChatHeaderDataProvider @Inject constructor(
    private val watchPartyStateProvider: DataProvider<WatchPartyCoordinatorState>
) : DataProvider<ChatHeaderMode> {

    override fun dataObserver() = watchPartyStateProvider.dataObserver()
        .map {
            if (it.watchPartyActive) ChatHeaderMode.WATCH_PARTY
            else ChatHeaderMode.DEFAULT
        }
}
