/*
 * Turns the grouped chatter map into one flat adapter list: a header item for each group followed
 * by one row per username, in the map's iteration order. Headers and rows both send their events
 * to the shared eventDispatcher.
 */
package tv.twitch.android.shared.chat.viewerlist

import android.content.Context
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.chat.viewerlist.ui.ViewerListUserGroupHeaderItem
import tv.twitch.android.shared.chat.viewerlist.ui.ViewerListUserRowItem

class ViewerListV2AdapterBinder(
    private val context: Context,
    private val eventDispatcher: EventDispatcher<ViewerListV2ViewDelegate.Event>,
    val adapter: TwitchAdapter = TwitchAdapter()
) {
    fun bindViewerGroups(groups: Map<ViewerListUserGroupDisplayModel, List<String>>) {
        // The whole list is rebuilt on each call. For example, {moderators: [a, b], viewers: [c]}
        // becomes [moderators header, a, b, viewers header, c].
        adapter.setAdapterItems(
            groups
                .flatMap { entry ->
                    val groupModel = entry.key
                    val usernames = entry.value

                    listOf(
                        ViewerListUserGroupHeaderItem(
                            context,
                            groupModel,
                            eventDispatcher
                        )
                    ) + usernames.map { username ->
                        ViewerListUserRowItem(context, username, eventDispatcher)
                    }
                }
        )
    }
}
